/*
 * Forwards a click to SecuritySettingActivity.phone_Standard_model_relative(). Repeat taps that
 * come too quickly are dropped by the debouncing base class, so each accepted tap makes one call
 * into the activity.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneStandardModeRelativeClickListener extends DebouncingOnClickListener {
    final SecuritySettingActivity$$ViewBinder binder;
    final SecuritySettingActivity activity;

    PhoneStandardModeRelativeClickListener(SecuritySettingActivity$$ViewBinder binder, SecuritySettingActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.phone_Standard_model_relative();
    }
}
