package scratchcard;

import app.dashboard.DelayedActionTask;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Vibrator;
import android.webkit.WebView;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.google.android.gms.internal.ads.zzavi;
import com.google.android.gms.internal.ads.zzavj;
import com.google.android.gms.internal.ads.zzbho;
import com.google.android.gms.internal.ads.zzcec;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.ScratchCardActivity;

import app.games.ui.ScratchCardParams;
import app.games.ui.SdkCompat;

import f7.i_2;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import receiver.AlarmReceiver;

import reward.DelayedAction;

import ussd.UssdSender;

import util.PreferenceUtils;

/**
 * Mode 0 measures how much of a scratch view is cleared; mode 1 builds an ad URL in the
 * background.
 */
public final class ScratchAsyncTask extends AsyncTask {
   public final int mode;
   public final Object owner;

   public ScratchAsyncTask(ScratchView view) {
      this.mode = 0;
      this.owner = view;
   }

   public ScratchAsyncTask(i_2 adOwner) {
      this.mode = 1;
      this.owner = adOwner;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      switch(this.mode) {
      case 0:
         Integer[] bounds = (Integer[])params;
         int index = 0;

         try {
            int x = bounds[0];
            int y = bounds[1];
            int width = bounds[2];
            int height = bounds[3];
            // Copies only the requested region of the view's bitmap, given as x, y, width, height.
            Bitmap bitmap = Bitmap.createBitmap(((ScratchView)this.owner).d, x, y, width, height);
            float share;
            if(bitmap == null) {
               share = 0.0F;
            } else {
               int bitmapHeight = bitmap.getHeight();
               ByteBuffer buffer = ByteBuffer.allocate(bitmap.getRowBytes() * bitmapHeight);
               bitmap.copyPixelsToBuffer(buffer);
               byte[] bytes = buffer.array();
               int total = bytes.length;
               int length = bytes.length;
               int clearCount = 0;

               // share of zero bytes in the region, i.e. how much has been scratched away
               for(; index < length; ++index) {
                  if(bytes[index] == 0) {
                     ++clearCount;
                  }
               }

               // For example 300 zero bytes out of 1200 gives 0.25; every byte counts, not just
               // alpha.
               share = (float)clearCount / (float)total;
            }

            return share;
         } finally {
            // Runs even when bitmap creation throws, so the view's counter is always decremented.
            --((ScratchView)this.owner).B;
         }
      default:
         Void[] voids = (Void[])params;

         i_2 adOwner;
         try {
            adOwner = (i_2)this.owner;
            // Waits at most one second for the signals; on failure the earlier value stays and the
            // URL is built without new signals.
            adOwner.v = (zzavi)adOwner.c.get(1000L, TimeUnit.MILLISECONDS);
         } catch (InterruptedException e) {
            zzcec.zzk("", e);
         } catch (ExecutionException e) {
            zzcec.zzk("", e);
         } catch (TimeoutException e) {
            zzcec.zzk("", e);
         }

         adOwner = (i_2)this.owner;
         Uri.Builder builder = new Uri.Builder();
         builder.scheme("https://");
         builder.appendEncodedPath((String)zzbho.zzd.zze());
         ub.b_2 queryInfo = adOwner.e;
         builder.appendQueryParameter("query", (String)queryInfo.e);
         builder.appendQueryParameter("pubId", (String)queryInfo.c);
         builder.appendQueryParameter("mappver", (String)queryInfo.u);
         Map extras = (Map)queryInfo.d;
         Iterator keys = extras.keySet().iterator();

         while(keys.hasNext()) {
            String key = (String)keys.next();
            builder.appendQueryParameter(key, (String)extras.get(key));
         }

         Uri uri = builder.build();
         zzavi signals = adOwner.v;
         Uri processedUri = uri;
         if(signals != null) {
            try {
               // If signing fails the unsigned URI is used.
               Uri signedUri = signals.zzb(uri, adOwner.d);
               processedUri = signedUri;
            } catch (zzavj e) {
               zzcec.zzk("Unable to process ad data", e);
            }
         }

         String prefix = adOwner.zzq();
         String encodedQuery = processedUri.getEncodedQuery();
         // The result is the prefix, a "#" and the encoded query.
         return n6.a_2.m(prefix, "#", encodedQuery);
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      switch(this.mode) {
      case 0:
         Float percent = (Float)result;
         ScratchView view = (ScratchView)this.owner;
         float previous = view.A;
         // Once 0.33 is reached the reveal is handled once; later results are ignored.
         if(!(previous >= 0.33D)) {
            view.A = percent;
            if(previous != percent.floatValue()) {
               RevealListener listener = view.z;
               percent.floatValue();
               listener.getClass();
            }

            if(view.A >= 0.33D) {
               ScratchCardParams params = (ScratchCardParams)view.z;
               int defaultValue = ScratchCardActivity.DEFAULT_VALUE;
               ScratchCardActivity activity = params.activity;
               Intent intent = new Intent(activity, AlarmReceiver.class);
               intent.putExtra("activity", 3);
               // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
               PendingIntent broadcast = PendingIntent.getBroadcast(activity, 0, intent, 201326592);
               ((AlarmManager)activity.getSystemService("alarm")).set(0, 300 * 1000L + System.currentTimeMillis(), broadcast);
               // The reward is given only when more than 300 seconds have passed; otherwise the
               // user is told how long to wait.
               if(activity.elapsedSeconds > 300) {
                  activity.soundPool.play(activity.scratchSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                  Vibrator vibrator = activity.vibrator;
                  if(Build.VERSION.SDK_INT >= 26) {
                     vibrator.vibrate(SdkCompat.createOneShotVibration(500));
                  } else {
                     vibrator.vibrate(500);
                  }

                  // The stored wait is cast to int, so any fraction is dropped.
                  PreferenceUtils.putInt(activity.getApplicationContext(), "SCRATCH_WAIT", (int)params.scratchWait);
                  Context applicationContext = activity.getApplicationContext();
                  int coins = params.count;
                  UssdSender.addCoins(coins, 3, applicationContext);
                  r9.c_2 notice = new r9.c_2(activity);
                  notice.o("Congratulation!");
                  notice.n("You won " + coins + " coins. Play more to earn more!");
                  notice.k(48);
                  notice.m(R.drawable.ic_happy);
                  notice.j(R.color.green_500);
                  notice.l(5000L);
                  notice.p();
                  activity.winningCoinText.setText(String.valueOf(coins));
               } else {
                  r9.c_2 notice = new r9.c_2(activity);
                  notice.o("Please wait!");
                  notice.n("You need to wait " + params.label + " for your next scratch.");
                  notice.k(48);
                  notice.m(R.drawable.ic_info);
                  notice.j(R.color.orange_500);
                  notice.l(10000L);
                  notice.p();
               }

               r7.c_2 rewardedAd = activity.rewardedAd;
               // Without a loaded rewarded ad nothing is shown; the alarm and reward above have
               // already happened.
               if(rewardedAd == null) {
                  ph.a_2.a(new Object[0]);
                  return;
               }

               rewardedAd.setFullScreenContentCallback(new DelayedActionTask(activity, 2));
               activity.rewardedAd.show(activity, new DelayedAction(activity, 6));
               return;
            }
         }
         break;
      default:
         i_2 adOwner = (i_2)this.owner;
         String url = (String)result;
         WebView webView = adOwner.t;
         // Only loads when both the web view and the built URL exist.
         if(webView != null && url != null) {
            webView.loadUrl(url);
            return;
         }
      }

   }
}
