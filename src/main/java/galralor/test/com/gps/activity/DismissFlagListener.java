/*
 * Dialog button listener that sets the owning MainActivity's dataLoaded flag to false on any
 * click, whichever button was pressed.
 */
package galralor.test.com.gps.activity;

import android.content.DialogInterface;

class DismissFlagListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissFlagListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dataLoaded = false;
    }
}
