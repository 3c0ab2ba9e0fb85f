/*
 * Handles the HTTP reply to the WeChat order request for the payment type screen. A JSON body
 * without retcode is copied field by field into a PayReq and sent through the activity's wxApi. A
 * body with retcode, or one that fails to parse, only shows a toast. A network failure shows a
 * retry toast instead.
 */
package ixlarex.test.com.gps.activity;

import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer to the WeChat order: its pay request fields go to WeChat through wxApi; an
 * answer with a retcode shows its retmsg instead.
 */
class WechatOrderCallback extends AsyncHttpResponseHandler {
    final PaymentTypeActivity activity;

    WechatOrderCallback(PaymentTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.i("生成订单并返回签名后数据接口", content);
        try {
            JSONObject json = new JSONObject(content);
            // Whether retcode is present, not its value, marks the reply as an error.
            if (!json.has("retcode")) {
                PayReq req = new PayReq();
                // Each getString throws JSONException when its key is missing, which skips sendReq
                // and ends in the catch below.
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                req.extData = "app data";
                Toast.makeText(activity, "正常调起支付", Toast.LENGTH_SHORT).show();
                activity.wxApi.sendReq(req);
            } else {
                Toast.makeText(activity, "返回错误" + json.getString("retmsg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "返回错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String content) {
        super.onFailure(throwable, content);
        // This toast uses the application context; the others use the activity.
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
