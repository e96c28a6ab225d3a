package callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native-ad loaded listener: shows the loaded ad's headline in the screen's native ad slot, when the screen
 * has one.
 */
public final class NativeAdViewBinder implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final View rootView;
    public final int kind;

    public NativeAdViewBinder(Activity activity, View rootView, int kind) {
        this.activity = activity;
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        TextView headline = rootView.findViewById(R.id.native_ad_headline);
        // A destroyed activity or a layout without the headline view means the loaded ad is not
        // shown.
        if (activity.isDestroyed() || headline == null) {
            return;
        }
        // A null headline shows as empty text, yet the view is still made visible.
        headline.setText(nativeAd.getHeadline());
        headline.setVisibility(View.VISIBLE);
    }
}
