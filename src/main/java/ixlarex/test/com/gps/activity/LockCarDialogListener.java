/*
 * Dialog confirm handler that sets instructCode to 9 before calling sendInstructRequest, so
 * InstructCallback2 later maps that code to vehicleId "1".
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class LockCarDialogListener implements DialogInterface.OnClickListener {
    final MyNaviActivity activity;

    LockCarDialogListener(MyNaviActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.instructCode = 9;
        activity.sendInstructRequest();//锁车
    }
}
