package galralor.test.com.gps.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Sends ALL_WARNING, which ScreenStateReceiver handles by stopping the sound and finishing the
 * activity.
 */
class WarningConfirmListener implements DialogInterface.OnClickListener {
    final WarningActivity activity;
    WarningConfirmListener(WarningActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(BaseActivity.ALL_WARNING);
        activity.sendBroadcast(intent);
    }
}
