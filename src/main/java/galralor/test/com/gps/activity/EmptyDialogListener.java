package galralor.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * Cancel of the delete confirmation: the dialog closes and the user stays.
 */
class EmptyDialogListener implements DialogInterface.OnClickListener {
    final CarUserActivity activity;

    EmptyDialogListener(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
