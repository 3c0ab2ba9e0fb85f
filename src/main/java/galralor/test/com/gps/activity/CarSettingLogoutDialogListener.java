/*
 * Dialog button handler for logging out on the device only. It starts LoginActivity, blanks
 * memberId in PreferenceStore and finishes the current activity.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;

import galralor.test.com.gps.utils.PreferenceStore;

class CarSettingLogoutDialogListener implements DialogInterface.OnClickListener {
  final CarSettingActivity activity;

  CarSettingLogoutDialogListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent(this.activity, LoginActivity.class);
    this.activity.startActivity(localIntent);
    // Only memberId is blanked here. sessionId and imei keep their values, unlike in
    // CarSettingLogoutResponseCallback.
    PreferenceStore.getInstance().putString("memberId", "");
    this.activity.finish();
  }
}
