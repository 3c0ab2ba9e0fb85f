/*
 * Forwards a debounced click on the settings screen's news entry to SettingActivity.newsset. Only
 * the activity argument is kept.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingNewsClickListener extends DebouncingOnClickListener {
    SettingNewsClickListener(SettingActivity$$ViewBinder settingActivity$$ViewBinder, SettingActivity settingActivity) {
        activity=settingActivity;
    }

    SettingActivity activity;
    @Override
    public void doClick(View view) {
        activity.newsset();
    }
}
