/*
 * Debounced ButterKnife click listener built by the warning view binder; each click that passes
 * the debounce calls the activity's ignore method, ignoring the clicked view.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarningIgnoreClick extends DebouncingOnClickListener {
  final WarningActivity$$ViewBinder binder;

  final WarningActivity activity;

  WarningIgnoreClick(WarningActivity$$ViewBinder warningactivity_$$viewbinder, WarningActivity warningactivity) {
    super();
    binder = warningactivity_$$viewbinder;
    activity = warningactivity;
  }

  @Override
  public void doClick(View view) {
    activity.ignore();
  }
}
