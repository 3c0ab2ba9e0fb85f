/*
 * Handler on the recharge screen that turns Alipay result maps posted to it into toasts. A message
 * with what 1 carries a payment result and what 2 an auth result, each as a Map in message.obj.
 * Any other what is ignored. Success is decided by comparing the result strings with fixed values.
 */
package ixlarex.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Map;

import ixlarex.test.com.gps.utils.AlipayAuthResult;
import ixlarex.test.com.gps.utils.AlipayResult;

class PayResultHandler extends Handler {
    final RechargeActivity activity;

    PayResultHandler(RechargeActivity rechargeactivity) {
        super();
        activity = rechargeactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;

            case 1:
                // message.obj must be a Map, otherwise the cast throws ClassCastException.
                AlipayResult alipayresult = new AlipayResult((Map) message.obj);
                alipayresult.getResult();
                // Only status "9000" shows the success toast; every other status, including null,
                // which TextUtils.equals accepts, shows the failure toast.
                if (TextUtils.equals(alipayresult.getResultStatus(), "9000"))
                    Toast.makeText(activity, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(activity, "\u652f\u4ed8\u5931\u8d25", Toast.LENGTH_SHORT).show();
                break;

            case 2:
                AlipayAuthResult alipayauthresult = new AlipayAuthResult((Map) message.obj, true);
                // Auth success needs both status "9000" and result code "200". Both branches
                // append the auth code, so a failed auth still shows whatever code came back.
                if (TextUtils.equals(alipayauthresult.getResultStatus(), "9000") && TextUtils.equals(alipayauthresult.getResultCode(), "200"))
                    Toast.makeText(activity, (new StringBuilder()).append("\u6388\u6743\u6210\u529f\n").append(String.format("authCode:%s", new Object[]{
                            alipayauthresult.getAuthCode()
                            })).toString(), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(activity, (new StringBuilder()).append("\u6388\u6743\u5931\u8d25").append(String.format("authCode:%s", new Object[]{
                            alipayauthresult.getAuthCode()
                            })).toString(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
