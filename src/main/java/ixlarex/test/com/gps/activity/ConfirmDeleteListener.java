/*
 * Positive-button handler for DeleteConfirmListener's dialog: looks up the swiped row in
 * warningList, records its position on the activity and requests that warning's detail, using the
 * row's VIN as the warning id.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

import ixlarex.test.com.gps.model.VehicleInfo;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteConfirmListener binder;
    final int position;

    ConfirmDeleteListener(DeleteConfirmListener act,int position) {
        this.binder = act;
        this.position = position;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        VehicleInfo list = binder.activity.warningList.get(position);
        binder.activity.position=position;
        String warningId = list.getVin();
        binder.activity.requestWarningDetail(warningId);
    }
}
