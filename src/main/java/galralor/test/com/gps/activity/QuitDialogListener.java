/*
 * Dialog button listener on MainActivity that starts QuitActivity and then releases the BLE
 * manager for the activity's context. startActivity only queues the launch, so the release runs
 * before QuitActivity starts.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;

import galralor.test.com.gps.ble.BleManager;
import galralor.test.com.gps.ble.QuitActivity;

class QuitDialogListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  QuitDialogListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(activity.getActivity(), QuitActivity.class);
    activity.getActivity().startActivity(intent);
    BleManager.getInstance(activity.context).release();
  }
}
