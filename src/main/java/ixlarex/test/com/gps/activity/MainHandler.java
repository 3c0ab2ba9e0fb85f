/*
 * Handler for the main activity with two message codes. Message 1 starts a thread running an empty
 * body, but only when the application holds a BLE device. Message 5 sends the escape sequence
 * through the activity and posts a reset of BleState.busy to run one second later on the
 * activity's handler.
 */
package ixlarex.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.BluetoothAddressHelper;

class MainHandler extends Handler{
    final GpsMainActivity activity;

    MainHandler(GpsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (MyApplication.getBleDevice() != null) {
                    new Thread(new EmptyRunnable(this)).start();
                }
                break;
            case 5:
                activity.sendBytes(BluetoothAddressHelper.escapeSequence);
                activity.handler.postDelayed(new ClearBluetoothFlagDelayRunnable(this), 1000);//主消息队列 在延时1.0秒后 将Runnable加入消息运行队列
                break;
        }
        super.handleMessage(msg);
    }
}
