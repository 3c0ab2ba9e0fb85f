/*
 * Closes the activity's popup and sets the window alpha back to 1.0. The attributes must be
 * written back with setAttributes for the new alpha to take effect.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;

class PopupCloseClickListener2 implements android.view.View.OnClickListener {
    final MyNaviActivity activity;

    PopupCloseClickListener2(MyNaviActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.popupWindow.dismiss();
        WindowManager.LayoutParams layoutparams = activity.getWindow().getAttributes();
        layoutparams.alpha = 1.0F;
        activity.getWindow().setAttributes(layoutparams);
    }
}
