/*
 * Negative button handler for the delete confirmation dialog; its click does nothing, so the
 * dialog simply closes and the row is kept.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class ClearCancelListener implements DialogInterface.OnClickListener {
final ClearDataDialogShower owner;

  ClearCancelListener(ClearDataDialogShower owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
