/*
 * Timer task that, when it fires on the timer's thread, cancels the dialog held by the given
 * contacts activity.
 */
package ixlarex.test.com.gps.activity;

import java.util.TimerTask;

class CancelProgressTask extends TimerTask {
    CancelProgressTask(ContactsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dialog.cancel();
    }

    final ContactsActivity activity;
}
