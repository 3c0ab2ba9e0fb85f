package galralor.test.com.gps.ble;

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
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
