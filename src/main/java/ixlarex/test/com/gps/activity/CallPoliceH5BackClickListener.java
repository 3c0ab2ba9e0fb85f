/*
 * Debounced click handler: Butter Knife's base class drops rapid repeat clicks, and each click it
 * passes through calls titleleft() on the CallPoliceH5Activity given at construction.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallPoliceH5BackClickListener extends DebouncingOnClickListener {
  final CallPoliceH5Activity$$ViewBinder viewBinder;
  final CallPoliceH5Activity activity;

  CallPoliceH5BackClickListener(CallPoliceH5Activity$$ViewBinder viewBinder,
      CallPoliceH5Activity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.titleleft();
  }
}
