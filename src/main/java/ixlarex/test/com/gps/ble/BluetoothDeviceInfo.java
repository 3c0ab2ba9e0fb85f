/*
 * Holds one scanned BLE device's name, address, signal strength (RSSI), type, BluetoothDevice and
 * extra text for the device list and pairing dialog. Only name, address and rssi have getters
 * here.
 */
package ixlarex.test.com.gps.ble;

import android.bluetooth.BluetoothDevice;

public class BluetoothDeviceInfo {
    private String extraInfo;
    private String address;
    private String name;
    private int rssi;
    private int deviceType;

    private BluetoothDevice device;

    public String getName() {
        return name;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
