/*
 * Runs whenever the popup is dismissed and sets the activity window's alpha back to 1, so the
 * screen is left at full opacity however the popup was closed.
 */
package galralor.test.com.gps.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener3 implements PopupWindow.OnDismissListener {
    private final MyNaviActivity activity;

    PopupDismissListener3(MyNaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupWindow.dismiss();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
