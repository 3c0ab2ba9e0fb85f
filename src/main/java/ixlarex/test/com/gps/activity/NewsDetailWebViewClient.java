/*
 * Ties NewsDetailActivity's page load to its read state. Starting a page resets resultCode to 0,
 * and finishing the page calls requestMarkRead. UpdateStateCallback sets resultCode to 1 when the
 * server confirms the update.
 */
package ixlarex.test.com.gps.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsDetailWebViewClient extends WebViewClient {
    final NewsDetailActivity activity;

    NewsDetailWebViewClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.requestMarkRead();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.activity.resultCode = 0;
    }
}
