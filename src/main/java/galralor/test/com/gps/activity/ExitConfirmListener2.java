/*
 * Confirm-button handler for a HandBindingActivity dialog. Pressing the button calls
 * loadMemberDevices, the same action as BackToLoginConfirmListener.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class ExitConfirmListener2 implements DialogInterface.OnClickListener {

    final HandBindingActivity activity;

    ExitConfirmListener2(HandBindingActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void onClick( DialogInterface dialog,  int which) {
        this.activity.loadMemberDevices();
    }

}
