/*
 * Forwards a debounced click on a settings screen entry to SettingActivity.relativephone. The view
 * binder argument is not stored.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingRelativePhoneClickListener extends DebouncingOnClickListener {
    SettingRelativePhoneClickListener(SettingActivity$$ViewBinder settingActivity$$ViewBinder, SettingActivity settingActivity) {
        activity=settingActivity;
    }

    SettingActivity activity;

    @Override
    public void doClick(View view) {
        activity.relativephone();
    }
}
