/*
 * Routes a click to SecuritySettingActivity.titleleft(). The ButterKnife DebouncingOnClickListener
 * base ignores quick repeat taps, so doClick runs once per accepted tap.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleLeftClickListener5 extends DebouncingOnClickListener {
    final SecuritySettingActivity$$ViewBinder binder;
    final SecuritySettingActivity activity;

    TitleLeftClickListener5(SecuritySettingActivity$$ViewBinder binder, SecuritySettingActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.titleleft();
    }
}
