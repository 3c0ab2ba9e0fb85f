package galralor.test.com.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

/**
 * Marks the device as moving and forwards a new location fix to the activity's handler
 * when the reported time has changed.
 */
class InstructUpdateTask implements Runnable {
	final NaviBroadcastReceiver outer;
	final Intent intent;
	final String latitude;
	final String longitude;
	
	InstructUpdateTask(NaviBroadcastReceiver outer, Intent intent, 
			String latitude, String longitude) {
		this.outer = outer;
		this.intent = intent;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	@Override
	public void run() {
		String newTime = intent.getStringExtra("newtime");
		String localState = intent.getStringExtra("localState");
		String speed = intent.getStringExtra("speed");
		
		// The status label is set on every run, even when the timestamp is unchanged and nothing
		// is forwarded.
		outer.activity.stateText.setText("当前状态: 运动中");
		
		System.out.println("setInstructMain时间： 旧时间 "
				+ MyNaviActivity.recordTime + " 新时间： "
				+ newTime + "  " + latitude + " " + longitude);
		
		// Only send location if the timestamp changed
		if (!MyNaviActivity.recordTime.equals(newTime)) {
			Message msg = outer.activity.dataHandler.obtainMessage(70);
			Bundle dat = new Bundle();
			dat.putString("latitude", latitude);
			dat.putString("longitude", longitude);
			dat.putString("localState", localState);
			dat.putString("speed", speed);
			msg.setData(dat);
			msg.sendToTarget();
			// Updated only after the message is sent, so the next intent with the same time is
			// dropped.
			MyNaviActivity.recordTime = newTime;
		}
	}
}
