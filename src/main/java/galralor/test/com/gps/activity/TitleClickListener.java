/*
 * Debounced click handler created by ImeiListActivity's view binder. Each accepted click calls
 * title() on the bound ImeiListActivity, and ButterKnife's DebouncingOnClickListener suppresses
 * rapid repeats.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleClickListener extends DebouncingOnClickListener {
    final ImeiListActivity$$ViewBinder binder;
    final ImeiListActivity target;

    TitleClickListener(ImeiListActivity$$ViewBinder imeiListActivity$$ViewBinder, ImeiListActivity imeiListActivity) {
        this.binder = imeiListActivity$$ViewBinder;
        this.target = imeiListActivity;
    }

    @Override
    public void doClick(View p0) {
        this.target.title();
    }
}
