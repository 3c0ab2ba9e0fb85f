/*
 * Takes over every link in the insurance web view. shouldOverrideUrlLoading always returns true,
 * so the web view never follows a link itself. Only URLs containing "tapProductDetail_Phone_" lead
 * anywhere: they are rewritten and opened in ProductDetailActivity. The page start and finish
 * hooks only call super.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class InsuranceWebViewClient extends WebViewClient {
    final MyInsuranceActivity activity;

    InsuranceWebViewClient(MyInsuranceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webview, String s, Bitmap bitmap)
    {
        super.onPageStarted(webview, s, bitmap);
    }

    @Override
    public void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        System.out.println((new StringBuilder()).append("测试url ").append(s).toString());
        if(s.indexOf("tapProductDetail_Phone_") > -1)
        {
            String s1 = s.substring(31).replace("&", "?phone=");
            System.out.println((new StringBuilder()).append("测试url1 ").append(s1).toString());
            Intent intent = new Intent(activity, ProductDetailActivity.class);
            intent.putExtra("url", s1);
            activity.startActivity(intent);
        }
        return true;
    }
}
