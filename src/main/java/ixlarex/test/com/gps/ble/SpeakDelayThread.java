/*
 * After a 5 s sleep on its own thread, turns the parser's current voice player back on and plays
 * the delay prompt when the player reports ready.
 */
package ixlarex.test.com.gps.ble;

import android.os.SystemClock;

import galralor.test.com.gps.R;

class SpeakDelayThread extends Thread {
    final BleFrameParser parser;

    SpeakDelayThread(BleFrameParser parser) {
        this.parser = parser;
    }

    @Override
    public void run() {
        SystemClock.sleep(5000);
        parser.voicePlayer.setEnabled(true);
        if(parser.voicePlayer.isReady()) {
            parser.voicePlayer.play(R.raw.delay);
        }
    }
}
