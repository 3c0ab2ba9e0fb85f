/*
 * Debounced click binding for MyInsuranceActivity, built on ButterKnife's
 * DebouncingOnClickListener so that rapid double taps trigger one action.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftClickListener3 extends DebouncingOnClickListener {
    final MyInsuranceActivity$$ViewBinder binder;
    final MyInsuranceActivity activity;

    LeftClickListener3(final MyInsuranceActivity$$ViewBinder myInsuranceActivity$$ViewBinder, final MyInsuranceActivity myInsuranceActivity2) {
        binder = myInsuranceActivity$$ViewBinder;
        activity = myInsuranceActivity2;
    }

    /**
     * Each accepted click calls the activity's left method; the clicked view is not consulted.
     */
    @Override
    public void doClick(View v) {
        activity.left();
    }
}
