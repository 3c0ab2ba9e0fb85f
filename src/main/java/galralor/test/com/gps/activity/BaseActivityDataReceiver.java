/*
 * Broadcast receiver that routes three intent actions to a BaseActivity: a byte payload goes to
 * onDataReceived, an integer state to onStatusChanged, and Bluetooth adapter changes to
 * onErrorChanged.
 */
package galralor.test.com.gps.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import galralor.test.com.gps.application.MyApplication;

class BaseActivityDataReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    BaseActivityDataReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context arg0, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "ixlarex.myapplication.com.carbaobiao.DATA": {
                byte[] data = intent.getByteArrayExtra("data");
                activity.onDataReceived(data);
            }
            break;
            case "ixlarex.myapplication.com.carbaobiao.STATE": {
                // A state broadcast without the "state" extra reports 0.
                int state = intent.getIntExtra("state", 0);
                activity.onStatusChanged(state);
            }
            break;

            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // The value comes from the shared adapter when onReceive runs, not from the
                // broadcast's extras.
                int state = MyApplication.getBluetoothAdapter().getState();
                activity.onErrorChanged(state);
            default:
                break;
        }
    }
}
