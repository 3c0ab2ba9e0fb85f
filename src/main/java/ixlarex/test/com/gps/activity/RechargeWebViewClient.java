/*
 * Intercepts each URL the recharge web view tries to load and turns payment links into
 * PaymentTypeActivity launches. URLs containing WLK, and URLs containing YTZ that are 62 to 70
 * characters long, are cut at fixed offsets into imei, trafficofone, WLK, traffic and money
 * extras. Other URLs longer than 70 characters are loaded into mWebView explicitly. Page start and
 * finish callbacks only delegate to the superclass.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RechargeWebViewClient extends WebViewClient {
    final RechargeActivity activity;

    RechargeWebViewClient(RechargeActivity rechargeactivity) {
        super();
        activity = rechargeactivity;
    }

    @Override
    public void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
    }

    @Override
    public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        super.onPageStarted(webview, s, bitmap);
    }

    /**
     * Every path returns true, so the WebView never navigates by itself; the only navigation is
     * the explicit loadUrl for long URLs without WLK.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        Uri uri = Uri.parse(s);
        System.out.println((new StringBuilder()).append("\u6D4B\u8BD5url ").append(uri).toString());
        String urlString = (new StringBuilder()).append("").append(uri).toString();
        // payment parameters sit at fixed offsets in the URL
        if (urlString.indexOf("WLK") > -1) {
            // WLK layout, length at least 66: imei covers 27–41 (15 characters), trafficofone
            // 43–52 (10), WLK 54–56 (3) and traffic 58–64 (7). money is everything from 66 on. The
            // separator characters at 42, 53, 57 and 65 are skipped. A URL of exactly 66
            // characters yields an empty money.
            if (urlString.length() < 66) {
                return true;
            }
            String imei = urlString.substring(27, 42);
            String trafficOfOne = urlString.substring(43, 53);
            String wlk = urlString.substring(54, 57);
            String traffic = urlString.substring(58, 65);
            String money = urlString.substring(66);
            System.out.println((new StringBuilder()).append("\u6D4B\u8BD5url\u7684imei ").append(imei).append(" ").append(trafficOfOne).append("  ").append(wlk).append(" ").append(traffic).append(" ").append(money).toString());
            Intent intent2 = new Intent(activity, ixlarex.test.com.gps.activity.PaymentTypeActivity.class);
            intent2.putExtra("imei", imei);
            intent2.putExtra("trafficofone", trafficOfOne);
            intent2.putExtra("traffic", traffic);
            intent2.putExtra("money", money);
            intent2.putExtra("WLK", wlk);
            activity.startActivity(intent2);
        } else {
            // This check comes before the YTZ check, so a YTZ URL longer than 70 characters is
            // loaded as-is rather than parsed.
            if (urlString.length() > 70) {
                activity.mWebView.loadUrl(s);
                return true;
            }
            // YTZ layout: imei covers 27–37 (11 characters), trafficofone 39–48 (10), WLK 50–52
            // (3) and traffic 54–60 (7), with money from 62 on. Lengths 62 to 70 give a money of 0
            // to 8 characters. Shorter YTZ URLs fall through and are consumed with no action.
            if (urlString.indexOf("YTZ") > -1 && urlString.length() >= 62) {
                String imei = urlString.substring(27, 38);
                String trafficOfOne = urlString.substring(39, 49);
                String wlk = urlString.substring(50, 53);
                String traffic = urlString.substring(54, 61);
                String money = urlString.substring(62);
                System.out.println((new StringBuilder()).append("\u6D4B\u8BD5url\u7684imei ").append(imei).append(" ").append(trafficOfOne).append(" ").append(wlk).append(" ").append(traffic).append(" ").append(money).toString());
                Intent intent = new Intent(activity, ixlarex.test.com.gps.activity.PaymentTypeActivity.class);
                intent.putExtra("imei", imei);
                intent.putExtra("trafficofone", trafficOfOne);
                intent.putExtra("traffic", traffic);
                intent.putExtra("money", money);
                intent.putExtra("WLK", wlk);
                activity.startActivity(intent);
            }
        }
        return true;
    }
}
