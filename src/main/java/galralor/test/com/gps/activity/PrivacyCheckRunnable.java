/*
 * On the start screen, enters the app if the Privacy preference equals "1" and otherwise shows the
 * privacy popup.
 */
package galralor.test.com.gps.activity;

import galralor.test.com.gps.utils.PreferenceStore;

class PrivacyCheckRunnable implements Runnable {
    final StartActivity activity;
    PrivacyCheckRunnable(StartActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        // Nothing at all happens while pendingAction is set.
        if (activity.pendingAction == null) {
            String privacy= PreferenceStore.getInstance().getString("Privacy","");
            if(privacy.equals("1")){
                activity.enterApp();
            }else {
                activity.showPrivacyPopup();
            }
        }
    }
}
