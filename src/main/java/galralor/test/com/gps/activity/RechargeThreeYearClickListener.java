/*
 * Debounced click handler for the three-year option. It drops a repeat tap that arrives before it
 * re-enables on the main thread, and each accepted tap calls RechargeActivity.mThreeYear().
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeThreeYearClickListener extends DebouncingOnClickListener {

    final RechargeActivity$$ViewBinder binder;
    final RechargeActivity activity;
    RechargeThreeYearClickListener(RechargeActivity$$ViewBinder binder , RechargeActivity activity){
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.mThreeYear();
    }
}
