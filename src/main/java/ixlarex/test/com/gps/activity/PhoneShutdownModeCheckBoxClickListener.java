/*
 * Forwards a debounced click to phone_shutdown_mode_CheckBox() on SecuritySettingActivity, passing
 * no details of the view.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneShutdownModeCheckBoxClickListener extends DebouncingOnClickListener {
    final SecuritySettingActivity$$ViewBinder binder;
    final SecuritySettingActivity target;

    PhoneShutdownModeCheckBoxClickListener(SecuritySettingActivity$$ViewBinder securitysettingactivity$$viewbinder, SecuritySettingActivity securitysettingactivity)
    {
        super();
        binder = securitysettingactivity$$viewbinder;
        target = securitysettingactivity;
    }

    @Override
    public void doClick(View view)
    {
        // Both constructor arguments are kept, but only target is needed for this call.
        target.phone_shutdown_mode_CheckBox();
    }
}
