/*
 * Debounced click handler: Butter Knife's base class drops rapid repeat clicks, and each click it
 * passes through calls titleLeft() on the CarListActivity given at construction.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarListBackClickListener extends DebouncingOnClickListener {
  final CarListActivity$$ViewBinder viewBinder;
  final CarListActivity activity;

  CarListBackClickListener(CarListActivity$$ViewBinder viewBinder, CarListActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.titleLeft();
  }
}
