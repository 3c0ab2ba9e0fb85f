/*
 * Shows a confirm dialog for switching account. Only the positive button acts, through
 * LogoutConfirmListener; cancel passes null, so it just closes the dialog.
 */
package ixlarex.test.com.gps.ble;

import android.app.AlertDialog;
import android.view.View;

import galralor.test.com.gps.R;

/**
 * The menu's switch-account item: asks, then LogoutConfirmListener goes to the login screen.
 */
class SwitchAccountClickListener implements View.OnClickListener {
    final QuitActivity activity;

    SwitchAccountClickListener(QuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup menu is closed before the dialog opens, so the two are never shown together.
        activity.popupWindow.dismiss();
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(R.string.switch_account);
        dialog.setPositiveButton(android.R.string.ok, new LogoutConfirmListener(this));
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
    }
}
