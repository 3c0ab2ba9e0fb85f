/*
 * Requests the push list and ends the refresh indicator. Unlike PushFragmentRefreshTask, it keeps
 * pushItems and saves no refresh time.
 */
package galralor.test.com.gps.activity;

class PushFragmentRefreshRunnable implements Runnable {

    final PushFargment fragment;
    PushFragmentRefreshRunnable(PushFargment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.requestPushList();
        fragment.onRefreshComplete();
    }
}
