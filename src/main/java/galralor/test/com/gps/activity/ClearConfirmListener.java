/*
 * Positive button handler for the delete confirmation dialog: it records which list row was
 * confirmed and asks the activity to delete that warning by its id.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

import galralor.test.com.gps.model.ReportData;

class ClearConfirmListener implements DialogInterface.OnClickListener {
final ClearDataDialogShower owner;
  final int position;

  ClearConfirmListener(ClearDataDialogShower owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ReportData report = this.owner.activity.items.get(this.position);
    // Stored before the request so DeleteWarningCallback knows which row to drop once the server
    // confirms.
    this.owner.activity.selectedPosition = this.position;
    // getImei holds the WARNING_ID value, as WarningListCallback fills it.
    String warningId = report.getImei();
    this.owner.activity.requestDetail(warningId);
  }
}
