/*
 * Static helpers that request AdMob native, interstitial and banner ads, build an RSA-encrypted
 * token string, and map a SIM slot to a telecom phone account. Each ad method builds a fresh
 * AdRequest and either gives it to a loader or loads it into an AdView it finds in, or adds to, a
 * supplied layout. The showAdView methods store the AdView they find in the static adView field,
 * so the most recent call decides what that field holds. Ad loading is asynchronous, so every
 * method returns before any ad arrives.
 */
package app.dashboard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.fenrivik.NtcNcellServiceRemover.R;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

import javax.crypto.Cipher;

import androidx.core.content.ContextCompat;
import callbacks.NativeAdViewBinder;
import fullscreen.FullScreenAd;

public abstract class AdHelper {

    /**
     * Both permissions are listed together, but findPhoneAccount checks only READ_PHONE_STATE
     * itself.
     */
    public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};

    public static FullScreenAd interstitialAd;
    /**
     * Shared by every caller because it is static, and overwritten by each showAdView call.
     */
    public static AdView adView;
    public static int adCounter = 1;

    /**
     * Encrypts "id-timestamp-package" with the bundled RSA public key; returns an empty string on failure.
     */
    public static String createSignedToken() {
        // Milliseconds are divided by 1000 with integer division, so 12345678 ms becomes 12345
        // seconds.
        String payload = "APP_ID_PLACEHOLDER-" + System.currentTimeMillis() / 1000 + "-com.example";
        String encoded = "";
        try {
            String publicKeyStr = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDZ19lJ9SIL+bOxcT7FIsAPY7LMJ4M6m9VDI6AagoGgYxnCFAgPkKOFXYJfM+bEjtJC290c8CTvG7lb2KJGL7xmqyf6qPBJ48DQdErNnPh1e6g7zKsbJrcREbafEO9KrC+5ya4AhQZOdjHXI6XY2QlJfqMtrT8xC71zL5AwYy0lWQIDAQAB";
            // Flag 0 is Base64.DEFAULT; the decoded bytes are a DER public key, which is why
            // X509EncodedKeySpec is used.
            byte[] publicBytes = Base64.decode(publicKeyStr, 0);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(keySpec);
            // With PKCS#1 v1.5 padding the payload must be at least 11 bytes shorter than the key
            // modulus, or doFinal throws and the empty string is returned.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            // 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, pubKey);
            // getBytes uses the platform default charset, and flag 0 (DEFAULT) wraps the Base64
            // output with line breaks, so the token contains newline characters.
            encoded = Base64.encodeToString(cipher.doFinal(payload.getBytes()), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encoded;
    }

    /**
     * The native ad unit id comes from resources, and the loaded ad is handed to
     * NativeAdViewBinder together with the target view.
     */
    public static void loadNativeAd(View nativeAdView, Activity context) {
        String adUnitId = context.getResources().getString(R.string.native_ad);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, adUnitId);
        NativeAdViewBinder callback = new NativeAdViewBinder(context, nativeAdView, 0);
        adLoaderBuilder.forNativeAd(callback);
        adLoaderBuilder.withAdListener(new NoOpAdLoadListener());

        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = new AdRequest(requestBuilder);
        adLoader.loadAd(request);
    }

    /**
     * Returns at once; the loaded ad or the failure is reported later to AdLoadCallback.
     */
    public static void loadInterstitialAd(Activity activity) {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = new AdRequest(requestBuilder);
        String id = activity.getResources().getString(R.string.interstitial);
        InterstitialAd.load(activity, id, request, new AdLoadCallback(activity, 0));
    }

    /**
     * The view must contain a RelativeLayout with id adView, or addView fails on null; each call
     * adds one more AdView to that container.
     */
    public static void addBannerAd(Context context, View view) {
        RelativeLayout container = view.findViewById(R.id.adView);
        AdView bannerAd = new AdView(context);
        // LARGE_BANNER is 320x100 dp.
        bannerAd.setAdSize(AdSize.LARGE_BANNER);
        bannerAd.setAdUnitId(view.getResources().getString(R.string.banner));
        container.addView(bannerAd);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = new AdRequest(requestBuilder);
        bannerAd.loadAd(request);
        // The container is shown once the load request is issued, not once an
        // ad arrives.
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the call-capable phone account whose id is the subscription id of the given SIM slot.
     */
    public static PhoneAccountHandle findPhoneAccount(Context context, TelecomManager telecom, int simSlot) {
        // Each failed step returns null rather than throwing, so callers must handle null.
        if (telecom == null) {
            return null;
        }

        // Checking first avoids a SecurityException from the subscription and telecom calls below.
        boolean hasPhoneState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (!hasPhoneState) {
            return null;
        }

        SubscriptionManager subManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        if (subManager == null) {
            return null;
        }

        // The slot index starts at 0; null comes back when the slot holds no active subscription.
        SubscriptionInfo subInfo = subManager.getActiveSubscriptionInfoForSimSlotIndex(simSlot);
        if (subInfo == null) {
            return null;
        }

        int subscriptionId = subInfo.getSubscriptionId();
        String subIdStr = String.valueOf(subscriptionId);

        List<PhoneAccountHandle> accounts = telecom.getCallCapablePhoneAccounts();

        // The first matching account wins; for example slot 1 with subscription id 3 matches the
        // account whose id is "3", and null is returned if none matches.
        for (PhoneAccountHandle account : accounts) {
            if (account == null) continue;
            String accountId = account.getId();
            // The whole id must match, so a subscription id such as 1 does not match account 11.
            boolean matches = accountId.equals(subIdStr);
            if (matches) {
                return account;
            }
        }

        return null;
    }

    /**
     * Same steps as addBannerAd, but uses container adView2 and a MEDIUM_RECTANGLE (300x250 dp)
     * with the same banner unit id.
     */
    public static void addSecondBannerAd(Context context, View view) {
        RelativeLayout container = view.findViewById(R.id.adView2);
        AdView bannerAd = new AdView(context);
        bannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
        bannerAd.setAdUnitId(view.getResources().getString(R.string.banner));
        container.addView(bannerAd);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = new AdRequest(requestBuilder);
        bannerAd.loadAd(request);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * No size or unit id is set here, so the AdView declared in the layout must already supply
     * them.
     */
    public static void showAdViewInView(View view) {
        adView = view.findViewById(R.id.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = new AdRequest(requestBuilder);
        adView.loadAd(request);
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * Same as showAdViewInView, but looks up the AdView in the activity's content view.
     */
    public static void showAdViewInActivity(Activity activity) {
        adView = activity.findViewById(R.id.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = new AdRequest(requestBuilder);
        adView.loadAd(request);
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * Performs the same steps as showAdViewInActivity.
     */
    public static void showAdViewOnActivity(Activity activity) {
        adView = activity.findViewById(R.id.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = new AdRequest(requestBuilder);
        adView.loadAd(request);
        adView.setVisibility(View.VISIBLE);
    }
}
