/*
 * Click handler that passes each debounced click to the warning activity's details method. The
 * ButterKnife base class filters out rapid repeat clicks before doClick runs.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailsClickListener extends DebouncingOnClickListener {
    final WarningActivity$$ViewBinder binder;
    final WarningActivity activity;

    DetailsClickListener(WarningActivity$$ViewBinder binder, WarningActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.details();
    }
}
