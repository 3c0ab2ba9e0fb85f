/*
 * Dialog button handler for the navigation activity; a click does nothing beyond the dialog
 * closing.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final MyNaviActivity activity;
    
    ExitDialogClickListener(MyNaviActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
