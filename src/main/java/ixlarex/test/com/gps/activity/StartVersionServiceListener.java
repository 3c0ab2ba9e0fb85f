/*
 * Dialog button handler that starts VersionService through the activity, building the intent from
 * the shared application context, and then dismisses the dialog.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;

import ixlarex.test.com.gps.service.VersionService;

class StartVersionServiceListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    StartVersionServiceListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(BaseActivity.appContext, VersionService.class);
        this.activity.startService(intent);
        dialog.dismiss();
    }
}
