/*
 * Debounced click handler that calls shutdown_mode_CheckBox() on the SecuritySettingActivity it
 * holds; the view and binder take no part in the call.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShutdownModeCheckBoxClickListener extends DebouncingOnClickListener {
    final SecuritySettingActivity$$ViewBinder binder;
    final SecuritySettingActivity target;

    ShutdownModeCheckBoxClickListener(SecuritySettingActivity$$ViewBinder securitysettingactivity$$viewbinder, SecuritySettingActivity securitysettingactivity)
    {
        super();
        binder = securitysettingactivity$$viewbinder;
        target = securitysettingactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.shutdown_mode_CheckBox();
    }
}
