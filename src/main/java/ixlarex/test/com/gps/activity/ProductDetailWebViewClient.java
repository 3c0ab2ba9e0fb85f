/*
 * Web view client for the product detail page that intercepts page links and turns three kinds
 * into activity launches. A checkTheDetails link opens SafeguardDetailsActivity and a
 * checkInsuranceClause link opens InsuranceClausesActivity; each gets the link with a fixed-length
 * prefix cut off as its url extra. A payMoneyForInsurance link is split at fixed offsets around
 * '+' characters into payment fields for PaymentTypeActivity. The page start and finish callbacks
 * only delegate to the superclass.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProductDetailWebViewClient extends WebViewClient {
    final ProductDetailActivity activity;

    ProductDetailWebViewClient(ProductDetailActivity productdetailactivity) {
        super();
        activity = productdetailactivity;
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
     * Checks the three markers in order, so a URL containing more than one marker is handled by
     * the first match only.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        System.out.println("\u6D4B\u8BD5url " + s);
        if (s.indexOf("checkTheDetails") > -1)
        {
            // URLs shorter than the 24-character prefix are consumed without action, since
            // substring(24) would throw StringIndexOutOfBoundsException. A URL of exactly 24
            // characters passes and yields an empty url extra.
            if (s.length() < 24)
                return true;
            String detailUrl = s.substring(24);
            System.out.println("\u6D4B\u8BD5ur2 " + detailUrl);
            Intent intent = new Intent(activity, ixlarex.test.com.gps.activity.SafeguardDetailsActivity.class);
            intent.putExtra("url", detailUrl);
            activity.startActivity(intent);
        } else
        if (s.indexOf("checkInsuranceClause") > -1)
        {
            // The same guard applies to the 29-character prefix: shorter URLs are consumed without
            // action, and exactly 29 characters gives an empty url.
            if (s.length() < 29)
                return true;
            String clauseUrl = s.substring(29);
            System.out.println("\u6D4B\u8BD5ur2 " + clauseUrl);
            Intent intent1 = new Intent(activity, ixlarex.test.com.gps.activity.InsuranceClausesActivity.class);
            intent1.putExtra("url", clauseUrl);
            activity.startActivity(intent1);
        } else
        if (s.indexOf("payMoneyForInsurance") > -1)
        {
            // the payment fields follow '?' as fixed-width segments joined by '+'
            int queryStart = s.indexOf("?");
            int fieldStart = s.indexOf("+");
            // Guards every offset used up to the rest field. A '?' must exist, the first '+' in
            // the whole URL must come after it, and at least 32 characters must start at that '+'.
            // Example: with the '+' at index 50, the URL must be at least 82 characters long.
            if (queryStart < 0 || fieldStart <= queryStart || s.length() < fieldStart + 32)
                return true;
            // payParam is the text between '?' and the first '+'. It is decoded with
            // ProductDetailActivity.decodeUrl here for logging and again when the extra is built
            // below.
            String payParam = s.substring(s.indexOf("?") + 1, s.indexOf("+"));
            try
            {
                System.out.println("\u6D4B\u8BD5ur2 " + ProductDetailActivity.decodeUrl(payParam));
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            System.out.println("\u6D4B\u8BD5ur2 " + s);
            // With the first '+' at p, firstField spans p+1 to p+18 (18 characters) and imei spans
            // p+20 to p+30 (11 characters). The separators at p+19 and p+31 are skipped, and rest
            // starts at p+32. Example with p = 50: the fields cover 51–68 and 70–80, and rest
            // starts at 82.
            String firstField = s.substring(s.indexOf("+") + 1, s.indexOf("+") + 19);
            System.out.println("\u6D4B\u8BD5ur2 " + firstField);
            String imei = s.substring(s.indexOf("+") + 20, s.indexOf("+") + 31);
            System.out.println("\u6D4B\u8BD5ur2 " + imei);
            String rest = s.substring(s.indexOf("+") + 32);
            System.out.println("\u6D4B\u8BD5ur2 " + rest);
            int restSep = rest.indexOf("+");
            // rest must contain its own '+' at r, with at least 17 characters from r onward, so
            // the fixed substrings below stay in range.
            if (restSep < 0 || rest.length() < restSep + 17)
                return true;
            String restHead = rest.substring(0, rest.indexOf("+"));
            System.out.println("\u6D4B\u8BD5ur2 " + restHead);
            // Relative to the '+' at r in rest, money spans r+1 to r+4 (4 characters) and traffic
            // spans r+6 to r+15 (10 characters). WLK is everything from r+17 on.
            String money = rest.substring(rest.indexOf("+") + 1, rest.indexOf("+") + 5);
            System.out.println("\u6D4B\u8BD5ur2 " + money);
            String traffic = rest.substring(rest.indexOf("+") + 6, rest.indexOf("+") + 16);
            System.out.println("\u6D4B\u8BD5ur2 " + traffic);
            String wlk = rest.substring(rest.indexOf("+") + 17);
            System.out.println("\u6D4B\u8BD5ur2 " + wlk);
            // extra is the whole query after '?'. '+' and the decoded payParam are then appended
            // to it, so that segment appears both raw, inside the query, and decoded, at the end.
            String extra = s.substring(1 + s.indexOf("?"));
            Intent intent2 = new Intent(activity, ixlarex.test.com.gps.activity.PaymentTypeActivity.class);
            intent2.putExtra("extra", extra + "+" + ProductDetailActivity.decodeUrl(payParam));
            intent2.putExtra("imei", imei);
            // The same traffic value fills both the trafficofone and the traffic extras.
            intent2.putExtra("trafficofone", traffic);
            intent2.putExtra("traffic", traffic);
            intent2.putExtra("money", money);
            intent2.putExtra("WLK", wlk);
            activity.startActivity(intent2);
        }
        // Every URL returns true, matched or not, so the WebView never loads a link itself.
        return true;
    }
}
