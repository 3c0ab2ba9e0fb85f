/*
 * Dialog click handler that finishes the held BaseActivity whichever button is pressed, without
 * calling dismiss on the dialog itself.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    FinishActivityListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
