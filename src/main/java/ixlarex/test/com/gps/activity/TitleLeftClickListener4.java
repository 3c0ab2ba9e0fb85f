/*
 * Butter Knife click binding created by NewListDetailActivity's view binder; debounced clicks on
 * the bound view call titleleft() on the activity.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleLeftClickListener4 extends DebouncingOnClickListener {
    final NewListDetailActivity$$ViewBinder binder;
    final NewListDetailActivity activity;

    TitleLeftClickListener4(NewListDetailActivity$$ViewBinder act, NewListDetailActivity activity) {
        this.binder = act;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.titleleft();
    }
}
