/*
 * Dialog button handler for the walk route screen that simply dismisses its dialog, whichever
 * button was pressed.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final WalkRouteCalculateActivity activity;

    DismissDialogListener2(WalkRouteCalculateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
