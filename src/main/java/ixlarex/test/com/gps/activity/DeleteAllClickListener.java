/*
 * Debounced Butter Knife click listener, so repeat taps that come too fast are dropped; it
 * forwards a tap on its view to NewsActivity.setmDeleteAll and holds the view binder alongside the
 * activity.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteAllClickListener extends DebouncingOnClickListener {
    final NewsActivity$$ViewBinder binder;
    final NewsActivity activity;

    DeleteAllClickListener(NewsActivity$$ViewBinder binder, NewsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.setmDeleteAll();
    }
}
