/*
 * Debounced click listener built by ImeiListActivity's view binder. Each accepted click calls the
 * activity's title method, and the butterknife base class filters rapid repeated taps.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class TitleClickListener extends DebouncingOnClickListener {
     final ixlarex.test.com.gps.activity.ImeiListActivity$$ViewBinder binder;
     final ImeiListActivity activity;

    TitleClickListener(ixlarex.test.com.gps.activity.ImeiListActivity$$ViewBinder paramImeiListActivity$$ViewBinder, ImeiListActivity paramImeiListActivity)
    {
      this.binder = paramImeiListActivity$$ViewBinder;
      this.activity = paramImeiListActivity;
    }

    @Override
    public void doClick(View paramView)
    {
     this.activity.title();
    }
  }
