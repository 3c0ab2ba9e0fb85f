package galralor.test.com.gps.ble.codec;

/**
 * Read position of a frame being decoded by FrameCipher; each read moves it on.
 */
public class CipherState {
    private int index;

    public CipherState(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    void setIndex(int index) {
        this.index = index;
    }
}
