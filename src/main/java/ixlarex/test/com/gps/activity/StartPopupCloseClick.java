/*
 * Close button on the splash popup: it dismisses the popup, makes the window fully opaque again
 * with alpha 1.0 and finishes the splash activity, so neither main nor login is opened.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;

class StartPopupCloseClick implements View.OnClickListener {
  final StartActivity activity;

  StartPopupCloseClick(StartActivity startactivity) {
    super();
    activity = startactivity;
  }

  @Override
  public void onClick(View view) {
    activity.popupWindow.dismiss();
    WindowManager.LayoutParams layoutparams = activity.getWindow().getAttributes();
    layoutparams.alpha = 1.0F;
    activity.getWindow().setAttributes(layoutparams);
    activity.finish();
  }
}
