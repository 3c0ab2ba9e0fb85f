package ixlarex.test.com.gps.activity;

/**
 * Started on its own thread by the WeChat choice; hands over to payStatusHandler, which places
 * the WeChat order.
 */
class WechatPayRunnable implements Runnable {
    final PaymentTypeActivity activity;

    WechatPayRunnable(PaymentTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.payStatusHandler.sendEmptyMessage(0);
    }
}
