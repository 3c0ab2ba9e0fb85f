/*
 * Close button for the activity's popup: it dismisses popupWindow and sets the window alpha back
 * to 1, so the activity is drawn at full opacity again.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;

class PopupCloseClickListener2 implements View.OnClickListener {
    private final MyNaviActivity activity;

    PopupCloseClickListener2(MyNaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
