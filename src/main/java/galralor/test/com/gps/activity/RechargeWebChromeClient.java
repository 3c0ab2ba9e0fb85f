/*
 * Drives the recharge page's progress bar from the WebView's load progress.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RechargeWebChromeClient extends WebChromeClient {

    final RechargeActivity activity;

    RechargeWebChromeClient(RechargeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden instead of updated, and nothing here makes it visible again for
        // later loads.
        if (newProgress == 100) {
            activity.pbProgress.setVisibility(View.GONE);
        } else {
            activity.pbProgress.setProgress(newProgress);
        }

        super.onProgressChanged(view, newProgress);
    }
}
