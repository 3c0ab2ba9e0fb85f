/*
 * Click handler that passes each debounced click to the warning activity's dismiss_iamge method.
 * ButterKnife's base class drops rapid repeat clicks before doClick is reached.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DismissImageClickListener extends DebouncingOnClickListener {
    final WarningActivity$$ViewBinder binder;
    final WarningActivity activity;

    DismissImageClickListener(WarningActivity$$ViewBinder binder, WarningActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.dismiss_iamge();
    }
}
