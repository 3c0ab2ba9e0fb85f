package galralor.test.com.gps.activity;

import android.content.DialogInterface;

import galralor.test.com.gps.utils.PreferenceStore;

/**
 * "知道了" on the not-owner notice: the auto-fortify switch goes back to the stored state.
 */
class NewsSetAutoFortifyDialogListener implements DialogInterface.OnClickListener {
    final NewsSetActivity activity;

    NewsSetAutoFortifyDialogListener(NewsSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mAutomaticfortification.setChecked(PreferenceStore.getInstance().getBoolean("automatic_fortification", true));
    }
}
