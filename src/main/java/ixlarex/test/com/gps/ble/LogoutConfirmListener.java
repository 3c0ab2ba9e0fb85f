/*
 * Handles a dialog button. It clears the stored memberId by writing an empty string, opens
 * LoginActivity, and finishes the activity held by the SwitchAccountClickListener, so Back does
 * not return to it.
 */
package ixlarex.test.com.gps.ble;

import android.content.DialogInterface;
import android.content.Intent;

import ixlarex.test.com.gps.activity.LoginActivity;
import ixlarex.test.com.gps.utils.PrefsHelper;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

	final SwitchAccountClickListener switchListener;

	LogoutConfirmListener(SwitchAccountClickListener switchListener) {
		this.switchListener = switchListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(switchListener.activity, LoginActivity.class);
		PrefsHelper prefs = PrefsHelper.getInstance();
        prefs.putString("memberId", "");
		switchListener.activity.startActivity(intent);
		switchListener.activity.finish();
	}
}
