/*
 * Dialog button listener for the single route calculation screen that only dismisses the dialog it
 * belongs to, leaving the activity's state untouched.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class SingleRouteDismissListener implements DialogInterface.OnClickListener {
  final SingleRouteCalculateActivity activity;

  SingleRouteDismissListener(SingleRouteCalculateActivity singleroutecalculateactivity) {
    super();
    activity = singleroutecalculateactivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
