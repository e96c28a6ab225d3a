package com.fenrivik.NtcNcellServiceRemover;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void signOut() {
        // A signed-in user would otherwise carry over into the not-signed-in test.
        FirebaseAuth.getInstance().signOut();
    }

    private WebViewActivity start() {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("url", "https://forms.example/app-feedback");
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    private static boolean loadingShown() {
        // This checks every dialog shown so far, since a progress dialog may have been covered by
        // a later one.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) return true;
        }
        return false;
    }

    @Test
    public void signedInUserGetsTheUrlWithTheUidToken() {
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser("u1", "Asha", "asha@example.org", null, null));
        WebViewActivity screen = start();
        String loaded = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://forms.example/app-feedback?uid="));
        // Android's Base64.DEFAULT wraps at 76 characters. A 128-byte block encodes to 172
        // characters, so a wrapped token would put a newline into the URL.
        assertFalse(loaded, loaded.contains("\n"));
        // The RSA block of the 1024-bit key arrives whole
        assertEquals(128, Base64.decode(Uri.parse(loaded).getQueryParameter("uid"), Base64.DEFAULT).length);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void userNotSignedInIsSentToSignIn() {
        WebViewActivity screen = start();
        // Without a user no page is loaded at all.
        assertNull(shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("Please login to the app first.", ShadowToast.getTextOfLatestToast());
        assertEquals("com.fenrivik.multigaminglibmod.games.FirebaseUIActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The loading spinner must not be left showing when the screen hands off to sign-in.
        assertFalse(loadingShown());
    }

    @Test
    public void offlineShowsTheAlertThatClosesTheScreen() {
        // Offline, the screen shows the alert and loads no page.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        WebViewActivity screen = start();
        assertFalse(loadingShown());
        android.app.AlertDialog alert = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.alert_message), shadowOf(alert).getMessage().toString());
        alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The alert's positive button closes the screen.
        assertTrue(screen.isFinishing());
    }
}
