/*
 * Debounced click listener wired by MyInsuranceActivity's view binder. Rapid repeat taps are
 * dropped by DebouncingOnClickListener, and each accepted click calls the activity's left.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInsuranceBackListener extends DebouncingOnClickListener {
    final MyInsuranceActivity$$ViewBinder binder;
    final MyInsuranceActivity activity;

    MyInsuranceBackListener(MyInsuranceActivity$$ViewBinder myInsuranceActivity$$ViewBinder, MyInsuranceActivity myInsuranceActivity) {
        binder = myInsuranceActivity$$ViewBinder;
        activity =myInsuranceActivity;
    }

    @Override
    public void doClick(View v) {
        activity.left();
    }
}
