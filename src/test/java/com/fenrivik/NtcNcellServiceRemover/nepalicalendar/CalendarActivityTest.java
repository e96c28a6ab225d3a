package com.fenrivik.NtcNcellServiceRemover.nepalicalendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import com.fenrivik.NtcNcellServiceRemover.ApiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The calendar screen: the page from the server setting online, the closing alert offline. */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    @Before
    public void server() throws Exception {
        // No reset: these tests read no server records.
        StubServer.start();
    }

    @Test
    public void onlineLoadsTheCalendarPageAndDropsTheSpinnerWhenLoaded() {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertEquals(ApiConfig.baseUrl + "/dateconverter/calendar.html", url);
        // The spinner stays up until the page has finished loading.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Robolectric's WebView loads nothing, so the finish callback is called by hand.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineShowsAnAlertThatClosesTheScreen() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen behave as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        assertEquals(null, shadowOf(activity.webView).getLastLoadedUrl());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The alert cannot be cancelled, so its positive button, which finishes the screen, is the
        // only way out.
        assertFalse(shadowOf(alert).isCancelable());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
