/*
 * Chrome client that drives MyInsuranceActivity's progress bar from the page's load progress,
 * hiding the bar once loading completes.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final MyInsuranceActivity activity;

    ProgressChromeClient(final MyInsuranceActivity myInsuranceActivity) {
        activity = myInsuranceActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden rather than filled; values below 100 just set its position.
        if (newProgress == 100) {
            activity.pbProgress.setVisibility(View.GONE);
        } else {
            activity.pbProgress.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
