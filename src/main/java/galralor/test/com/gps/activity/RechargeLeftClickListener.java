/*
 * Debounced click handler for the left button. It drops a repeat tap that arrives before it
 * re-enables itself on the main thread, and each accepted tap calls RechargeActivity.left().
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeLeftClickListener extends DebouncingOnClickListener {

    final RechargeActivity$$ViewBinder binder ;
    final RechargeActivity activity;

    RechargeLeftClickListener( RechargeActivity$$ViewBinder binder,RechargeActivity activity){
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.left();
    }
}
