/*
 * Submit handler from the feedback screen's view binder: each click the butterknife debounce lets
 * through calls setData() on the activity, and taps before the debounce resets are dropped.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to ProblemfeedbackActivity.setData().
 */
class ProblemfeedbackSubmitClickListener extends DebouncingOnClickListener {
    final ProblemfeedbackActivity$$ViewBinder viewBinder;
    final ProblemfeedbackActivity activity;

    ProblemfeedbackSubmitClickListener(ProblemfeedbackActivity$$ViewBinder viewBinder, ProblemfeedbackActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setData();
    }
}
