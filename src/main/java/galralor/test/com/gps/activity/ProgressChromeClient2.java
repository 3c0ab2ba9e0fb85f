/*
 * Mirrors the WebView's load progress, an int from 0 to 100, onto the progress bar of
 * SafeguardDetailsActivity.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient2 extends WebChromeClient {
    final SafeguardDetailsActivity activity;

    ProgressChromeClient2(SafeguardDetailsActivity safeguardDetailsActivity) {
        super();
        this.activity = safeguardDetailsActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only an exact 100 hides the bar, and every lower value just moves it; this client never
        // makes the bar visible again after hiding it.
        if (newProgress == 100) {
            activity.pbProgress.setVisibility(View.GONE);
        } else {
            activity.pbProgress.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
