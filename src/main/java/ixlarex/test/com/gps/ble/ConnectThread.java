package ixlarex.test.com.gps.ble;

import ixlarex.test.com.gps.utils.PrefsHelper;

/**
 * Handles a frame that arrives while the pairing screen is open: the tracker's first status or
 * alert frame ends a pairing under way, and its address becomes the one the main screen links to.
 */
class ConnectThread extends Thread {
    final QuitActivity activity;
    final byte[] data;

    ConnectThread(QuitActivity activity, byte[] data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        BleFrameParser parser = new BleFrameParser(data, activity, activity.deviceAddress, activity);
        if (BleState.waiting && (parser.parseStatusFrame() || parser.playAlert(false, false))) {
            BleState.waiting = false;
            activity.started = true;
            activity.cancelTimeout();
            PrefsHelper.getInstance().putString("address", activity.deviceAddress);
            activity.handler.obtainMessage(1).sendToTarget();
        }
    }
}
