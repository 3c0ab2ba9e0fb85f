/*
 * Starts pairing with the device chosen in the confirmation dialog. It shows a loading dialog,
 * connects through BleManager, and records the address in BleState storage and on MyApplication.
 * It then arms a fresh 15-second ConnectTimeoutTask.
 */
package galralor.test.com.gps.ble;

import android.content.DialogInterface;

import java.util.Timer;

import galralor.test.com.gps.application.MyApplication;

class PairClickListener implements DialogInterface.OnClickListener {
    final DeviceClickListener outer;
    final BleDeviceInfo device;

    PairClickListener(DeviceClickListener outer, BleDeviceInfo device) {
        this.outer = outer;
        this.device = device;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String loadingHint = "正在配对";
        LoadingDialogHolder.showDialog(loadingHint, outer.activity);

        outer.activity.deviceAddress = device.getAddress();
        BleManager bleManager = BleManager.getInstance(outer.activity);
        bleManager.connect(outer.activity.deviceAddress, MyApplication.getBluetoothAdapter());
        // The address is saved as soon as the connect call is issued, before any result.
        // ConnectTimeoutTask empties it again if the attempt times out.
        BleState.putString(outer.activity.context, "address", outer.activity.deviceAddress);
        System.out.println("保存的地址 " + outer.activity.deviceAddress);
        MyApplication.bleAddress = outer.activity.deviceAddress;

        BleState.pairing = true;
        // Resetting connectCancelled lets the new timeout act. A value left true would make the
        // task skip its cleanup.
        outer.activity.connectCancelled = false;
        // Any earlier timer is cancelled first, so only one timeout is pending. A cancelled Timer
        // cannot schedule again, which is why a new Timer is created each time.
        outer.activity.cancelTimeout();
        outer.activity.timeoutTimer = new Timer();
        outer.activity.timeoutTimer.schedule(new ConnectTimeoutTask(outer.activity), 15000L);
    }
}
