/*
 * Confirm handler for the switch-account dialog. It empties the stored memberId, opens the login
 * screen, and finishes the matching screen, reached through the SwitchAccountClickListener it
 * wraps.
 */
package galralor.test.com.gps.ble;

import android.content.DialogInterface;
import android.content.Intent;

import galralor.test.com.gps.activity.LoginActivity;
import galralor.test.com.gps.utils.PreferenceStore;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final SwitchAccountClickListener activity;

    LogoutClickListener(SwitchAccountClickListener listener) {
        this.activity = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity.quitActivity, LoginActivity.class);
        // The memberId is cleared before the login activity starts, so that screen opens with no
        // member stored.
        PreferenceStore.getInstance().putString("memberId", "");
        activity.quitActivity.startActivity(intent);
        activity.quitActivity.finish();
    }
}
