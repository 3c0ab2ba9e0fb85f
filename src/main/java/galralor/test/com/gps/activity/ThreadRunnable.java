/*
 * Runnable started by MainHandler on message 1; its run is empty.
 */
package galralor.test.com.gps.activity;

class ThreadRunnable implements Runnable {

    final MainHandler handler;

    ThreadRunnable(MainHandler handler) {
        this.handler  = handler;
    }

    @Override
    public void run() {
    }

}
