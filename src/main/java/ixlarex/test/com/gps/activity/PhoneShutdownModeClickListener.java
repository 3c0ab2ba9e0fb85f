/*
 * Debounced click handler that calls phone_shutdown_mode_relative() on the SecuritySettingActivity
 * passed to its constructor; the view argument is not used.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneShutdownModeClickListener extends DebouncingOnClickListener {
    final SecuritySettingActivity$$ViewBinder binder;
    final SecuritySettingActivity target;

    PhoneShutdownModeClickListener(SecuritySettingActivity$$ViewBinder securitysettingactivity$$viewbinder, SecuritySettingActivity securitysettingactivity)
    {
        super();
        binder = securitysettingactivity$$viewbinder;
        target = securitysettingactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.phone_shutdown_mode_relative();
    }
}
