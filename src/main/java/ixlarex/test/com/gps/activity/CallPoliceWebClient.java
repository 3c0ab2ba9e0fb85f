package ixlarex.test.com.gps.activity;

import android.webkit.WebViewClient;

/**
 * Web client of the report-to-police page: being set, it keeps the page's links inside the web
 * view instead of handing them to a browser.
 */
class CallPoliceWebClient extends WebViewClient {
    final CallPoliceH5Activity activity;

    CallPoliceWebClient(CallPoliceH5Activity activity) {
        this.activity = activity;
    }
}
