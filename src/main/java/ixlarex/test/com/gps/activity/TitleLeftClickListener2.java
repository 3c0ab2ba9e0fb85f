/*
 * Debounced click listener that forwards to HelpActivity.titleLeft. The Butter Knife base class
 * drops repeat clicks that arrive within the same frame and passes accepted ones to doClick.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleLeftClickListener2 extends DebouncingOnClickListener {
    final HelpActivity$$ViewBinder binder;
    final HelpActivity activity;

    TitleLeftClickListener2(HelpActivity$$ViewBinder helpActivity$$ViewBinder, HelpActivity helpActivity) {
        super();
        this.binder = helpActivity$$ViewBinder;
        this.activity = helpActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.titleLeft();
    }
}
