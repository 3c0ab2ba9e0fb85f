package galralor.test.com.gps.ble;

import galralor.test.com.gps.utils.PreferenceStore;

/**
 * Handles a packet received while the pairing screen is open: the device's first status packet
 * ends a pairing in progress, and its address becomes the one the app reconnects to.
 */
class WriteThread extends Thread {
    final QuitActivity activity;
    final byte[] data;

    WriteThread(QuitActivity activity, byte[] data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        BlePacketParser parser = new BlePacketParser(data, activity, activity.deviceAddress, activity);
        if (BleState.pairing && parser.parseStatusPacket()) {
            BleState.pairing = false;
            activity.connectCancelled = true;
            activity.cancelTimeout();
            PreferenceStore.getInstance().putString("address", activity.deviceAddress);
            activity.handler.obtainMessage(1).sendToTarget();
        }
    }
}
