/*
 * Negative-button handler for the pair confirmation dialog that DeviceClickListener builds; the
 * dialog closes through its own default button handling.
 */
package galralor.test.com.gps.ble;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final DeviceClickListener outer;

    CancelClickListener(DeviceClickListener listener) {
        this.outer = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
