/*
 * Debounced click binding for ModifynameActivity; the ButterKnife base class ignores repeat clicks
 * until its main-thread reset runs.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FishClickListener extends DebouncingOnClickListener {
    final ModifynameActivity$$ViewBinder binder;
    final ModifynameActivity activity;

    FishClickListener(final ModifynameActivity$$ViewBinder modifynameActivity$$ViewBinder, final ModifynameActivity modifynameActivity2) {
        binder = modifynameActivity$$ViewBinder;
        activity = modifynameActivity2;
    }

    /**
     * Called by the base class only for accepted clicks; forwards to setFish without reading the
     * clicked view.
     */
    @Override
    public void doClick(View view) {
        activity.setFish();
    }
}
