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
        parent.activity.message = device.getAddress();
        BleManager.getInstance(parent.activity).connect(parent.activity.message, MyApplication.getBluetoothAdapter());
        BleState.saveString(parent.activity.context, "address", parent.activity.message);
        System.out.println("" + parent.activity.message);
        MyApplication.C = parent.activity.message;
        BleState.waiting = true;
        parent.activity.started = false;
        parent.activity.cancelTimeout();
        parent.activity.timeoutTimer = new Timer();
        parent.activity.timeoutTimer.schedule(new ConnectTimeoutTask(parent.activity), 15000);
    }
}
