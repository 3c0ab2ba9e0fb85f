/*
 * Dialog button callback that sets the automatic-fortification switch back to the stored
 * automatic_fortification preference, using true when nothing is stored.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

import ixlarex.test.com.gps.utils.PrefsHelper;

class NewsSetAutomaticFortificationDialogListener implements DialogInterface.OnClickListener {
  final NewsSetActivity activity;

  NewsSetAutomaticFortificationDialogListener(NewsSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.mAutomaticfortification.setChecked(PrefsHelper.getInstance().getBoolean("automatic_fortification", true));
  }
}
