/*
 * Debounced ButterKnife click listener built by the sort list view binder; each click that passes
 * the debounce calls the activity's leftfish method, ignoring the clicked view.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortListLeftClick extends DebouncingOnClickListener {
  final SortListActivity$$ViewBinder binder;

  final SortListActivity activity;

  SortListLeftClick(SortListActivity$$ViewBinder sortlistactivity_$$viewbinder, SortListActivity sortlistactivity) {
    super();
    binder = sortlistactivity_$$viewbinder;
    activity = sortlistactivity;
  }

  @Override
  public void doClick(View view) {
    activity.leftfish();
  }
}
