/*
 * Chrome client for the product detail web view. It copies page load progress into the activity's
 * progress bar and hides the bar once progress reaches 100.
 */
package ixlarex.test.com.gps.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;

class ProductDetailChromeClient extends WebChromeClient {
    final ProductDetailActivity activity;

    ProductDetailChromeClient(ProductDetailActivity productdetailactivity) {
        super();
        activity = productdetailactivity;
    }

    @Override
    public void onProgressChanged(WebView webview, int i) {
        if (i == 100)
            activity.pbProgress.setVisibility(View.GONE);
        else
            activity.pbProgress.setProgress(i);
        super.onProgressChanged(webview, i);
    }
}
