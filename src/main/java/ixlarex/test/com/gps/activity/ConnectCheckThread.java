/*
 * Checks the Bluetooth link on its own thread. When BleManager reports state 2, it cancels and
 * clears the activity's reconnect timer; otherwise it starts a ConnectThread to the saved address.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.ble.BleManager;

class ConnectCheckThread extends Thread {
    final ConnectTimerTask task;
    final String address;

    ConnectCheckThread(ConnectTimerTask connectTimerTask, String str) {
        super();
        this.task = connectTimerTask;
        this.address = str;
    }

    @Override
    public void run() {
        System.out.println(" ConnectctTimerTask");
        if (BleManager.getInstance(this.task.activity).getConnectionState(this.task.activity) == 2) {
            if (this.task.activity.timer != null) {
                this.task.activity.timer.cancel();
                // Setting the field to null lets DisconnectTimerTask create a new timer later.
                this.task.activity.timer = null;
            }
        } else {
            new ConnectThread(this).start();
        }
    }
}
