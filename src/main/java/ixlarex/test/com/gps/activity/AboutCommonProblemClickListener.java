/*
 * Forwards taps on the bound view to AboutActivity.Common_problem. ButterKnife's debouncing base
 * class drops a click that follows another too quickly, so doClick runs once per accepted tap.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutCommonProblemClickListener extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity activity;

    AboutCommonProblemClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.Common_problem();
    }
}
