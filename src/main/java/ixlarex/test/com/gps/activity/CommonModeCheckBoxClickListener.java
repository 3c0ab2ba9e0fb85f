/*
 * Forwards a debounced click to SecuritySettingActivity.common_mode_CheckBox(); the
 * DebouncingOnClickListener base drops clicks that arrive before it re-enables itself.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonModeCheckBoxClickListener extends DebouncingOnClickListener {
    final SecuritySettingActivity$$ViewBinder binder;
    final SecuritySettingActivity target;

    CommonModeCheckBoxClickListener(SecuritySettingActivity$$ViewBinder securitysettingactivity$$viewbinder, SecuritySettingActivity securitysettingactivity)
    {
        super();
        binder = securitysettingactivity$$viewbinder;
        target = securitysettingactivity;
    }

    @Override
    public void doClick(View view)
    {
        // The view is not passed on, so the activity cannot tell which view was tapped.
        target.common_mode_CheckBox();
    }
}
