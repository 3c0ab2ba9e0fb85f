package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.utils.DialogInitCallback;

/**
 * The nickname dialog needs no set-up: its edit box is already held by the activity.
 */
class EmptyViewClickListener implements DialogInitCallback {
    final CarUserActivity activity;

    EmptyViewClickListener(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(View contentView) {
    }
}
