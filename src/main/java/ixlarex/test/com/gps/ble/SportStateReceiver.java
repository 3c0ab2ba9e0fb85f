/*
 * Receives broadcasts for its activity. It matches each intent's action against a data action and
 * against BleManager.ACTION_CONNECTION_STATE, and reads the extra that belongs to that action.
 */
package ixlarex.test.com.gps.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SportStateReceiver extends BroadcastReceiver {
    final QuitActivity activity;

    SportStateReceiver(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("ixlarex.myapplication.com.carbaobiao.DATA".equals(intent.getAction())) {
            intent.getByteArrayExtra("data");
        }

        BleManager.getInstance(activity);
        if (BleManager.ACTION_CONNECTION_STATE.equals(intent.getAction())) {
            // SPORT_STATE defaults to 0 when the intent lacks it.
            switch (intent.getIntExtra("SPORT_STATE", 0)) {
            }
        }
    }
}
