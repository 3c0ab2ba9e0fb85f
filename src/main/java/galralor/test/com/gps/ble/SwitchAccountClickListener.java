/*
 * Dismisses the popup menu first, then builds a dialog titled from R.string.switch_account. OK
 * runs LogoutClickListener, which gets this listener as its argument, and the null Cancel listener
 * lets the dialog simply close.
 */
package galralor.test.com.gps.ble;

import android.app.AlertDialog;
import android.view.View;

import galralor.test.com.gps.R;

/**
 * The menu's switch-account item: asks, then LogoutClickListener signs out.
 */
class SwitchAccountClickListener implements View.OnClickListener {
    final QuitActivity quitActivity;

    SwitchAccountClickListener(QuitActivity quitActivity) {
        this.quitActivity = quitActivity;
    }

    @Override
    public void onClick(View v) {
        quitActivity.popupWindow.dismiss();
        AlertDialog.Builder dialog = new AlertDialog.Builder(quitActivity);
        dialog.setTitle(R.string.switch_account);
        dialog.setPositiveButton(android.R.string.ok, new LogoutClickListener(this));
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
    }
}
