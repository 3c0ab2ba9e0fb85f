/*
 * Debounced Butter Knife click listener that forwards a tap on its bound view to
 * ActivityTrack.left, holding the binder alongside the activity.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrackLeftClickListener extends DebouncingOnClickListener {
    final ActivityTrack$$ViewBinder binder;
    final ActivityTrack track;

    TrackLeftClickListener(ActivityTrack$$ViewBinder binder, ActivityTrack track) {
        this.binder = binder;
        this.track = track;
    }

    @Override
    public void doClick(View view) {
        this.track.left();
    }
}
