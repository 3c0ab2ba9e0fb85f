/*
 * Confirm-button handler for a HandBindingActivity dialog. Pressing the button calls the
 * activity's loadMemberDevices, and this listener does nothing else.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class BackToLoginConfirmListener implements DialogInterface.OnClickListener {

    final HandBindingActivity activity;

    BackToLoginConfirmListener(HandBindingActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void onClick( DialogInterface dialog,  int which) {
        this.activity.loadMemberDevices();
    }

}
