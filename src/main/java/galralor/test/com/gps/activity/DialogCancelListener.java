/*
 * Handler for the cancel-labelled button of BindHandler's dialog. onClick is empty, so the button
 * only closes the dialog.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final BindHandler handler;

    DialogCancelListener(BindHandler handler) {
        this.handler  = handler;
    }

    @Override
    public void onClick( DialogInterface dialog,  int which) {
    }

}
