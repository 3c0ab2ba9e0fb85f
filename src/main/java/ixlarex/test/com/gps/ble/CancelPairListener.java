/*
 * Handles the pairing dialog's cancel button. The click does nothing itself, so the dialog closes
 * and no connection starts.
 */
package ixlarex.test.com.gps.ble;

import android.content.DialogInterface;

class CancelPairListener implements DialogInterface.OnClickListener {
    final DeviceClickListener parent;

    CancelPairListener(DeviceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
