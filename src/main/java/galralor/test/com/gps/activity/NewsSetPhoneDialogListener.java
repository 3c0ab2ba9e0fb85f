package galralor.test.com.gps.activity;

import android.content.DialogInterface;

import galralor.test.com.gps.utils.PreferenceStore;

/**
 * "知道了" on the not-owner notice: the phone-alarm switch goes back to the stored state.
 */
class NewsSetPhoneDialogListener implements DialogInterface.OnClickListener {
    final NewsSetActivity activity;

    NewsSetPhoneDialogListener(NewsSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mPhonenotification.setChecked(PreferenceStore.getInstance().getBoolean("phone_notification", true));
    }
}
