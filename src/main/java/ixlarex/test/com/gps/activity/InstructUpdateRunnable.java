/*
 * Updates the tracking screen from a broadcast intent. The state flag passed to the constructor
 * picks one of two state labels. The intent's newtime value is then compared with the last time
 * stored on the screen. Only when they differ does it send message 70 to the screen's handler,
 * carrying the latitude, longitude, localState and speed, and then store the new time.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

class InstructUpdateRunnable implements Runnable {
    final TrackTimeReceiver owner;
    final Intent intent;
    final String state;
    final String latitude;
    final String longitude;

    InstructUpdateRunnable(TrackTimeReceiver trackTimeReceiver, Intent intent2, String state2, String lat, String lon) {
        owner = trackTimeReceiver;
        intent = intent2;
        state = state2;
        latitude = lat;
        longitude = lon;
    }

    @Override
    public void run() {
        String newTime = intent.getStringExtra("newtime");
        String localState = intent.getStringExtra("localState");
        String speed = intent.getStringExtra("speed");
        // Only the exact string "0" selects the first label; any other value selects the second,
        // and a null state throws here.
        if (state.equals("0")) {
            owner.track.mNowState.setText("\u5F53\u524D\u72B6\u6001: \u9759\u6B62\u4E2D");
        } else {
            owner.track.mNowState.setText("\u5F53\u524D\u72B6\u6001: \u8FD0\u52A8\u4E2D");
        }
        System.out.println((new StringBuilder()).append("setInstructMain\u65F6\u95F4\uFF1A \u65E7\u65F6\u95F4 ").append(owner.track.timeText).append(" \u65B0\u65F6\u95F4\uFF1A ").append(newTime).append("  ").append(latitude).append(" ").append(longitude).toString());
        // timeText works as a repeat filter: broadcasts that carry the same newtime as the last
        // one send no message. Example: if timeText is "10:00" and newtime is "10:00", nothing is
        // sent; if newtime is "10:01", one message is sent and timeText becomes "10:01".
        if (!owner.track.timeText.equals(newTime)) {
            Message message = owner.track.handler.obtainMessage(70);
            Bundle bundle = new Bundle();
            bundle.putString("latitude", latitude);
            bundle.putString("longitude", longitude);
            bundle.putString("localState", localState);
            bundle.putString("speed", speed);
            message.setData(bundle);
            message.sendToTarget();
            // Stored only after the message is sent, so the next broadcast with this time is
            // skipped.
            owner.track.timeText = newTime;
        }
    }
}
