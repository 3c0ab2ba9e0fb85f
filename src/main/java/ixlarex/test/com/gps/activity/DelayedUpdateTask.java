/*
 * Runs one second after NaviStateReceiver sees the moving state and marks the status button as
 * moving. Only when the broadcast's newtime differs from the static MyNaviActivity.timeText does
 * it post message 70 with position, state and speed, then remember newtime.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

class DelayedUpdateTask implements Runnable {
    final NaviStateReceiver receiver;
    final Intent intent;
    final String latitude;
    final String longitude;

    DelayedUpdateTask(NaviStateReceiver receiver, Intent intent, String latitude, String longitude) {
        this.receiver = receiver;
        this.intent = intent;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void run() {
        // Extras are read from the captured Intent when the task runs, not when it was scheduled.
        String newtime = intent.getStringExtra("newtime");
        String localState = intent.getStringExtra("localState");
        String speed = intent.getStringExtra("speed");
        receiver.activity.navigateBarButton.setText("当前状态: " + "运动中");
        System.out.println("setInstructMain时间： " + "旧时间 " + MyNaviActivity.timeText + " 新时间： " + newtime + "  " + latitude + " " + longitude);
        // Repeated timestamps are dropped: with timeText "A" and newtime "B", one message is sent
        // and "B" is stored; a later run that also carries "B" sends nothing.
        if (!MyNaviActivity.timeText.equals(newtime)) {
            Message msg = receiver.activity.messageHandler.obtainMessage(70);
            Bundle data = new Bundle();
            data.putString("latitude", latitude);
            data.putString("longitude", longitude);
            data.putString("localState", localState);
            data.putString("speed", speed);
            msg.setData(data);
            msg.sendToTarget();
            MyNaviActivity.timeText = newtime;
        }
    }
}
