/*
 * Broadcast receiver that turns three intent actions into calls on its BaseActivity: Bluetooth
 * adapter state changes, device state changes and incoming device data. Any other action is
 * ignored.
 */
package ixlarex.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ixlarex.test.com.gps.application.MyApplication;

class BaseActivityBluetoothReceiver extends BroadcastReceiver {
  final BaseActivity activity;

  BaseActivityBluetoothReceiver(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    switch (intent.getAction()) {
      case "android.bluetooth.adapter.action.STATE_CHANGED":
        // 蓝牙适配器状态变化
        int state = MyApplication.getBluetoothAdapter().getState();
        // The adapter state is read from the shared adapter in MyApplication, not from the
        // intent's extras.
        activity.onBluetoothStateChanged(state);
        break;
      case "ixlarex.myapplication.com.carbaobiao.STATE":
        // 蓝牙设备状态
        int newState = intent.getIntExtra("state", 0);
        // A missing "state" extra arrives as 0.
        activity.onDeviceStateChanged(newState);
        break;
      case "ixlarex.myapplication.com.carbaobiao.DATA":
        // 接收数据
        byte[] data = intent.getByteArrayExtra("data");
        // getByteArrayExtra returns null when the "data" extra is absent, and the value is passed
        // on as it is.
        activity.onDataReceived(data);
        break;
      default:
        break;
    }
  }
}
