package ixlarex.test.com.gps.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Hands each device the LE scan hears to the pairing screen's handler (message 2), on its thread.
 */
class ScanCallback implements BluetoothAdapter.LeScanCallback {
    final QuitActivity activity;

    ScanCallback(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        BluetoothDeviceInfo info = new BluetoothDeviceInfo();
        info.setDevice(device);
        info.setName(device.getName());
        info.setAddress(device.getAddress());
        info.setRssi(rssi);
        activity.handler.obtainMessage(2, info).sendToTarget();
    }
}
