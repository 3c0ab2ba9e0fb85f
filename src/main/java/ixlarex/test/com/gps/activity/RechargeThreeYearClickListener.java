/*
 * Debounced ButterKnife click listener that forwards a click to RechargeActivity's mThreeYear
 * method. The stored view binder is not used when the click runs.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeThreeYearClickListener extends DebouncingOnClickListener {
    final RechargeActivity$$ViewBinder binder;
    final RechargeActivity activity;

    RechargeThreeYearClickListener(RechargeActivity$$ViewBinder rechargeactivity_viewbinder, RechargeActivity rechargeactivity) {
        super();
        binder = rechargeactivity_viewbinder;
        activity = rechargeactivity;
    }

    @Override
    public void doClick(View view) {
        activity.mThreeYear();
    }
}
