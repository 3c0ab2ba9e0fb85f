package galralor.test.com.gps.activity;

/**
 * Started on its own thread by the WeChat choice; hands over to resultHandler, which places the
 * WeChat order on the main thread.
 */
class WxPayRunnable implements Runnable {

    final PaymentTypeActivity activity;

    WxPayRunnable(PaymentTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resultHandler.sendEmptyMessage(0);
    }
}
