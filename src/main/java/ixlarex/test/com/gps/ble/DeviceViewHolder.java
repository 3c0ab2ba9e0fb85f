/*
 * Holds the name, icon, signal, distance and time views of one device list row.
 */
package ixlarex.test.com.gps.ble;

import android.widget.ImageView;
import android.widget.TextView;

class DeviceViewHolder {
    TextView nameText;
    ImageView iconView;
    TextView signalText;
    TextView distanceText;
    TextView timeText;
}
