/*
 * Turns the server's order reply into a payment request. When result is "1" and there is no
 * retcode key, it copies appid, partnerid, prepayid, noncestr, timestamp, package and sign into a
 * PayReq and sends it through the activity's wxApi. A retcode key leads to logging and showing
 * retmsg, a JSON error shows a generic toast, and a network failure shows a retry toast.
 */
package galralor.test.com.gps.activity;

import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class WechatPayCallback extends AsyncHttpResponseHandler {

    private final PaymentTypeActivity activity;

    WechatPayCallback(PaymentTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.i("生成订单并返回签名后数据接口", content);

        try {
            JSONObject contentJson = new JSONObject(content);
            String result = contentJson.getString("result");
            // Results other than "1" fall through without any toast.
            if (result.equals("1")) {
                JSONObject jsonObject = new JSONObject(content);
                // The presence of retcode, whatever its value, selects the error branch.
                if (null != jsonObject && !jsonObject.has("retcode")) {
                    PayReq req = new PayReq();
                    req.appId = jsonObject.getString("appid");
                    req.partnerId = jsonObject.getString("partnerid");
                    req.prepayId = jsonObject.getString("prepayid");
                    req.nonceStr = jsonObject.getString("noncestr");
                    req.timeStamp = jsonObject.getString("timestamp");
                    req.packageValue = jsonObject.getString("package");
                    req.sign = jsonObject.getString("sign");
                    // extData is set to the same literal for every request.
                    req.extData = "app data";
                    Toast.makeText(activity, "正常调起支付", Toast.LENGTH_SHORT).show();
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, null);
                    // 将该app注册到微信
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    activity.wxApi.sendReq(req);
                } else {
                    Log.d("PAY_GET", "返回错误" + jsonObject.getString("retmsg"));
                    Toast.makeText(activity, "返回错误" + jsonObject.getString("retmsg"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            // A missing key such as sign or retmsg ends up here, so an incomplete reply shows
            // "返回错误" with no detail.
            e.printStackTrace();
            Toast.makeText(activity, "返回错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String message) {
        super.onFailure(throwable, message);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
