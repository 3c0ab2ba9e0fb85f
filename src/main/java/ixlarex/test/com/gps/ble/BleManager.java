package ixlarex.test.com.gps.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.util.UUID;

import ixlarex.test.com.gps.application.MyApplication;

/**
 * The one Bluetooth LE link to the tracker: connects by address, switches on the notifications of
 * its serial characteristic and writes commands to it. What the tracker sends goes out as the local
 * broadcast "...DATA" (extra "data"), each change of the link as "...STATE" (extra "state", a
 * BluetoothProfile state); BaseActivity hands them to onDataReceived and onDeviceStateChanged.
 */
public class BleManager {
    /** The app's broadcast of the verified link (extra "SPORT_STATE": 2 linked, 3 lost). */
    public static final String ACTION_CONNECTION_STATE = BleManager.class.getName() + ".CONNECTION_STATE";

    static final String ACTION_DATA = "ixlarex.myapplication.com.carbaobiao.DATA";
    static final String ACTION_STATE = "ixlarex.myapplication.com.carbaobiao.STATE";

    /** The tracker's serial service: one characteristic that notifies and takes writes. */
    static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static BleManager instance;
    private final Context context;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;
    private int connectionState = BluetoothProfile.STATE_DISCONNECTED;

    private BleManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BleManager getInstance(Context context) {
        if (instance == null) {
            instance = new BleManager(context);
        }
        return instance;
    }

    /** A link can't outlive the adapter: with Bluetooth off or missing, it is closed. */
    public static void updateBluetoothState(Context context) {
        BluetoothAdapter adapter = MyApplication.getBluetoothAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            getInstance(context).disconnect();
        }
    }

    /** Links to the tracker whose address is kept. */
    public void connect() {
        connect(BleState.getString(context, "address"), MyApplication.getBluetoothAdapter());
    }

    /** Drops any current link and connects to the device at address. */
    public synchronized void connect(String address, BluetoothAdapter adapter) {
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return;
        }
        disconnect();
        connectionState = BluetoothProfile.STATE_CONNECTING;
        gatt = adapter.getRemoteDevice(address).connectGatt(context, false, new BleGattCallback(this));
    }

    public synchronized void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
            characteristic = null;
        }
        connectionState = BluetoothProfile.STATE_DISCONNECTED;
    }

    /** Writes data once the serial characteristic is found; noResponse asks for no acknowledgement. */
    public synchronized void write(byte[] data, boolean noResponse) {
        if (gatt == null || characteristic == null) {
            return;
        }
        characteristic.setWriteType(noResponse ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        characteristic.setValue(data);
        gatt.writeCharacteristic(characteristic);
    }

    /** The BluetoothProfile state of the link (2 connected) as the GATT callback last told it. */
    public synchronized int getConnectionState(Context context) {
        return connectionState;
    }

    synchronized void onConnectionStateChange(BluetoothGatt changed, int state) {
        if (changed != gatt) {
            return;
        }
        connectionState = state;
        if (state == BluetoothProfile.STATE_CONNECTED) {
            gatt.discoverServices();
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_STATE).putExtra("state", state));
    }

    synchronized void onServicesDiscovered(BluetoothGatt discovered) {
        BluetoothGattService service = discovered == gatt ? gatt.getService(SERVICE_UUID) : null;
        characteristic = service == null ? null : service.getCharacteristic(CHARACTERISTIC_UUID);
        if (characteristic == null) {
            return;
        }
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    void onDataReceived(byte[] data) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_DATA).putExtra("data", data));
    }
}
