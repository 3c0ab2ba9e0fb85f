package ixlarex.test.com.gps.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client of the alarm detail page: keeps its links inside the web view and shows the wait
 * dialog while a page loads.
 */
class WarningWebViewClient extends WebViewClient {
    final MapWarningActivity activity;

    WarningWebViewClient(MapWarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.hideProgress();
    }
}
