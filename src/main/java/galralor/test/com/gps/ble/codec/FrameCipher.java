package galralor.test.com.gps.ble.codec;

/**
 * Reads the device's frames one field at a time: each field is one byte, returned unsigned
 * (0..255; callers cast to byte to compare with signed values such as the 0xF3 marker, -13).
 */
public class FrameCipher {

    /**
     * Returns the byte at index and moves state past it, or -1 (state unchanged) past the end of
     * the frame.
     */
    public static int readNext(byte[] data, int index, CipherState state) {
        if (index >= data.length) {
            return -1;
        }
        state.setIndex(index + 1);
        return data[index] & 0xFF;
    }
}
