/*
 * Dialog button listener for the walking route screen that only dismisses its dialog, leaving the
 * activity's state unchanged.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class WalkRouteDismissListener implements DialogInterface.OnClickListener {
  final WalkRouteCalculateActivity activity;

  WalkRouteDismissListener(WalkRouteCalculateActivity walkroutecalculateactivity) {
    super();
    activity = walkroutecalculateactivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
