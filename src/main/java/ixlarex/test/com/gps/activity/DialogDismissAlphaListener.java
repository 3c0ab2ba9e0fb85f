/*
 * Closes the activity's popup and restores the window to full opacity.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;

class DialogDismissAlphaListener implements android.view.View.OnClickListener {
    final CarSettingActivity activity;

    DialogDismissAlphaListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Setting alpha to 1.0f makes the window fully opaque again, so a window dimmed for the
        // popup returns to normal.
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }
}
