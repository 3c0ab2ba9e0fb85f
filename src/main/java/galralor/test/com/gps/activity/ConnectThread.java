/*
 * One reconnect attempt started by ReconnectTimerTask. If the connection state is not 2, it starts
 * ConnectRunThread; otherwise it cancels the shared retry timer.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.ble.BleManager;

class ConnectThread extends Thread {

    final ReconnectTimerTask task;
    final String address;

    ConnectThread(ReconnectTimerTask task,  String address) {
        this.task = task;
        this.address = address;
    }

    @Override
    public void run() {
        System.out.println(" ConnectctTimerTask");
        // State 2 means connected, so the retry timer is no longer needed
        if((BleManager.getInstance(this.task.activity).getConnectionState(this.task.activity)) != 2) {
            new ConnectRunThread(this).start();
        } else if(this.task.activity.timer != null) {
            this.task.activity.timer.cancel();
            // Clearing the field lets BluetoothStateReceiver or RestartTimeoutTask start a new
            // timer on the next disconnect.
            this.task.activity.timer = null;
        };
    }

}
