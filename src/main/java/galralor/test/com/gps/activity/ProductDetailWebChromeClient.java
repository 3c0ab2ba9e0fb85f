/*
 * Mirrors the page load progress in the product detail activity's progress bar and hides the bar
 * once loading completes.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProductDetailWebChromeClient extends WebChromeClient {

    private final ProductDetailActivity activity;

    ProductDetailWebChromeClient(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webview, int progress) {
        // Values below 100 update the bar. At 100 the bar is set to GONE, and nothing here makes
        // it visible again for a later load.
        if (progress == 100) {
            activity.pbProgress.setVisibility(View.GONE);
        } else {
            activity.pbProgress.setProgress(progress);
        }
        super.onProgressChanged(webview, progress);
    }
}
