/*
 * Timer task that cancels ContactsActivity's progress dialog when it fires, whatever the state of
 * the work behind it.
 */
package galralor.test.com.gps.activity;

import java.util.TimerTask;

class ContactsTimeoutTask extends TimerTask {

    final ContactsActivity activity;

    ContactsTimeoutTask(ContactsActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void run() {
        this.activity.progressDialog.cancel();
    }

}
