/*
 * Dismiss listener for the splash popup that makes the window fully opaque again and finishes the
 * activity unless the Privacy flag is already "1".
 */
package ixlarex.test.com.gps.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

import ixlarex.test.com.gps.utils.PrefsHelper;

class StartPopupDismissListener implements PopupWindow.OnDismissListener {
  final StartActivity activity;

  StartPopupDismissListener(StartActivity startactivity) {
    super();
    activity = startactivity;
  }

  @Override
  public void onDismiss() {
    activity.popupWindow.dismiss();
    WindowManager.LayoutParams layoutparams = activity.getWindow().getAttributes();
    layoutparams.alpha = 1.0F;
    activity.getWindow().setAttributes(layoutparams);
    // Back closes the popup unanswered; the splash then closes, as with the close button.
    if (!PrefsHelper.getInstance().getString("Privacy", "").equals("1")) {
      // The agree button saves "1" before it dismisses the popup, so after agreeing this check
      // fails and the activity stays open to go on to main or login.
      activity.finish();
    }
  }
}
