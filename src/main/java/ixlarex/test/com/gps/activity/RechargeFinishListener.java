/*
 * Dialog button listener that finishes the recharge activity on any click, whichever button index
 * it receives.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class RechargeFinishListener implements android.content.DialogInterface.OnClickListener {
    final RechargeActivity activity;

    RechargeFinishListener(RechargeActivity rechargeactivity) {
        activity = rechargeactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.finish();
    }
}
