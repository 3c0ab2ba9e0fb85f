/*
 * Cancel callback for the free-text model dialog; its body is empty, so cancelling changes neither
 * carInfo nor the model label.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogCallback;

class CarModelInputCancelListener implements DialogCallback {
    final CarSettingActivity activity;

    CarModelInputCancelListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(View dialogView, View actionView) {
    }
}
