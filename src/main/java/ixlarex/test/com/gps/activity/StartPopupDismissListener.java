package ixlarex.test.com.gps.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * When the popup is dismissed, restore full window opacity to undo the dim effect.
 */
class StartPopupDismissListener implements PopupWindow.OnDismissListener {
  final StartActivity activity;

  StartPopupDismissListener(StartActivity startactivity) {
    super();
    activity = startactivity;
  }

  @Override
  public void onDismiss() {
    // Calling dismiss from inside the dismiss callback repeats a dismissal that has already
    // happened.
    activity.popupWindow.dismiss();
    WindowManager.LayoutParams layoutparams = activity.getWindow().getAttributes();
    layoutparams.alpha = 1.0F;
    activity.getWindow().setAttributes(layoutparams);
  }
}
