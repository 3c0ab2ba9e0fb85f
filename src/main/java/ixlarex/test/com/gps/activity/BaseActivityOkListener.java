package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * Dialog positive button that forwards to BaseActivity.openAppSettings(), whichever button index
 * is passed.
 */
class BaseActivityOkListener implements DialogInterface.OnClickListener {
  final BaseActivity activity;

  BaseActivityOkListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.openAppSettings();
  }
}
