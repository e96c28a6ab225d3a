/*
 * Shows a web page in a WebView once the device is online and a Firebase user is signed in. The
 * address comes from the launching Intent's "url" extra. A string made of a fixed tag, the current
 * Unix time in seconds, the package name and the user's email is RSA-encrypted, Base64-encoded,
 * URL-escaped and appended as the uid query parameter. The progress dialog goes to
 * LoadingWebViewClient, and the branches that load nothing dismiss it themselves. When offline, an
 * alert that cannot be cancelled finishes the activity; with no signed-in user, the sign-in screen
 * is opened instead.
 */
package com.fenrivik.NtcNcellServiceRemover;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenrivik.multigaminglibmod.games.FirebaseUIActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.dashboard.AdHelper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import web.LoadingWebViewClient;


public class WebViewActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate from the layout and null until then.
     */
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calendar);
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar is non-null here only because the toolbar was installed on the line
        // before; the up arrow it shows is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //ProgressDialog
        final ProgressDialog pd = ProgressDialog.show(this, "", "Loading...", true);

        //webview
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The client gets the same progress dialog; on the branches below that load no page, pd is
        // dismissed directly instead.
        webView.setWebViewClient(new LoadingWebViewClient(pd, 0));

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // before isConnected.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if (isConnected) {
            // The connection is checked again before loading
            NetworkInfo recheckedNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // If this second check fails, nothing is loaded, no ad is requested and the progress
            // dialog stays on screen.
            if (recheckedNetwork != null && recheckedNetwork.isConnected()) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                FirebaseApp.initializeApp(this);
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                if (firebaseUser != null) {
                    String email = firebaseUser.getEmail();
                    // getEmail can return null, in which case "N/A" takes its place in the
                    // encrypted text.
                    String userUID = (email == null ? "N/A" : email);
                    long currentMillis = System.currentTimeMillis();
                    // Integer division turns milliseconds into whole seconds, e.g. 12345678
                    // becomes 12345.
                    currentMillis = currentMillis / 1000;
                    String URL = getIntent().getStringExtra("url");
                    String appName = "R2DG34AB";
                    String packageName = getPackageName();
                    String textToEncrypt = appName + "-" + currentMillis + "-" + packageName + "-" + userUID;
                    // This is the public key for encryption
                    String publicKey = "MIGeMA0GCSqGSIb3DQEBAQUAA4GMADCBiAKBgHtZEaa5rnYZrkbZ2oGoYiqdYLznzdqvbaxrmGx4jI+bsG/HPQMZilOgwbZKH8CKG9jKuWi6jhRtUMp+LM8hJtBqEzyI3ryt9iFifA50hzTWLwgBov+mi53O39snxPX1w2TDyB9aUkK16p8xwfoPCQj6zgIyzlHh8R3idBPqK9WlAgMBAAE=";
                    String encodedText = "";
                    try {
                        // X509EncodedKeySpec expects a DER SubjectPublicKeyInfo structure, so the
                        // constant is Base64-decoded first.
                        byte[] encodedPublicKey = android.util.Base64.decode(publicKey, android.util.Base64.DEFAULT);
                        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(encodedPublicKey);
                        KeyFactory publicKeyFactory = KeyFactory.getInstance("RSA");
                        PublicKey publicKeyFull = publicKeyFactory.generatePublic(publicKeySpec);
                        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
                        cipher.init(Cipher.ENCRYPT_MODE, publicKeyFull);
                        // getBytes with no charset uses the platform default, which is UTF-8 on
                        // Android.
                        byte[] data = textToEncrypt.getBytes();
                        byte[] bytes = cipher.doFinal(data);
                        // DEFAULT flags insert line breaks and use '+' and '/', so the value is
                        // URL-escaped before it goes into the query.
                        encodedText = URLEncoder.encode(android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT), StandardCharsets.UTF_8.toString());
                    } catch (Exception e) {
                        // On any failure encodedText stays empty, and the page still loads with an
                        // empty uid value.
                        e.printStackTrace();
                    }
                    // The '?' starts the query, so the "url" extra is expected to carry no query
                    // string of its own.
                    URL += "?uid=" + encodedText;
                    webView.loadUrl(URL);
                } else {
                    pd.dismiss();
                    Toast.makeText(this, "Please login to the app first.", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplicationContext(), FirebaseUIActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // CLEAR_TOP removes any activities above an existing sign-in screen instead of
                    // stacking a new one; this activity itself is not finished.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                // Runs after both the page-loading branch and the sign-in branch, but never when
                // the device is offline.
                AdHelper.loadNativeAd(getWindow().getDecorView().getRootView(), this);
            }

        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Because the dialog cannot be cancelled, its button is the only way out, and that
            // button finishes the activity.
            builder.setMessage(R.string.alert_message)
                    .setTitle(R.string.alert_title)
                    .setCancelable(false)
                    .setPositiveButton(R.string.alert_positive,
                            (dialog, which) -> finish());
            final AlertDialog alert = builder.create();
            // The progress dialog is closed before the alert appears, so the two never show
            // together.
            pd.dismiss();
            alert.show();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up does the same as Back, returning to whatever screen came before instead of a fixed
        // parent.
        onBackPressed();
        return true;
    }
}
