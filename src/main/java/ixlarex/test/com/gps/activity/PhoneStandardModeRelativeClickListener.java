/*
 * Debounced click handler that calls phone_Standard_model_relative() on the bound
 * SecuritySettingActivity, ignoring the view and using the binder only as a stored reference.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneStandardModeRelativeClickListener extends DebouncingOnClickListener {
    final SecuritySettingActivity$$ViewBinder binder;
    final SecuritySettingActivity target;

    PhoneStandardModeRelativeClickListener(SecuritySettingActivity$$ViewBinder securitysettingactivity$$viewbinder, SecuritySettingActivity securitysettingactivity)
    {
        super();
        binder = securitysettingactivity$$viewbinder;
        target = securitysettingactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.phone_Standard_model_relative();
    }
}
