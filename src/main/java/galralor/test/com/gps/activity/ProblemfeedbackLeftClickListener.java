/*
 * Debounced click handler that forwards to the feedback activity's left() method.
 * DebouncingOnClickListener suppresses quick repeat clicks before doClick runs.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProblemfeedbackLeftClickListener extends DebouncingOnClickListener {

    private final ProblemfeedbackActivity$$ViewBinder binder;
    private final ProblemfeedbackActivity activity;

    ProblemfeedbackLeftClickListener(ProblemfeedbackActivity$$ViewBinder binder, ProblemfeedbackActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.left();
    }
}
