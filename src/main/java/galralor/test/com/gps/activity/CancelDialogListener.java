package galralor.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * Cancel of the set-as-owner confirmation: the dialog closes and ownership stays.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
    final CarUserActivity activity;

    CancelDialogListener(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
