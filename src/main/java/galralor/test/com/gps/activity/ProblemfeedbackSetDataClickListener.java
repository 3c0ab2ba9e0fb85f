/*
 * Debounced click handler that calls the feedback activity's setData() when the bound view is
 * tapped. DebouncingOnClickListener ignores repeat taps that come in quick succession.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProblemfeedbackSetDataClickListener extends DebouncingOnClickListener {

    private final ProblemfeedbackActivity$$ViewBinder binder;
    private final ProblemfeedbackActivity activity;

    ProblemfeedbackSetDataClickListener(ProblemfeedbackActivity$$ViewBinder binder, ProblemfeedbackActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setData();
    }
}
