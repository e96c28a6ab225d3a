/*
 * Measures how much of a scratch-card region has been scratched away and reacts when that share
 * crosses 0.33. doInBackground copies a rectangle of the view's scratch bitmap, counts zero bytes
 * and returns their share as a Float. onPostExecute stores the share on the view; on the crossing
 * it schedules an alarm, then either awards coins with a notice or shows a wait notice, and shows
 * a rewarded ad if one is loaded. The view's mThreadCount is decremented in finally whether or not
 * the calculation throws.
 */
package scratchcard;

import app.dashboard.FullScreenAdCallback;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Vibrator;
import android.view.Gravity;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.multigaminglibmod.games.ScratchCardActivity;

import app.games.ui.ScratchCardParams;
import app.games.ui.SdkCompat;

import java.nio.ByteBuffer;

import receiver.AlarmReceiver;

import app.listeners.DelayedAction;

import ussd.UssdSender;

import prefs.PreferenceUtils;

import logging.LogWriter;

import notice.NoticeBuilder;

public final class ScratchAsyncTask extends AsyncTask {
   /**
    * The only constructor sets mode to 0; doInBackground ignores mode, and onPostExecute acts only
    * on 0.
    */
   public final int mode;
   public final Object owner;

   public ScratchAsyncTask(ScratchView view) {
      this.mode = 0;
      this.owner = view;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      switch(this.mode) {
      default:
         // The four values are read in the order x, y, width, height.
         Integer[] bounds = (Integer[])params;
         int index = 0;

         try {
            int x = bounds[0];
            int y = bounds[1];
            int width = bounds[2];
            int height = bounds[3];
            // createBitmap throws if the rectangle falls outside the source bitmap; the finally
            // block still decrements the count.
            Bitmap bitmap = Bitmap.createBitmap(((ScratchView)this.owner).mScratchBitmap, x, y, width, height);
            float share;
            if(bitmap == null) {
               share = 0.0F;
            } else {
               int bitmapHeight = bitmap.getHeight();
               // Sized as rowBytes times height so that copyPixelsToBuffer has room for every row,
               // including any row padding.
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

               // Counts bytes, not pixels: 400 zero bytes out of 1600 gives 0.25.
               share = (float)clearCount / (float)total;
            }

            return share;
         } finally {
            --((ScratchView)this.owner).mThreadCount;
         }
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      switch(this.mode) {
      case 0:
         Float percent = (Float)result;
         ScratchView view = (ScratchView)this.owner;
         float previous = view.mRevealPercent;
         // The result is handled only while the stored share is below 0.33. For example, a
         // previous 0.30 and a new 0.40 trigger the reward path once; the next result sees 0.40
         // and is ignored.
         if(!(previous >= 0.33D)) {
            view.mRevealPercent = percent;
            if(previous != percent.floatValue()) {
               ScratchView.IRevealListener listener = view.mRevealListener;
               percent.floatValue();
               listener.getClass();
            }

            if(view.mRevealPercent >= 0.33D) {
               // The reveal listener must be a ScratchCardParams here, or the cast throws.
               ScratchCardParams params = (ScratchCardParams)view.mRevealListener;
               ScratchCardActivity activity = params.activity;
               Intent intent = new Intent(activity, AlarmReceiver.class);
               intent.putExtra("activity", 3);
               PendingIntent broadcast = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
               ((AlarmManager)activity.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, 300 * 1000L + System.currentTimeMillis(), broadcast);
               // A value of exactly 300 goes to the wait branch.
               if(activity.elapsedSeconds > 300) {
                  activity.soundPool.play(activity.scratchSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                  Vibrator vibrator = activity.vibrator;
                  // Devices on API 26 or later use SdkCompat; older ones use vibrate(long) with
                  // the same 500 ms.
                  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                     vibrator.vibrate(SdkCompat.createOneShotVibration(500));
                  } else {
                     vibrator.vibrate(500);
                  }

                  // startTime is narrowed to int before it is stored under SCRATCH_WAIT.
                  PreferenceUtils.putInt(activity.getApplicationContext(), "SCRATCH_WAIT", (int)params.startTime);
                  Context applicationContext = activity.getApplicationContext();
                  int coins = params.coins;
                  UssdSender.addCoins(coins, 3, applicationContext);
                  NoticeBuilder notice = new NoticeBuilder(activity);
                  notice.setTitle("Congratulation!");
                  notice.setMessage("You won " + coins + " coins. Play more to earn more!");
                  notice.setGravity(Gravity.TOP);
                  notice.setIcon(R.drawable.ic_happy);
                  notice.setBackgroundColor(R.color.green_500);
                  notice.setDuration(5000L);
                  notice.show();
                  activity.winningCoinText.setText(String.valueOf(coins));
               } else {
                  NoticeBuilder notice = new NoticeBuilder(activity);
                  notice.setTitle("Please wait!");
                  notice.setMessage("You need to wait " + params.waitText + " for your next scratch.");
                  notice.setGravity(Gravity.TOP);
                  notice.setIcon(R.drawable.ic_info);
                  notice.setBackgroundColor(R.color.orange_500);
                  notice.setDuration(10000L);
                  notice.show();
               }

               RewardedAd rewardedAd = activity.rewardedAd;
               // With no ad loaded, the method logs and returns after the notice.
               if(rewardedAd == null) {
                  LogWriter.log(new Object[0]);
                  return;
               }

               // The content callback is set before show is called.
               rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, 2));
               activity.rewardedAd.show(activity, new DelayedAction(activity, 6));
               return;
            }
         }
         break;
      }

   }
}
