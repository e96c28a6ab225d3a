package scratchcard;

import android.net.Uri;
import android.webkit.WebView;
import com.google.android.gms.internal.ads.zzavi;
import com.google.android.gms.internal.ads.zzavj;
import com.google.android.gms.internal.ads.zzbho;
import com.google.android.gms.internal.ads.zzcec;
import f7.i_2;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Left out of the build (pom excludes): mode 1 of ScratchAsyncTask, the ad SDK's background task that builds an
// ad URL, moved here unchanged (its constructor and its branches of doInBackground and onPostExecute). Nothing in
// the app builds it.
public final class ScratchAsyncTaskUnused {
   /**
    * Mode 1 picks the URL-building branches below; each branch casts owner back to i_2 before
    * using it.
    */
   public ScratchAsyncTask(i_2 adOwner) {
      this.mode = 1;
      this.owner = adOwner;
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

         /**
          * Read again because the assignment inside the try is not definitely made once a catch
          * has run.
          */
         adOwner = (i_2)this.owner;
         Uri.Builder builder = new Uri.Builder();
         builder.scheme("https://");
         builder.appendEncodedPath((String)zzbho.zzd.zze());
         ub.b_2 queryInfo = adOwner.e;
         builder.appendQueryParameter("query", (String)queryInfo.e);
         builder.appendQueryParameter("pubId", (String)queryInfo.c);
         builder.appendQueryParameter("mappver", (String)queryInfo.u);
         /**
          * Every extra becomes its own query parameter, after query, pubId and mappver, in the
          * map's iteration order.
          */
         Map extras = (Map)queryInfo.d;
         Iterator keys = extras.keySet().iterator();

         while(keys.hasNext()) {
            String key = (String)keys.next();
            builder.appendQueryParameter(key, (String)extras.get(key));
         }

         Uri uri = builder.build();
         /**
          * Either the value stored above or, if the wait failed, whatever v held before.
          */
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

      default:
         i_2 adOwner = (i_2)this.owner;
         /**
          * result is the string doInBackground returned.
          */
         String url = (String)result;
         WebView webView = adOwner.t;
         // Only loads when both the web view and the built URL exist.
         if(webView != null && url != null) {
            webView.loadUrl(url);
            return;
         }
}
