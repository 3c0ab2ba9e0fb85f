/*
 * Passes a click on to SecuritySettingActivity.Standard_model_CheckBox(). Taps arriving too
 * quickly are filtered by the ButterKnife debouncing base class, so each accepted tap gives one
 * call.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StandardModeCheckClickListener extends DebouncingOnClickListener {
    final SecuritySettingActivity$$ViewBinder binder;
    final SecuritySettingActivity activity;

    StandardModeCheckClickListener(SecuritySettingActivity$$ViewBinder binder, SecuritySettingActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.Standard_model_CheckBox();
    }
}
