package galralor.test.com.gps.ble;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import java.util.Arrays;

import galralor.test.com.gps.R;
import galralor.test.com.gps.ble.codec.CipherState;
import galralor.test.com.gps.ble.codec.FrameCipher;

/**
 * Tells the kinds of packet the device sends apart: status (13 bytes, header 0xC4), tire
 * settings (12 bytes, header 'C'), fault alerts (3 bytes, header 0xC5), and the terminator and
 * ack packets of the address handshake (BluetoothInfo leaves those empty, so none matches).
 */
public class BlePacketParser {
    private final byte[] data;
    private final Context context;

    public BlePacketParser(byte[] data, Context context, String address, Activity activity) {
        this.data = data;
        this.context = context;
    }

    private int header() {
        return (byte) FrameCipher.readNext(data, 0, new CipherState(0));
    }

    public boolean parseTirePacket() {
        return data.length == 12 && header() == 67;
    }

    public boolean isTerminatorPacket() {
        return Arrays.equals(data, BluetoothInfo.TERMINATOR_PACKET);
    }

    public boolean parseStatusPacket() {
        return data.length == 13 && header() == (byte) 0xC4;
    }

    public boolean isAckPacket() {
        return Arrays.equals(data, BluetoothInfo.ACK_PACKET);
    }

    /**
     * A fault alert sets one of the fault bits of its second byte (motor, undervoltage,
     * controller, handlebar, hall sensor) or has 0x20 (brake) as its third. The warning sound plays
     * once when sound is asked for.
     */
    public boolean playAlert(boolean sound, boolean critical) {
        if (data.length != 3 || header() != (byte) 0xC5 || ((data[1] & 0x79) == 0 && data[2] != 0x20)) {
            return false;
        }
        MediaPlayer player = sound ? MediaPlayer.create(context, R.raw.push_warning) : null;
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
        return true;
    }
}
