/*
 * Debounced click handler: Butter Knife's base class drops rapid repeat clicks, and each click it
 * passes through calls addCar() on the CarListActivity given at construction.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarListAddClickListener extends DebouncingOnClickListener {
  final CarListActivity$$ViewBinder viewBinder;
  final CarListActivity activity;

  CarListAddClickListener(CarListActivity$$ViewBinder viewBinder, CarListActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.addCar();
  }
}
