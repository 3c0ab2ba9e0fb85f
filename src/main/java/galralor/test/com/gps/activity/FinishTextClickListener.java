/*
 * Click handler for the offline dialog's finish text. It dismisses the dialog and sets
 * MainActivity.isRunning to true, so a later disconnect shows the dialog once more.
 */
package galralor.test.com.gps.activity;

import android.app.Dialog;
import android.view.View;

class FinishTextClickListener implements View.OnClickListener {

    final MainActivityReceiver owner;
    final Dialog dialog;

    FinishTextClickListener(MainActivityReceiver owner, Dialog dialog) {

        this.owner = owner;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        owner.owner.isRunning = true;
    }
}
