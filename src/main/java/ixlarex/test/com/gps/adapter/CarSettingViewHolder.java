/*
 * Holds a settings row's two text views plus the adapter that created it.
 */
package ixlarex.test.com.gps.adapter;

import android.widget.TextView;

class CarSettingViewHolder {
    TextView noText;

    TextView yesText;

    final CarSettingAdapter owner;
    CarSettingViewHolder(CarSettingAdapter owner) {
        this.owner = owner;
    }
}
