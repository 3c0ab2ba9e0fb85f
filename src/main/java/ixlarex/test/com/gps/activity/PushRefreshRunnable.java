/*
 * Runnable that requests the fragment's message list again without clearing it, then calls
 * finishRefresh.
 */
package ixlarex.test.com.gps.activity;

class PushRefreshRunnable implements Runnable {
    final PushFargment fragment;

    PushRefreshRunnable(PushFargment pushfargment) {
        fragment = pushfargment;
    }

    @Override
    public void run() {
        fragment.requestMessageList();
        fragment.finishRefresh();
    }
}
