/*
 * Dialog button handler that only dismisses its dialog. It starts nothing and changes no state.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class LocationDialogDismissListener implements DialogInterface.OnClickListener {
    final SingleRouteCalculateActivity activity;

    LocationDialogDismissListener(SingleRouteCalculateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
