/*
 * Debounced ButterKnife click listener that forwards a click to RechargeActivity's one_year
 * method. The stored view binder is not used when the click runs.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeOneYearClickListener extends DebouncingOnClickListener {
    final RechargeActivity$$ViewBinder binder;
    final RechargeActivity activity;

    RechargeOneYearClickListener(RechargeActivity$$ViewBinder rechargeactivity_viewbinder, RechargeActivity rechargeactivity) {
        super();
        binder = rechargeactivity_viewbinder;
        activity = rechargeactivity;
    }

    @Override
    public void doClick(View view) {
        activity.one_year();
    }
}
