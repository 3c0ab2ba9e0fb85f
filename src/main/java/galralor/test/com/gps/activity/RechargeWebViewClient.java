/*
 * Intercepts each link the recharge page opens. Links containing WLK or YTZ are cut into order
 * fields at fixed character offsets and sent to PaymentTypeActivity. Other links longer than 70
 * characters are loaded back into the activity's WebView. Returning true means the WebView never
 * loads a link on its own, so short links that match nothing are dropped.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RechargeWebViewClient extends WebViewClient {


    final RechargeActivity activity;

    RechargeWebViewClient(RechargeActivity activity){

        this.activity = activity;

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        Uri aa = Uri.parse(url);
        System.out.println("测试url "+aa);
        // order is the parsed Uri's string form, and every offset below indexes into it.
        String order = ""+aa;
        // The branches are tried in order: WLK first, then length over 70, then YTZ. So a YTZ link
        // longer than 70 characters is reloaded, not parsed.
        if (order.indexOf("WLK")>-1){
            // 按固定位置截取订单参数
            String order_id = order.substring(27,42);
            String order_id_traffic = order.substring(43,53);
            String order_id_WLK = order.substring(54,57);
            String order_id_traffic2 = order.substring(58,65);
            String order_id_money = order.substring(66);
            System.out.println("测试url的imei "+order_id+" "+order_id_traffic+"  "+order_id_WLK+" "+order_id_traffic2+" "+order_id_money);
            Intent webview = new Intent(activity,PaymentTypeActivity.class);
            webview.putExtra("imei",order_id);
            webview.putExtra("trafficofone",order_id_traffic);
            webview.putExtra("traffic",order_id_traffic2);
            webview.putExtra("money",order_id_money);
            webview.putExtra("WLK",order_id_WLK);
            activity.startActivity(webview);
        }else if (order.length()>70){
            //H5
            activity.mWebView.loadUrl(url);
        }else if(order.indexOf("YTZ") > -1){
            if (order.indexOf("YTZ")>-1) {
                // A YTZ link's first field is 11 characters instead of 15, so every later field
                // starts four positions earlier: at 39, 50, 54 and 62.
                String order_id = order.substring(27, 38);
                String order_id_traffic = order.substring(39, 49);
                String order_id_WLK = order.substring(50, 53);
                String order_id_traffic2 = order.substring(54, 61);
                String order_id_money = order.substring(62);
                System.out.println("测试url的imei " + order_id + " " + order_id_traffic + " " + order_id_WLK + " " + order_id_traffic2 + " " + order_id_money);
                Intent webview = new Intent(activity, PaymentTypeActivity.class);
                webview.putExtra("imei", order_id);
                webview.putExtra("trafficofone", order_id_traffic);
                webview.putExtra("traffic", order_id_traffic2);
                webview.putExtra("money", order_id_money);
                webview.putExtra("WLK", order_id_WLK);
                activity.startActivity(webview);
            }
        }
                return true;
    }
}
