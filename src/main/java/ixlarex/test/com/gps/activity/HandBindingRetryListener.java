/*
 * Retry button handler that calls loadBindInfo on the activity again, the same as
 * BackRetryListener does.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class HandBindingRetryListener implements DialogInterface.OnClickListener {
    final HandBindingActivity activity;

    HandBindingRetryListener(HandBindingActivity handBindingActivity) {
        this.activity = handBindingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.loadBindInfo();
    }
}
