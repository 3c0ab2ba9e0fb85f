/*
 * Handles a tap on a row of scanned devices. It stops the LE scan with the activity's callback,
 * takes the device at the tapped position from activity.devices, and asks the user whether to pair
 * with it.
 */
package ixlarex.test.com.gps.ble;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import ixlarex.test.com.gps.application.MyApplication;

import galralor.test.com.gps.R;

class DeviceClickListener implements AdapterView.OnItemClickListener {
    final ixlarex.test.com.gps.ble.QuitActivity activity;

    DeviceClickListener(ixlarex.test.com.gps.ble.QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Scanning stops before the dialog appears, and neither dialog button restarts it.
        MyApplication.getBluetoothAdapter().stopLeScan(activity.scanCallback);
        // position must be a valid index into activity.devices, so that list must match the rows
        // shown.
        BluetoothDeviceInfo config = activity.devices.get(position);
        AlertDialog.Builder ad = new AlertDialog.Builder(activity.context);
        // Back presses and outside touches cannot close the dialog, so one of the two buttons must
        // be pressed.
        ad.setCancelable(false);
        ad.setTitle(activity.getResources().getString(R.string.device_name) + ": " + config.getName());
        ad.setMessage(activity.getResources().getString(R.string.is_connect_the_device));
        ad.setPositiveButton(activity.getResources().getString(R.string.pair), new PairConfirmListener(this, config));
        ad.setNegativeButton(activity.getResources().getString(R.string.cancel), new CancelPairListener(this));
        ad.show();
    }
}
