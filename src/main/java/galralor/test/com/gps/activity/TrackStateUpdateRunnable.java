/*
 * Applies one track broadcast to the tracking screen. It shows the moving or still state, and when
 * the broadcast's newtime differs from the activity's lastTime, it posts the position to the
 * activity's handler. Because it sets view text, it has to run on the main thread.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

class TrackStateUpdateRunnable implements Runnable {

    final String state;
    final String latitude;
    final String longitude;
    final Intent intent;
    final TrackSportReceiver outer;
    TrackStateUpdateRunnable(TrackSportReceiver outer,Intent intent,String state,String latitude,String longitude){
        this.outer = outer;
        this.intent = intent;
        this.state = state;
        this.latitude = latitude;
        this.longitude = longitude;
    }
    @Override
    public void run() {
        String newTime = intent.getStringExtra("newtime");
        String localState = intent.getStringExtra("localState");
        String speed = intent.getStringExtra("speed");
        // Only the exact string "0" shows still, and every other state, including an empty one,
        // shows moving.
        if (state.equals("0")) {
            outer.activity.mNowState.setText("当前状态: 静止中");
        } else {
            outer.activity.mNowState.setText("当前状态: 运动中");
        }
        System.out.println("setInstructMain时间： 旧时间 "+outer.activity.lastTime+" 新时间： "+newTime+"  "+latitude+" "+longitude);
        // 时间变化时才通知更新位置
        if(!outer.activity.lastTime.equals(newTime)){
            Message message = outer.activity.handler.obtainMessage( 70);
            Bundle bundle = new Bundle();
            bundle.putString("latitude",latitude);
            bundle.putString("longitude",longitude);
            bundle.putString("localState",localState);
            bundle.putString("speed",speed);
            message.setData(bundle);
            message.sendToTarget();
            // lastTime is updated only after sending. A repeat broadcast with the same newtime
            // therefore refreshes the text but posts no second message 70.
            outer.activity.lastTime = newTime;
        }

    }
}
