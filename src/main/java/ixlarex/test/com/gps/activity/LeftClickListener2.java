/*
 * Debounced Butter Knife click listener that forwards a tap on its bound view to
 * NewsActivity.left, holding the binder alongside the activity.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftClickListener2 extends DebouncingOnClickListener {
    final NewsActivity$$ViewBinder binder;
    final NewsActivity activity;

    LeftClickListener2(NewsActivity$$ViewBinder binder, NewsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.left();
    }
}
