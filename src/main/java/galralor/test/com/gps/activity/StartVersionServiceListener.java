/*
 * Dialog click handler that starts VersionService and then dismisses the dialog. The Intent is
 * built from the static BaseActivity.context, and the held activity is used only to call
 * startService.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;

import galralor.test.com.gps.service.VersionService;

class StartVersionServiceListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    StartVersionServiceListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(BaseActivity.context, VersionService.class);
        activity.startService(intent);
        dialog.dismiss();
    }
}
