package galralor.test.com.gps.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import galralor.test.com.gps.utils.PreferenceStore;

/**
 * Accepting stores "1" under "Privacy" so later starts skip the popup, then opens the login guide.
 */
class PrivacyAgreeListener implements View.OnClickListener {
    final StartActivity activity;
    PrivacyAgreeListener(StartActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // This must stay the same key and value that PrivacyCheckRunnable and the popup's dismiss
        // listener read, and be saved before the popup closes.
        PreferenceStore.getInstance().putString("Privacy","1");
        activity.privacyPopup.dismiss();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
        Intent intent=new Intent(activity,LoginGuideActivity.class);
        activity.startActivity(intent);
    }
}
