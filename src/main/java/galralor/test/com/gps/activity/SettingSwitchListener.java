package galralor.test.com.gps.activity;

import android.widget.CompoundButton;

import galralor.test.com.gps.utils.PreferenceStore;

/**
 * Stores a switch of the settings screen under the name that the alarm popups, the voice prompts and
 * the map read it by.
 */
class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final String key;

    SettingSwitchListener(String key) {
        this.key = key;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceStore.getInstance().putBoolean(key, isChecked);
    }
}
