/*
 * Confirm listener that issues instruction type 9 with retryTimes reset to 0, so polling can
 * resend twice; InstructHandler's message 10 then clears powerState for this type.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class StopModeDialogClickListener implements DialogInterface.OnClickListener {
    final FunctionFragment fragment;

    StopModeDialogClickListener(FunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.instructType = 9;
        fragment.retryTimes = 0;
        fragment.sendInstructRequest();
    }
}
