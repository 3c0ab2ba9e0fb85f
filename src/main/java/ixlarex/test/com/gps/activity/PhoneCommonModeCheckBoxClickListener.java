/*
 * Click handler bound to a SecuritySettingActivity check box, calling phone_common_mode_CheckBox()
 * after the DebouncingOnClickListener base has filtered out clicks that come too fast.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneCommonModeCheckBoxClickListener extends DebouncingOnClickListener {
    final SecuritySettingActivity$$ViewBinder binder;
    final SecuritySettingActivity target;

    PhoneCommonModeCheckBoxClickListener(SecuritySettingActivity$$ViewBinder securitysettingactivity$$viewbinder, SecuritySettingActivity securitysettingactivity)
    {
        super();
        binder = securitysettingactivity$$viewbinder;
        target = securitysettingactivity;
    }

    @Override
    public void doClick(View view)
    {
        // The activity method takes no arguments, so the view is dropped here.
        target.phone_common_mode_CheckBox();
    }
}
