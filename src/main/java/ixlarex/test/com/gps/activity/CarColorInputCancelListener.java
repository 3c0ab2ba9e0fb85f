/*
 * Cancel callback for the free-text colour dialog opened by CarColorItemClickListener; its body is
 * empty, so cancelling stores no colour.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import ixlarex.test.com.gps.utils.DialogCallback;

class CarColorInputCancelListener implements DialogCallback {
    final CarColorItemClickListener parent;

    CarColorInputCancelListener(CarColorItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAction(View dialogView, View actionView) {
    }
}
