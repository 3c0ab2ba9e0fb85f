package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.SplashCountDownTimer;
import android.view.View;

/**
 * Decides what the splash screen shows once it is ready.
 */
class StartActivityLaunchRunnable implements Runnable {
  final StartActivity activity;

  StartActivityLaunchRunnable(StartActivity startactivity) {
    super();
    activity = startactivity;
  }

  @Override
  public void run() {
    // Without a logo bitmap, or before the privacy text is accepted, there is no countdown. Users
    // who already accepted it ("Privacy" == "1") go straight on; all others see the popup.
    boolean accepted = PrefsHelper.getInstance().getString("Privacy", "").equals("1");
    if (activity.logoBitmap == null || !accepted) {
      if (accepted) {
        activity.goToMainOrLogin();
      } else {
        activity.showPopup();
      }
    } else {
      // Show the logo and an enabled skip button.
      activity.rechargeRecordImage.setVisibility(View.INVISIBLE);
      activity.exitLoginImage.setImageBitmap(activity.logoBitmap);
      activity.exitLoginImage.setVisibility(View.VISIBLE);
      activity.filterEditButton.setVisibility(View.VISIBLE);
      activity.filterEditButton.setEnabled(true);
      // 4000 ms countdown ticking every 1000 ms, so four ticks are shown on the skip button.
      activity.utilHelper = new SplashCountDownTimer(4000L, 1000L, activity.filterEditButton);
      activity.utilHelper.start();
    }
  }
}
