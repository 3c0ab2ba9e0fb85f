package galralor.test.com.gps.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Hands each device the scan finds to the pairing screen's handler, on the UI thread.
 */
class DeviceScanCallback implements BluetoothAdapter.LeScanCallback {
    final QuitActivity activity;

    DeviceScanCallback(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        activity.handler.obtainMessage(2, new BleDeviceInfo(device.getName(), device.getAddress(), rssi)).sendToTarget();
    }
}
