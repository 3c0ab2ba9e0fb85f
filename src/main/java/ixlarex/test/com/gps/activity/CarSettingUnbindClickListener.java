/*
 * Debounced click handler on CarSettingModifyActivity that calls its unbund method; ButterKnife's
 * base class ignores clicks arriving too soon after the previous one.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarSettingUnbindClickListener extends DebouncingOnClickListener {
    final CarSettingModifyActivity$$ViewBinder binder;
    final CarSettingModifyActivity activity;

    CarSettingUnbindClickListener(CarSettingModifyActivity$$ViewBinder binder, CarSettingModifyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.unbund();
    }
}
