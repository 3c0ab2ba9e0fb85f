package galralor.test.com.gps.ble;

import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * The app's commands to the tracker and its replies in the address handshake. commandPrefix (the
 * 0xF3 marker, -13, and type 9) asks for the induction state; the device answers with a frame of
 * the same type, see BleWriteThread. The other commands and the terminator and ack packets are
 * left empty, as the other variant leaves them.
 */
public class BluetoothInfo {
    public static final byte[] commandPrefix = {-13, 9};
    public static final byte[] commandStart = {};
    public static final byte[] DISARM_CMD = {};
    public static final byte[] SILENT_DEFENSE_CMD = {};
    public static final byte[] START_CMD = {};
    public static final byte[] CUSHION_CMD = {};

    public static final byte[] TERMINATOR_PACKET = {};
    public static final byte[] ACK_PACKET = {};

    /** Answers a tire packet: '#' and this phone's Bluetooth address. */
    public static byte[] tireReplyCommand(Context context) {
        return addressFrame(context, (byte) 35);
    }

    /** Answers a terminator packet: '3' and this phone's Bluetooth address. */
    public static byte[] terminatorReplyCommand(Context context) {
        return addressFrame(context, (byte) 51);
    }

    /** Seven bytes: the code, then the address's six bytes. */
    private static byte[] addressFrame(Context context, byte code) {
        String hex = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE))
                .getAdapter().getAddress().replace(":", "");
        byte[] frame = new byte[7];
        frame[0] = code;
        for (int i = 1; i < frame.length; i++) {
            frame[i] = (byte) Integer.parseInt(hex.substring(2 * i - 2, 2 * i), 16);
        }
        return frame;
    }
}
