/*
 * Starts the MipcaActivityCapture scanner on click, passing saoma="1" and request code 1 for the
 * activity's result handling.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

class QrScanClickListener implements android.view.View.OnClickListener{
    final CarSettingActivity activity;

    QrScanClickListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
        Intent intent = new Intent();
        intent.setClass(activity, MipcaActivityCapture.class);
        // CLEAR_TOP reuses an existing scanner instance in the task and closes any activities
        // above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("saoma", "1");
        activity.startActivityForResult(intent, 1);
    }
}
