/*
 * Forwards a debounced click on the settings screen's security entry to
 * SettingActivity.Security_setting. The view binder argument is not stored.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingSecurityClickListener extends DebouncingOnClickListener {
    SettingSecurityClickListener(SettingActivity$$ViewBinder settingActivity$$ViewBinder, SettingActivity settingActivity) {
        activity=settingActivity;
    }

    SettingActivity activity;

    @Override
    public void doClick(View view) {
        activity.Security_setting();
    }
}
