/*
 * Reports results posted to PaymentTypeActivity's handler, chosen by message.what. Code 1 carries
 * a payment result map, code 2 an authorisation result map, and any other code is ignored.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Map;

import galralor.test.com.gps.utils.AuthResult;
import galralor.test.com.gps.utils.PayResult;

class PaymentResultHandler extends Handler {
    final PaymentTypeActivity activity;

    PaymentResultHandler(PaymentTypeActivity paymentTypeActivity) {
        this.activity = paymentTypeActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                PayResult payResult = new PayResult((Map) message.obj);
                payResult.getResult();
                // Only a resultStatus of "9000" counts as paid. The success screen then opens with
                // the activity's money and payType, and this activity finishes, so back does not
                // return here. Any other status shows a failure toast and stays.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    Toast.makeText(this.activity, "支付成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this.activity, PaymentSuccessActivity.class);
                    intent.putExtra("money", activity.money);
                    intent.putExtra("pay_type", activity.payType);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                Toast.makeText(this.activity, "支付失败", Toast.LENGTH_SHORT).show();
                return;

            case 2:
                AuthResult authResult = new AuthResult((Map) message.obj, true);
                // Authorisation needs both a resultStatus of "9000" and a resultCode of "200".
                // Either way the toast shows the auth code, formatted as authCode:<code>.
                if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    Toast.makeText(this.activity, "授权成功\n" + String.format("authCode:%s", new Object[]{authResult.getAuthCode()}), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this.activity, "授权失败" + String.format("authCode:%s", new Object[]{authResult.getAuthCode()}), Toast.LENGTH_SHORT).show();
                    return;
                }

            default:
                return;
        }
    }
}
