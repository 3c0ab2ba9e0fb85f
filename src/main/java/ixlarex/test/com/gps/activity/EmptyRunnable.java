/*
 * Runnable with an empty body, started on a new thread by MainHandler for message 1.
 */
package ixlarex.test.com.gps.activity;

class EmptyRunnable implements Runnable {
    final MainHandler handler;

    EmptyRunnable(MainHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
    }
}
