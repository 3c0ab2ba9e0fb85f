/*
 * Dialog button handler that sets the activity's instruction code to 9 and then sends the
 * instruction; SerialNumberCallback treats code 9 as the lock case.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class LockCarDialogListener implements DialogInterface.OnClickListener {
    final MyNaviActivity activity;
    
    LockCarDialogListener(MyNaviActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.instructCode = 9;
        activity.sendInstruct();
    }
}
