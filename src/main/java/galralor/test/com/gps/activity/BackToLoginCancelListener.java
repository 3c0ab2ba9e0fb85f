/*
 * Click handler for a cancel button on a HandBindingActivity dialog. Its onClick is empty, so
 * pressing the button only lets the dialog close.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class BackToLoginCancelListener implements DialogInterface.OnClickListener {

    final HandBindingActivity activity;

    BackToLoginCancelListener(HandBindingActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void onClick( DialogInterface dialog,  int which) {
    }

}
