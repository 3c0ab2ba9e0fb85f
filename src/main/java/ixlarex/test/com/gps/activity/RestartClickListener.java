/*
 * Dialog button handler that calls requestTrackStart on the activity held by its
 * VersionCheckCallback owner when clicked.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

class RestartClickListener implements DialogInterface.OnClickListener {
    final VersionCheckCallback owner;

    RestartClickListener(VersionCheckCallback versionCheckCallback) {
        this.owner = versionCheckCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.activity.requestTrackStart();
    }
}
