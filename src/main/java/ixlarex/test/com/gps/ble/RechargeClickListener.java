/*
 * Closes the pairing screen's popup menu on click, so popupWindow must be created before this
 * listener can fire.
 */
package ixlarex.test.com.gps.ble;

import android.view.View;

/**
 * The menu's cancel item: closes the menu.
 */
class RechargeClickListener implements View.OnClickListener {
    final QuitActivity activity;

    RechargeClickListener(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
