/*
 * Dialog button handler for the warning screen that does nothing when clicked; any closing of the
 * dialog is left to the dialog itself.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class NoOpDialogListener3 implements DialogInterface.OnClickListener {
    final WarningActivity activity;
    NoOpDialogListener3(WarningActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
