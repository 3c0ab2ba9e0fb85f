/*
 * Cancel callback for the free-text model dialog opened from the "其他" choice; it does nothing, so
 * no model is stored.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogCallback;

class CarSettingOtherInputCancelListener implements DialogCallback {
    final CarSettingOtherItemConfirmListener parent;

    CarSettingOtherInputCancelListener(CarSettingOtherItemConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAction(View dialogView, View actionView) {
    }
}
