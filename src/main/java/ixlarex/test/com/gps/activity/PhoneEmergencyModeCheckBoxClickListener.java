/*
 * Debounced click handler for a SecuritySettingActivity view that calls
 * phone_Emergency_mode_CheckBox(); the base class skips clicks that arrive before it re-enables
 * itself.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneEmergencyModeCheckBoxClickListener extends DebouncingOnClickListener {
    final SecuritySettingActivity$$ViewBinder binder;
    final SecuritySettingActivity target;

    PhoneEmergencyModeCheckBoxClickListener(SecuritySettingActivity$$ViewBinder securitysettingactivity$$viewbinder, SecuritySettingActivity securitysettingactivity)
    {
        super();
        binder = securitysettingactivity$$viewbinder;
        target = securitysettingactivity;
    }

    @Override
    public void doClick(View view)
    {
        // Runs on the thread that delivers the click, which is the main thread for view clicks.
        target.phone_Emergency_mode_CheckBox();
    }
}
