/*
 * Opens MipcaActivityCapture for a result under request code 1 with extra saoma set to 1; the
 * answer returns to the activity's onActivityResult with code 1.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

class ScanQrClickListener implements View.OnClickListener
{
    CarSettingModifyActivity activity;
    ScanQrClickListener(CarSettingModifyActivity target)
    {
        activity = target;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, MipcaActivityCapture.class);
        // CLEAR_TOP removes activities above an existing capture instance instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("saoma", "1");
        activity.startActivityForResult(intent, 1);
    }
}
