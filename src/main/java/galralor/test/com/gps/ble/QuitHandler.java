/*
 * Applies pairing events on the handler's thread. Success and failure both close the loading
 * dialog and show a toast, and only success finishes the screen. A scan result is added and shown
 * only when no listed device shares its address, and unknown codes do nothing.
 */
package galralor.test.com.gps.ble;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * The pairing screen's messages: 1 paired, 2 a device found by the scan (obj), 4 pairing failed.
 */
class QuitHandler extends Handler {
    final QuitActivity activity;

    QuitHandler(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                LoadingDialogHolder.dismissDialog();
                Toast.makeText(activity, "配对成功", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            case 2:
                BleDeviceInfo found = (BleDeviceInfo) msg.obj;
                // Repeated sightings of one address are dropped here, and the return also skips
                // notifyDataSetChanged.
                for (BleDeviceInfo device : activity.devices) {
                    if (device.getAddress().equals(found.getAddress())) {
                        return;
                    }
                }
                activity.devices.add(found);
                activity.adapter.notifyDataSetChanged();
                break;
            case 4:
                LoadingDialogHolder.dismissDialog();
                Toast.makeText(activity, "连接失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
