/*
 * Runs whenever the privacy popup on the start screen closes. It restores full window opacity and
 * finishes the activity unless the Privacy preference equals "1".
 */
package galralor.test.com.gps.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

import galralor.test.com.gps.utils.PreferenceStore;

class DialogDismissListener implements PopupWindow.OnDismissListener {
    final StartActivity activity;
    DialogDismissListener(StartActivity activity){
        this.activity=activity;
    }
    @Override
    public void onDismiss() {
        activity.privacyPopup.dismiss();
        // Setting alpha to 1 makes the start screen's window fully opaque again.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
        // Back closes the popup unanswered; the splash then closes, as with the cancel button.
        if (!PreferenceStore.getInstance().getString("Privacy", "").equals("1")) {
            activity.finish();
        }
    }
}
