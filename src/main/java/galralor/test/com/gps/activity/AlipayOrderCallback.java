/*
 * Handles the server reply to an order request. When the JSON result is "1" it reads the signed
 * order string from signResult and hands it to AlipayPayRunnable on a new thread, which reports
 * back through the payment activity's queryHandler. A network failure shows a retry toast, and
 * JSON errors are only printed.
 */
package galralor.test.com.gps.activity;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.PayParamUtils;

class AlipayOrderCallback extends AsyncHttpResponseHandler {

    final PaymentTypeActivity activity;

    AlipayOrderCallback(PaymentTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.i("生成订单并返回签名后数据接口", content);

        try {
            JSONObject contentJson = new JSONObject(content);
            String result = contentJson.getString("result");

            // Any result other than "1" is dropped without a message to the user.
            if (result.equals("1")) {
                String orderInfo = contentJson.getString("signResult");

                System.out.println("生成订单orderInfoResult " + orderInfo);

                /**
                 * 完整的符合支付宝参数规范的订单信息
                 */
                String privateKey = "YOUR_RSA2_PRIVATE_KEY";
                boolean rsa2 = privateKey.length() > 0;
                Map<String, String> params = PayParamUtils.createParams("YOUR_ALIPAY_APP_ID", rsa2);

                System.out.println("生成订单1params " + params);
                String orderParam = PayParamUtils.toQueryString(params);
                System.out.println("生成订单1orderParam " + orderParam);
                String sign = PayParamUtils.signParams(params, rsa2 ? privateKey : "", rsa2);
                System.out.println("生成订单1sign " + sign);
                System.out.println("生成订单orderInfo " + orderInfo);

                // The pay call runs on a separate thread, and the runnable posts its outcome to
                // the activity's handler instead of returning it here.
                final Runnable payRunnable = new AlipayPayRunnable(this,orderInfo);

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } catch (JSONException e) {
            // A reply that lacks result or signResult ends here and gives the user no feedback.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String message) {
        super.onFailure(throwable, message);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
