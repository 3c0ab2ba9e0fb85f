package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Map;

import ixlarex.test.com.gps.utils.AlipayResult;

/**
 * Gets the Alipay answer (what 1): paid ("9000") opens the success screen with the amount and
 * the way of payment; anything else says the payment failed.
 */
class PaymentResultHandler extends Handler {
    final PaymentTypeActivity activity;

    PaymentResultHandler(PaymentTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != 1) {
            return;
        }
        AlipayResult result = new AlipayResult((Map<String, String>) message.obj);
        if (TextUtils.equals(result.getResultStatus(), "9000")) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, PaymentSuccessActivity.class);
            intent.putExtra("money", activity.money);
            intent.putExtra("pay_type", activity.selectedPayType);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
