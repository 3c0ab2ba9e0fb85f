/*
 * Web client for MyInsuranceActivity's page that keeps the page from following any link and opens
 * product-detail links in ProductDetailActivity instead.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProductLinkWebViewClient extends WebViewClient {
    final MyInsuranceActivity activity;

    ProductLinkWebViewClient(final MyInsuranceActivity myInsuranceActivity) {
        activity = myInsuranceActivity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        System.out.println("测试url " + url);
        if (url.indexOf("tapProductDetail_Phone_") > -1) {
            // Drops the first 31 characters of the link and turns each "&" into "?phone=",
            // producing the URL handed to the detail screen.
            String productUrl = url.substring(31).replace("&", "?phone=");
            System.out.println("测试url1 " + productUrl);
            Intent intent = new Intent(activity, ProductDetailActivity.class);
            intent.putExtra("url", productUrl);
            activity.startActivity(intent);
        }
        // Returning true for every URL means the WebView itself never follows a clicked link,
        // matched or not.
        return true;
    }
}
