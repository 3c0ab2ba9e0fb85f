/*
 * Runs each message on the thread that built it, since the handler is created with no Looper, and
 * drives the pairing screen's dialog, toasts and device list. Case 2 merges scan results by
 * address, so each device appears once and a repeat sighting only refreshes its signal strength.
 */
package ixlarex.test.com.gps.ble;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * The pairing screen's messages: 1 paired, 2 a device heard by the scan (obj), 4 no link.
 */
class ScanHandler extends Handler {
    final QuitActivity activity;

    ScanHandler(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // There is no default case, so any code other than 1, 2 and 4 is dropped without effect.
        switch (msg.what) {
            case 1:
                DialogManager.dismissDialog();
                Toast.makeText(activity, "配对成功", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            case 2:
                BluetoothDeviceInfo found = (BluetoothDeviceInfo) msg.obj;
                // This is a linear search by address. A match updates the rssi and returns before
                // the add below, keeping one entry per address.
                for (BluetoothDeviceInfo device : activity.devices) {
                    if (device.getAddress().equals(found.getAddress())) {
                        device.setRssi(found.getRssi());
                        activity.deviceAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                // The device is new, so it is appended and the adapter is told to redraw.
                activity.devices.add(found);
                activity.deviceAdapter.notifyDataSetChanged();
                break;
            case 4:
                DialogManager.dismissDialog();
                Toast.makeText(activity, "连接失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
