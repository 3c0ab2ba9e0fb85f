/*
 * Any message, whatever its what code, makes PaymentTypeActivity call requestWeixin again with the
 * activity's current imei, trafficOfOne, traffic, money and wlkCode.
 */
package galralor.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;

class PaymentTypeRefreshHandler extends Handler {

    final PaymentTypeActivity activity;

    PaymentTypeRefreshHandler(PaymentTypeActivity paymentTypeActivity) {
        this.activity = paymentTypeActivity;
    }

    @Override
    public void handleMessage(Message message) {
        this.activity.requestWeixin(activity.imei, activity.trafficOfOne, activity.traffic, activity.money, activity.wlkCode);
        super.handleMessage(message);
    }
}
