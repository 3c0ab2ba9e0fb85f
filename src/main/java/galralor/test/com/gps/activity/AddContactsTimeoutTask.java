/*
 * Timer task that cancels the add-contacts loading dialog when it fires, so the dialog is closed
 * even without a reply.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class AddContactsTimeoutTask extends TimerTask {
    final AddContactsActivity activity;

    AddContactsTimeoutTask(AddContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.cancel();
    }
}
