/*
 * Dialog button listener that finishes RechargeActivity whichever button it is attached to, since
 * it ignores the which argument.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class RechargeExitListener implements DialogInterface.OnClickListener {

    final RechargeActivity activity;

    RechargeExitListener(RechargeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();

    }
}
