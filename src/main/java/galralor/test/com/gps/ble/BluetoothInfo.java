package galralor.test.com.gps.ble;

import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * The app's commands to the tracker and its replies in the address handshake. Commands are
 * frames of the 0xF3 marker (-13) and a type: type 9 asks for the induction state (the device
 * answers with a frame of the same type, see BleWriteThread); the others carry the same codes as
 * the server's instructions (1 arm, 2 disarm, 3 silent arm, 4 start, 6 seat).
 */
public class BluetoothInfo {
    public static final byte[] commandPrefix = {-13, 9};
    public static final byte[] commandStart = {-13, 1};
    public static final byte[] DISARM_CMD = {-13, 2};
    public static final byte[] SILENT_DEFENSE_CMD = {-13, 3};
    public static final byte[] START_CMD = {-13, 4};
    public static final byte[] CUSHION_CMD = {-13, 6};

    /**
     * Packets of the device's 0xC4 (status) / 0xC5 (fault) header series, see BlePacketParser;
     * ACK_PACKET says the device refuses this phone.
     */
    public static final byte[] TERMINATOR_PACKET = {(byte) 0xC6, 0, 0};
    public static final byte[] ACK_PACKET = {(byte) 0xC7, 0, 0};

    /** Answers a tire packet: '#' and this phone's Bluetooth address. */
    public static byte[] tireReplyCommand(Context context) {
        return addressFrame(context, (byte) 35);
    }

    /** Answers a terminator packet: '3' and this phone's Bluetooth address. */
    public static byte[] terminatorReplyCommand(Context context) {
        return addressFrame(context, (byte) 51);
    }

    private static byte[] addressFrame(Context context, byte code) {
        String address = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE))
                .getAdapter().getAddress();
        String[] parts = address.split(":");
        byte[] frame = new byte[1 + parts.length];
        frame[0] = code;
        for (int i = 0; i < parts.length; i++) {
            frame[i + 1] = (byte) Integer.parseInt(parts[i], 16);
        }
        return frame;
    }
}
