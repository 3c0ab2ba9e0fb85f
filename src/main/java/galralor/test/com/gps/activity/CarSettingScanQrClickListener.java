/*
 * Opens the MipcaActivityCapture scan screen with startActivityForResult. The scan result comes
 * back to the activity's onActivityResult under request code 1.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

class CarSettingScanQrClickListener implements View.OnClickListener {
  final CarSettingActivity activity;

  CarSettingScanQrClickListener(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.activity, MipcaActivityCapture.class);
    // FLAG_ACTIVITY_CLEAR_TOP: an existing scan screen is reused instead of stacked.
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The scan screen receives the extra "saoma" as the string "1".
    localIntent.putExtra("saoma", "1");
    this.activity.startActivityForResult(localIntent, 1);
  }
}
