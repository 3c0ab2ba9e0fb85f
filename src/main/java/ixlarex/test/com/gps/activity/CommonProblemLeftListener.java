/*
 * Debounced click listener created by the screen's view binder. Each accepted tap calls left on
 * the activity it was given.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to CommonProblemActivity.left().
 */
class CommonProblemLeftListener extends DebouncingOnClickListener {
    /**
     * Kept from the binder but never read by doClick.
     */
    final CommonProblemActivity$$ViewBinder viewBinder;
    final CommonProblemActivity activity;

    CommonProblemLeftListener(CommonProblemActivity$$ViewBinder viewBinder, CommonProblemActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.left();
    }
}
