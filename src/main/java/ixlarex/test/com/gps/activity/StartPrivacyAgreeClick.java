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
    // The flag must be saved before the popup closes, as its dismiss listener reads it.
    PrefsHelper.getInstance().putString("Privacy", "1");
    activity.popupWindow.dismiss();
    WindowManager.LayoutParams layoutparams = activity.getWindow().getAttributes();
    layoutparams.alpha = 1.0F;
    activity.getWindow().setAttributes(layoutparams);
    activity.goToMainOrLogin();
  }
}
