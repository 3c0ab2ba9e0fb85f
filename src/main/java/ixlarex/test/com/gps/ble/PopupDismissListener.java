package ixlarex.test.com.gps.ble;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Undoes the dimming of the pairing screen when its menu closes.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final QuitActivity activity;

    PopupDismissListener(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
