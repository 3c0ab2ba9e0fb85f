/*
 * Forwards a debounced click on the settings screen's left control to SettingActivity.left. Only
 * the activity argument is kept.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingLeftClickListener extends DebouncingOnClickListener {
    SettingLeftClickListener(SettingActivity$$ViewBinder settingActivity$$ViewBinder, SettingActivity settingActivity) {
        activity=settingActivity;
    }

    SettingActivity activity;

    @Override
    public void doClick(View view) {
        activity.left();
    }
}
