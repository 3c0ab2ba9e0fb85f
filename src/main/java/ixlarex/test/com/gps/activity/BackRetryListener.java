/*
 * Dialog button handler that reloads the binding info by calling loadBindInfo on the owning
 * activity each time its button is clicked.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class BackRetryListener implements DialogInterface.OnClickListener {
    final HandBindingActivity activity;

    BackRetryListener(HandBindingActivity handBindingActivity) {
        this.activity = handBindingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.loadBindInfo();
    }
}
