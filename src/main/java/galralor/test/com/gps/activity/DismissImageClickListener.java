/*
 * Closes the offline dialog built by MainActivityReceiver and sets MainActivity.isRunning back to
 * true, so a later loss of network can show the dialog again.
 */
package galralor.test.com.gps.activity;

import android.app.Dialog;
import android.view.View;

class DismissImageClickListener implements View.OnClickListener {

    final MainActivityReceiver owner;
    final Dialog dialog;

    DismissImageClickListener(MainActivityReceiver owner, Dialog dialog) {

        this.owner = owner;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
        owner.owner.isRunning = true;
    }
}
