/*
 * Loads more warnings into NewListDetailActivity's list without clearing it, then ends the list
 * refresh.
 */
package ixlarex.test.com.gps.activity;

class ReloadTask implements Runnable {
    final NewListDetailActivity activity;

    ReloadTask(NewListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadList();
        this.activity.finishListRefresh();
    }
}
