/*
 * Runs when the user confirms pairing. It shows the loading dialog, starts a BLE connection to the
 * chosen address, and records that address in BleState storage and MyApplication. It then marks
 * BleState as waiting and arms a 15 s connection timeout.
 */
package ixlarex.test.com.gps.ble;

import android.content.DialogInterface;

import ixlarex.test.com.gps.application.MyApplication;

import java.util.Timer;

class PairConfirmListener implements DialogInterface.OnClickListener {
    final DeviceClickListener parent;
    final BluetoothDeviceInfo device;

    PairConfirmListener(DeviceClickListener parent, BluetoothDeviceInfo device) {
        this.parent = parent;
        this.device = device;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogManager.showDialog("", parent.activity);
        parent.activity.deviceAddress = device.getAddress();
        BleManager.getInstance(parent.activity).connect(parent.activity.deviceAddress, MyApplication.getBluetoothAdapter());
        BleState.saveString(parent.activity.context, "address", parent.activity.deviceAddress);
        System.out.println("" + parent.activity.deviceAddress);
        MyApplication.pairedDeviceAddress = parent.activity.deviceAddress;
        BleState.waiting = true;
        // started is reset before the timer is armed, so the timeout acts unless something sets
        // started to true within 15000 ms.
        parent.activity.started = false;
        // Any earlier timeout is cancelled first, so only one ConnectTimeoutTask is pending.
        parent.activity.cancelTimeout();
        parent.activity.timeoutTimer = new Timer();
        parent.activity.timeoutTimer.schedule(new ConnectTimeoutTask(parent.activity), 15000);
    }
}
