/*
 * Intercepts each link the product detail page opens and turns three kinds of link into native
 * screens. For a checkTheDetails or checkInsuranceClause link, a fixed-length prefix is dropped
 * and the rest goes out as the url extra. A payMoneyForInsurance link is cut into fields at fixed
 * offsets around its '+' separators and forwarded to PaymentTypeActivity. Returning true for every
 * link means the WebView loads none of them itself, including links that match no keyword.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProductDetailWebViewClient extends WebViewClient {

    final ProductDetailActivity  activity;

    ProductDetailWebViewClient(ProductDetailActivity activity){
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
        System.out.println("测试url "+url);

        // The keyword checks run in order, so a link that contains more than one keyword takes the
        // first branch that matches.
        if (url.indexOf("checkTheDetails") > -1){
            String url2 = url.substring(24);
            System.out.println("测试ur2 "+url2);

            Intent webview = new Intent(activity,SafeguardDetailsActivity.class);
            webview.putExtra("url",url2);
            activity.startActivity(webview);

        } else if (url.indexOf("checkInsuranceClause") > -1){
            String url2 = url.substring(29);
            System.out.println("测试ur2 "+url2);

            Intent webview = new Intent(activity,InsuranceClausesActivity.class);
            webview.putExtra("url",url2);
            activity.startActivity(webview);
        }else if (url.indexOf("payMoneyForInsurance") > -1){
            // 参数以“+”分隔，按固定位置截取
            String url11 = url.substring(url.indexOf("?")+1,url.indexOf("+"));
            try {
                System.out.println("测试ur2 "+ProductDetailActivity.decodeUrl(url11));
            }catch (Exception e){
                e.printStackTrace();
            }
            System.out.println("测试ur2 "+url);

            // Offsets count from the first '+'. For example, with '+' at index 50, the date is
            // characters 51 to 68, the imei is 70 to 80, and url33 starts at 82. A single
            // separator character sits between each field.
            String date = url.substring(url.indexOf("+")+1,url.indexOf("+")+19);
            System.out.println("测试ur2 "+date);
            String imei = url.substring(url.indexOf("+")+20,url.indexOf("+")+31);
            System.out.println("测试ur2 "+imei);
            String url33 = url.substring(url.indexOf("+")+32);
            System.out.println("测试ur2 "+url33);
            // Inside url33, plan_no runs up to the next '+'. The four characters after that '+' go
            // out as money, the ten after one more separator go out as traffic, and everything
            // that follows goes out as WLK.
            String plan_no = url33.substring(0,url33.indexOf("+"));
            System.out.println("测试ur2 "+plan_no);
            String  year= url33.substring(url33.indexOf("+")+1,url33.indexOf("+")+5);
            System.out.println("测试ur2 "+year);
            String traffic = url33.substring(url33.indexOf("+")+6,url33.indexOf("+")+16);
            System.out.println("测试ur2 "+traffic);
            String wlk = url33.substring(url33.indexOf("+")+17);
            System.out.println("测试ur2 "+wlk);

            String url22 = url.substring(url.indexOf("?")+1);
            Intent webview = new Intent(activity, PaymentTypeActivity.class);
            // The extra holds the whole query after '?', then a '+', then the decoded first field.
            webview.putExtra("extra",url22+"+"+ProductDetailActivity.decodeUrl(url11));
            webview.putExtra("imei",imei);
            webview.putExtra("trafficofone",traffic);
            webview.putExtra("traffic",traffic);
            webview.putExtra("money",year);
            webview.putExtra("WLK",wlk);
            activity.startActivity(webview);
        }

        return true;
    }
}
