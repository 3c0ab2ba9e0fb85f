/*
 * Debounced click handler for the pay button. Repeat taps that arrive before it re-enables on the
 * main thread are dropped, so each accepted tap calls RechargeActivity.payV2() once.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargePayClickListener extends DebouncingOnClickListener {

    final RechargeActivity$$ViewBinder binder;
    final RechargeActivity  activity;

    RechargePayClickListener(RechargeActivity$$ViewBinder binder ,RechargeActivity activity){
        this.binder = binder;
        this.activity =activity;
    }
    @Override
    public void doClick(View view) {

        activity.payV2();

    }
}
