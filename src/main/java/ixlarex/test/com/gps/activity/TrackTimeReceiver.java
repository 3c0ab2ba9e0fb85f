package ixlarex.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Live tracking's status receiver: a second after each tracker status it hands the state and
 * position on to the track screen, and shows the status time at once.
 */
class TrackTimeReceiver extends BroadcastReceiver {
    final ActivityTrack track;

    TrackTimeReceiver(ActivityTrack track) {
        this.track = track;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseActivity.ACTION_SPORT_STATE.equals(intent.getAction())) {
            String latitude = intent.getStringExtra("latitude");
            String longitude = intent.getStringExtra("longitude");
            String state = intent.getStringExtra("sport_STATE");
            new Handler().postDelayed(new InstructUpdateRunnable(this, intent, state, latitude, longitude), 1000);

            Message msg = track.handler.obtainMessage(10);
            Bundle data = new Bundle();
            data.putString("newtime", intent.getStringExtra("newtime"));
            msg.setData(data);
            msg.sendToTarget();
        }
    }
}
