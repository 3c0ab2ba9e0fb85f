/*
 * Groups five views as package-visible fields; it holds no logic and fills none of them itself.
 */
package galralor.test.com.gps.ble;

import android.widget.ImageView;
import android.widget.TextView;

class DeviceViewHolder {
    TextView nameView;
    ImageView iconView;
    TextView priceView;
    TextView statusView;
    TextView distanceView;
}
