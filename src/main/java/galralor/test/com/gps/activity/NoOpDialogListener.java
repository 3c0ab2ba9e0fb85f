/*
 * Dialog button listener for MainActivity with an empty click body, so pressing the button does
 * nothing beyond what the dialog itself does.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  NoOpDialogListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

  }
}
