/*
 * Skip button listener on the splash screen that moves on to main or login, then stops the running
 * countdown timer.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

class StartActivitySkipClick implements View.OnClickListener {
  final StartActivity activity;

  StartActivitySkipClick(StartActivity startactivity) {
    super();
    activity = startactivity;
  }

  @Override
  public void onClick(View view) {
      activity.goToMainOrLogin();
      activity.utilHelper.cancel();
  }
}
