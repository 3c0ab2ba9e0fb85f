package ixlarex.test.com.gps.ble.protocol;

/**
 * Reads the tracker's frames field by field, big-endian and unsigned: a byte, a 2-byte int, a
 * 4-byte long (the 13-byte status frame reads 1+2+1+1+1+1+4+2). Each read starts at offset and
 * moves reader past the field; a field that runs past the end of the frame reads -1 and leaves
 * reader where it was.
 */
public class PacketDecoder {

    private static long read(byte[] frame, int offset, ProtocolReader reader, int size) {
        if (offset < 0 || offset + size > frame.length) {
            return -1;
        }
        long value = 0;
        for (int i = offset; i < offset + size; i++) {
            value = value << 8 | frame[i] & 0xFF;
        }
        reader.offset = offset + size;
        return value;
    }

    public static short readByte(byte[] frame, int offset, ProtocolReader reader) {
        return (short) read(frame, offset, reader, 1);
    }

    /** The frame's first field, its kind. */
    public static long readHeader(byte[] frame, int offset, ProtocolReader reader) {
        return read(frame, offset, reader, 1);
    }

    public static int readInt(byte[] frame, int offset, ProtocolReader reader) {
        return (int) read(frame, offset, reader, 2);
    }

    public static long readLong(byte[] frame, int offset, ProtocolReader reader) {
        return read(frame, offset, reader, 4);
    }
}
