/*
 * Click handler that closes the privacy popup, restores window opacity and finishes the start
 * activity. It saves no Privacy preference, so the popup is not marked as answered.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.view.WindowManager;

class PrivacyRejectListener implements View.OnClickListener {
    final StartActivity activity;
    PrivacyRejectListener(StartActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.privacyPopup.dismiss();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
        activity.finish();
    }
}
