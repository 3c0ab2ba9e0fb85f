/*
 * Dialog button callback that sets the phone-notification switch back to the stored
 * phone_notification preference, using true when nothing is stored.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

import ixlarex.test.com.gps.utils.PrefsHelper;

class NewsSetPhoneNotificationDialogListener implements DialogInterface.OnClickListener {
  final NewsSetActivity activity;

  NewsSetPhoneNotificationDialogListener(NewsSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.mPhonenotification.setChecked(PrefsHelper.getInstance().getBoolean("phone_notification", true));
  }
}
