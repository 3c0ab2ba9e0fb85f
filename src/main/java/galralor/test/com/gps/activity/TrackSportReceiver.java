/*
 * Receives broadcasts for the track screen. For ACTION_SPORT_STATE it reads latitude, longitude
 * and sport_STATE and schedules TrackStateUpdateRunnable one second later. For every broadcast it
 * also forwards the newtime extra to the activity's handler as message 10.
 */
package galralor.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class TrackSportReceiver extends BroadcastReceiver {

    final ActivityTrack activity;

    TrackSportReceiver(ActivityTrack track) {
        this.activity = track;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseActivity.ACTION_SPORT_STATE.equals(intent.getAction())) {
            final String latitude = intent.getStringExtra("latitude");
            final String longitude = intent.getStringExtra("longitude");
            final String sport_STATE = intent.getStringExtra("sport_STATE");

            // new Handler() attaches to the looper of the thread running onReceive, so the update
            // runnable runs on that thread after 1000 ms.
            Handler handler = new Handler();
            handler.postDelayed(new TrackStateUpdateRunnable(this, intent, sport_STATE, latitude, longitude),1000);
        }

        //下面是处理运动的时长，更新回去
        String newtime = intent.getStringExtra("newtime");
        // This runs for every broadcast, not only ACTION_SPORT_STATE. newtime is null when the extra
        // is absent, and message 10 carries it.
        Message msg = activity.handler.obtainMessage(10);
        Bundle bundle = new Bundle();
        bundle.putString("newtime", newtime);
        msg.setData(bundle);
        msg.sendToTarget();//发送信息

        System.out.println("是否不走这里");
    }
}
