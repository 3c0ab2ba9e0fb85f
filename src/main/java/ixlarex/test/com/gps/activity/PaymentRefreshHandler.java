package ixlarex.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Places the WeChat order for the plan this payment screen was opened with.
 */
class PaymentRefreshHandler extends Handler {
    final PaymentTypeActivity activity;

    PaymentRefreshHandler(PaymentTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.requestWechatOrder(activity.imei, activity.trafficOfOne, activity.traffic, activity.money, activity.wlk);
        super.handleMessage(message);
    }
}
