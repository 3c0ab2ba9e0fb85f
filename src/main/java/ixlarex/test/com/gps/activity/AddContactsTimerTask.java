/*
 * Timer task that, when it fires, cancels the loading dialog held by the given contacts activity.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class AddContactsTimerTask extends TimerTask {
    AddContactsTimerTask(AddContactsActivity addContactsActivity) {
        activity = addContactsActivity;
    }

    AddContactsActivity activity;

    @Override
    public void run() {
        activity.loadingDialog.cancel();//关闭加载框
    }
}
