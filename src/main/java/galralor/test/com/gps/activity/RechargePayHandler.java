/*
 * Turns results posted from the payment flow into toasts, running on this Handler's looper thread.
 * A message with what 1 carries a payment result map, and what 2 carries an authorization result
 * map. Any other code is ignored.
 */
package galralor.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Map;

import galralor.test.com.gps.utils.AuthResult;
import galralor.test.com.gps.utils.PayResult;

class RechargePayHandler extends Handler {
    final RechargeActivity activity;
    RechargePayHandler(RechargeActivity activity){

        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 支付结果
            case 1: {
                // msg.obj has to be a Map, because the raw cast throws ClassCastException
                // otherwise. The warning is suppressed because the map's type arguments cannot be
                // checked.
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // 授权结果
            case 2: {
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map) msg.obj, true);
                // Both the status and the result code must match. For example, a status of "9000"
                // with result code "100" still shows the failure toast, and the auth code is
                // appended in both cases.
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {

                    Toast.makeText(activity,"授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()) , Toast.LENGTH_SHORT).show();
                } else {
                    // 其他状态值则为授权失败
                    Toast.makeText(activity,"授权失败" + String.format("authCode:%s", authResult.getAuthCode()) , Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }
}
