package ixlarex.test.com.gps.ble.protocol;

/**
 * Where the next field of a frame starts; PacketDecoder moves it past each field it reads.
 */
public class ProtocolReader {
    int offset;

    public ProtocolReader(int offset) {
        this.offset = offset;
    }

    public int nextOffset() {
        return offset;
    }
}
