package ixlarex.test.com.gps.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Hands the GATT events of BleManager's link back to it (they come on a binder thread).
 */
class BleGattCallback extends BluetoothGattCallback {
    final BleManager manager;

    BleGattCallback(BleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        manager.onConnectionStateChange(gatt, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            manager.onServicesDiscovered(gatt);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        manager.onDataReceived(characteristic.getValue());
    }

    // Android 13 and later call this one, with the value.
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        manager.onDataReceived(value);
    }
}
