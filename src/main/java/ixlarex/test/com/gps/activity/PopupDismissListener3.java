/*
 * Runs whenever the popup is dismissed by any route, such as an outside touch or the back key, not
 * only the close button, and sets the window alpha back to 1.0.
 */
package ixlarex.test.com.gps.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener3 implements PopupWindow.OnDismissListener {
    final MyNaviActivity activity;

    PopupDismissListener3(MyNaviActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDismiss()
    {
        activity.popupWindow.dismiss();
        WindowManager.LayoutParams layoutparams = activity.getWindow().getAttributes();
        layoutparams.alpha = 1.0F;
        activity.getWindow().setAttributes(layoutparams);
    }
}
