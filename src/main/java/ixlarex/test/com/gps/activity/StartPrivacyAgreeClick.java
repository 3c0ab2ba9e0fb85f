package ixlarex.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;

import ixlarex.test.com.gps.utils.PrefsHelper;

/**
 * Agreeing to the privacy text stores "Privacy" = "1", so later starts skip the popup.
 */
class StartPrivacyAgreeClick implements View.OnClickListener {
  final StartActivity activity;

  StartPrivacyAgreeClick(StartActivity startactivity) {
    super();
    activity = startactivity;
  }

  @Override
  public void onClick(View view) {
    activity.popupWindow.dismiss();
    WindowManager.LayoutParams layoutparams = activity.getWindow().getAttributes();
    layoutparams.alpha = 1.0F;
    activity.getWindow().setAttributes(layoutparams);
    // The flag must be saved before navigating, so it persists even if this activity is finished.
    PrefsHelper.getInstance().putString("Privacy", "1");
    activity.goToMainOrLogin();
  }
}
