/*
 * Forwards a click to SecuritySettingActivity.phone_Emergency_mode_CheckBox(). The ButterKnife
 * debouncing base drops quick repeat taps, so doClick runs once per accepted tap and simply
 * delegates to the activity.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneEmergencyModeCheckClickListener extends DebouncingOnClickListener {
    final SecuritySettingActivity$$ViewBinder binder;
    final SecuritySettingActivity activity;

    PhoneEmergencyModeCheckClickListener(SecuritySettingActivity$$ViewBinder binder, SecuritySettingActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.phone_Emergency_mode_CheckBox();
    }
}
