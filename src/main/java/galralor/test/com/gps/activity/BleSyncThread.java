/*
 * A background thread that sends the BluetoothInfo.commandStart bytes through
 * MainActivity.sendBleCommand, so the send happens off the calling thread.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.ble.BluetoothInfo;

class BleSyncThread extends Thread{

    final MainActivity owner;

    BleSyncThread(MainActivity owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        super.run();

        byte[] commandStartSend = BluetoothInfo.commandStart;
        owner.sendBleCommand(commandStartSend);
    }
}
