/*
 * Handles a tap on a scanned device. It stops the scan and asks for confirmation in a
 * non-cancelable dialog. Choosing pair runs PairClickListener for the tapped device; choosing
 * cancel runs CancelClickListener.
 */
package galralor.test.com.gps.ble;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;

class DeviceClickListener implements AdapterView.OnItemClickListener {
    final QuitActivity activity;

    DeviceClickListener(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        // Stops scanning with the activity's own callback instance, which must be the one passed
        // to startLeScan. Otherwise the scan keeps adding devices behind the dialog.
        MyApplication.getBluetoothAdapter().stopLeScan(activity.scanCallback);
        // The position indexes the same list object that backs the adapter, so it matches the
        // tapped row.
        final BleDeviceInfo device = activity.devices.get(position);
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity.context);
        // With cancel disabled, back or an outside tap cannot close the dialog, so one of the two
        // buttons must be chosen.
        dialog.setCancelable(false);
        dialog.setTitle(activity.getResources().getString(R.string.device_name) + ": " + device.getName());
        dialog.setMessage(activity.getResources().getString(R.string.is_connect_the_device));
        dialog.setPositiveButton(activity.getResources().getString(R.string.pair), new PairClickListener(this, device));
        dialog.setNegativeButton(activity.getResources().getString(R.string.cancel), new CancelClickListener(this));
        dialog.show();
    }
}
