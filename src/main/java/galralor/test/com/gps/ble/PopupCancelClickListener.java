/*
 * Closes the QuitActivity's popup window on click; popupWindow is read at click time, so it must
 * be set by then.
 */
package galralor.test.com.gps.ble;

import android.view.View;

class PopupCancelClickListener implements View.OnClickListener {
    final QuitActivity activity;

    PopupCancelClickListener(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
