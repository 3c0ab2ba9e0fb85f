/*
 * Dialog button handler for HandBindingActivity. Its onClick is empty, so pressing the button only
 * lets the dialog close.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class ExitCancelListener2 implements DialogInterface.OnClickListener {

    final HandBindingActivity activity;

    ExitCancelListener2(HandBindingActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void onClick( DialogInterface dialog,  int which) {
    }

}
