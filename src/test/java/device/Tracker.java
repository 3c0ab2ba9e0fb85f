package device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the tracker's Bluetooth side, a device, played through Robolectric's Bluetooth shadows: it answers
 * the app's LE scans, accepts the app's GATT connection with its serial service (one characteristic that notifies
 * and takes writes), keeps what the app writes, and sends frames as notifications once the app has switched them
 * on. What the device does reaches the app later on the main looper, as it would from the radio.
 */
public class Tracker extends BluetoothGattCallback {
    static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    static final UUID SERIAL = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    /** What the app wrote, in order. */
    public final List<byte[]> written = new CopyOnWriteArrayList<>();
    /** In range: it takes connections. */
    public boolean inRange = true;
    /** Each connection the app opened to it. */
    public final List<BluetoothGatt> links = new CopyOnWriteArrayList<>();
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic serial;
    private volatile boolean notifying;
    private final Handler radio = new Handler(Looper.getMainLooper());

    public Tracker(String address, String name) {
        device = adapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** The phone's adapter, the one each variant's MyApplication.getBluetoothAdapter() gives. */
    private static BluetoothAdapter adapter() {
        return RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    }

    /** Advertises once, as the app's running LE scans hear it at this signal strength. */
    public void advertise(int rssi) {
        BluetoothAdapter adapter = adapter();
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            scan.onLeScan(device, rssi, new byte[0]);
        }
    }

    /** Sends a frame to the app if the link is up and the app listens. */
    public void send(byte... frame) {
        radio.post(() -> {
            BluetoothGatt link = link();
            if (link != null && notifying) {
                app.onCharacteristicChanged(link, serial, frame.clone());
            }
        });
    }

    /** The open connection, or null. */
    public BluetoothGatt link() {
        BluetoothGatt last = links.isEmpty() ? null : links.get(links.size() - 1);
        return last != null && shadowOf(last).isConnected() ? last : null;
    }

    private void accept(BluetoothGatt gatt) {
        links.add(gatt);
        if (!inRange) {
            return;
        }
        serial = new BluetoothGattCharacteristic(SERIAL, BluetoothGattCharacteristic.PROPERTY_NOTIFY
                | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        serial.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(serial);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(serial);
        app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(this);
        notifying = false;
        radio.post(() -> shadowOf(gatt).notifyConnection(device.getAddress()));
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        app.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        app.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        app.onDescriptorWrite(gatt, descriptor, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        written.add(characteristic.getValue().clone());
        app.onCharacteristicWrite(gatt, characteristic, status);
    }
}
