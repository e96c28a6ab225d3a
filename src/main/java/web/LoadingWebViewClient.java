package web;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client of the web screens (kind 0 WebViewActivity, kind 1 CalendarActivity): dismisses the
 * "Loading..." dialog once the page has loaded.
 */
public final class LoadingWebViewClient extends WebViewClient {
    public final ProgressDialog progressDialog;
    public final int kind;

    public LoadingWebViewClient(ProgressDialog progressDialog, int kind) {
        this.progressDialog = progressDialog;
        this.kind = kind;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // kind is not read. Dismissing a dialog that is already gone does nothing, so later page
        // loads do no harm.
        progressDialog.dismiss();
    }
}
