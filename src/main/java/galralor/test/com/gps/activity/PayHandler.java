/*
 * Turns the payment-parameter bytes into a WeChat PayReq and sends it through the activity's
 * wxApi. The pay button is disabled while the message is handled. It is re-enabled at the end
 * whatever the outcome, because every exception is caught inside the try. Null or empty data, a
 * reply carrying "retcode", and any parse exception each end in an error toast instead of a
 * payment request.
 */
package galralor.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;

import galralor.test.com.gps.R;

class PayHandler extends Handler {
    final PayActivity activity;

    PayHandler(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void handleMessage(Message message) {
        Button button = (Button) activity.findViewById(R.id.appay_btn);
        button.setEnabled(false);
        Toast.makeText(this.activity, "获取订单中...", Toast.LENGTH_SHORT).show();
        try {
            // fetched by CheckPayRunnable on its own thread
            byte[] bytes = (byte[]) message.obj;
            if (bytes == null || bytes.length <= 0) {
                Log.d("PAY_GET", "服务器请求错误");
                Toast.makeText(activity, "服务器请求错误", Toast.LENGTH_SHORT).show();
            } else {
                // The bytes are decoded with the platform default charset, which is UTF-8 on
                // Android.
                String str = new String(bytes);
                Log.e("get server pay params:", str);
                JSONObject jSONObject = new JSONObject(str);
                // A "retcode" key marks an error reply, whose text is in "retmsg"; a reply without
                // it is expected to carry the signed fields read below.
                if (jSONObject == null || jSONObject.has("retcode")) {
                    Log.d("PAY_GET", "返回错误" + jSONObject.getString("retmsg"));
                    Toast.makeText(activity, "返回错误" + jSONObject.getString("retmsg"), Toast.LENGTH_SHORT).show();
                } else {
                    PayReq payReq = new PayReq();
                    // If any of these keys is absent, getString throws JSONException, which lands
                    // in the catch and shows the exception message.
                    payReq.appId = jSONObject.getString("appid");
                    payReq.partnerId = jSONObject.getString("partnerid");
                    payReq.prepayId = jSONObject.getString("prepayid");
                    payReq.nonceStr = jSONObject.getString("noncestr");
                    payReq.timeStamp = jSONObject.getString("timestamp");
                    payReq.packageValue = jSONObject.getString("package");
                    payReq.sign = jSONObject.getString("sign");
                    payReq.extData = "app data";
                    Toast.makeText(activity, "正常调起支付", Toast.LENGTH_SHORT).show();
                    activity.wxApi.sendReq(payReq);
                }
            }
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(activity, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        button.setEnabled(true);
        super.handleMessage(message);
    }
}
