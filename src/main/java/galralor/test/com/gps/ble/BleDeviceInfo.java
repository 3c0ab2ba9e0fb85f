/*
 * Immutable record of one scan hit that stores the advertised name, the hardware address and the
 * signal strength (RSSI) reported when the device was seen.
 */
package galralor.test.com.gps.ble;

/**
 * A device found by the pairing screen's scan.
 */
public class BleDeviceInfo {
    private final String name;
    private final String address;
    private final int rssi;

    public BleDeviceInfo(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }
}
