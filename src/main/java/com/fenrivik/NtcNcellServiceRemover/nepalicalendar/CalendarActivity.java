/*
 * Shows a calendar web page in a toolbar screen. A loading dialog is shown right away and passed
 * to a LoadingWebViewClient on a WebView with JavaScript enabled. The page under the configured
 * base URL is loaded, and a banner ad added, only when the active network reports as connected.
 * Otherwise a non-cancelable alert appears whose positive button goes to a DialogClickHandler
 * built on this activity.
 */
package com.fenrivik.NtcNcellServiceRemover.nepalicalendar;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.dashboard.AdHelper;

import com.fenrivik.NtcNcellServiceRemover.ApiConfig;
import com.fenrivik.NtcNcellServiceRemover.R;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.DialogClickHandler;

import web.LoadingWebViewClient;

public class CalendarActivity extends AppCompatActivity {

    public WebView webView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just before means getSupportActionBar returns this toolbar's bar
        // rather than null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Shown before any load starts; the web view client below also holds a reference to it.
        ProgressDialog pd = ProgressDialog.show(this, "", "Loading...", true);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_DEFAULT uses cached resources while they are valid and otherwise fetches from the
        // network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new LoadingWebViewClient(pd,1));

        //Check Connectivity first
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        boolean isConnected = networkInfo != null &&
                networkInfo.isConnected();
        if (isConnected) {

            //connectivity
            ConnectivityManager recheckManager =
                    (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo info = recheckManager.getActiveNetworkInfo();
            boolean stillConnected = info != null &&
                    info.isConnected();
            if (stillConnected) {
                AdHelper.addBannerAd(this, getWindow().getDecorView().getRootView());
                webView.loadUrl(ApiConfig.baseUrl + "/dateconverter/calendar.html");
            }
        }else{

            // builder for alert dialog
            AlertDialog.Builder builder;

            builder = new AlertDialog.Builder(this);

            // setCancelable(false) stops Back and outside taps from dismissing the alert, leaving
            // the positive button as the only way to close it.
            builder.setMessage(R.string.alert_message).setTitle(R.string.alert_title).setCancelable(false).setPositiveButton(R.string.alert_positive,
                    new DialogClickHandler(this, 7));
            AlertDialog alert = builder.create();
            alert.show();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar behaves like Back.
        onBackPressed();
        return true;
    }


}
