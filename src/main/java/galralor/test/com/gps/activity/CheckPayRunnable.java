package galralor.test.com.gps.activity;

/**
 * Started on its own thread by the pay button; hands over to payHandler, which fetches the order
 * and sends the pay request.
 */
class CheckPayRunnable implements Runnable {

    final PayActivity activity;

    CheckPayRunnable(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.payHandler.sendEmptyMessage(0);
    }
}
