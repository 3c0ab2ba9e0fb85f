/*
 * Caches the single text view of a car-setting row so getView can reuse it.
 */
package galralor.test.com.gps.adapter;

import android.widget.TextView;

class CarSettingViewHolder {
    TextView label;
}
