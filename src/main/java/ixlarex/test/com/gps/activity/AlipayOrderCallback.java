package ixlarex.test.com.gps.activity;

import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ixlarex.test.com.gps.utils.ToastUtil;

/**
 * The server's answer to the Alipay order: "1" brings the signed order (signResult), which is
 * paid through Alipay on its own thread (the call blocks); its answer goes to resultHandler as
 * what 1. Any other result shows the server's message.
 */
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
            JSONObject json = new JSONObject(content);
            if (json.getString("result").equals("1")) {
                final String orderInfo = json.getString("signResult");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        com.alipay.sdk.app.d alipay = new com.alipay.sdk.app.d(activity);
                        Message message = activity.resultHandler.obtainMessage(1, alipay.b(orderInfo, true));
                        activity.resultHandler.sendMessage(message);
                    }
                }).start();
            } else {
                ToastUtil.show(activity, json.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String content) {
        super.onFailure(throwable, content);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
