/*
 * Loads every link tapped on the report page in the same WebView; returning true tells WebView
 * that the app has handled the URL itself.
 */
package galralor.test.com.gps.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the report page's links inside the web view.
 */
class CustomWebViewClient extends WebViewClient {
    final CallPoliceH5Activity activity;

    CustomWebViewClient(CallPoliceH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
