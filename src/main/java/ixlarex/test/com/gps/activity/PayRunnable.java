package ixlarex.test.com.gps.activity;

/**
 * Started on its own thread by the pay button; hands over to paymentHandler, which gets the
 * WeChat order and sends the pay request.
 */
class PayRunnable implements Runnable {
    final PayActivity activity;

    PayRunnable(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.paymentHandler.sendEmptyMessage(0);
    }
}
