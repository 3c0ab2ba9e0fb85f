package ixlarex.test.com.gps.activity;

import android.widget.CompoundButton;

import ixlarex.test.com.gps.utils.PrefsHelper;

/**
 * Stores a switch of the settings screen under the name that the alarm popups and the voice
 * prompts read it by.
 */
class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final String key;

    SettingSwitchListener(String key) {
        this.key = key;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsHelper.getInstance().putBoolean(key, isChecked);
    }
}
