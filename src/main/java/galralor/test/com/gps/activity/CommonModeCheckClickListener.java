/*
 * Passes a click on to SecuritySettingActivity.common_mode_CheckBox(). The
 * DebouncingOnClickListener base drops rapid repeat taps first, so each accepted tap makes one
 * call, and this class keeps no state of its own.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonModeCheckClickListener extends DebouncingOnClickListener {
    final SecuritySettingActivity$$ViewBinder binder;
    final SecuritySettingActivity activity;

    CommonModeCheckClickListener(SecuritySettingActivity$$ViewBinder binder, SecuritySettingActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.common_mode_CheckBox();
    }
}
