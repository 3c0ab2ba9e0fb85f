/*
 * Debounced click handler for the two-year option. It drops a repeat tap that arrives before it
 * re-enables on the main thread, and each accepted tap calls RechargeActivity.two_year().
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeTwoYearClickListener extends DebouncingOnClickListener {

    final RechargeActivity$$ViewBinder binder;
    final RechargeActivity activity;
    RechargeTwoYearClickListener(RechargeActivity$$ViewBinder binder , RechargeActivity activity){
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.two_year();
    }
}
