/*
 * Debounced click handler generated for CarListActivity; each accepted click on its bound view
 * calls the activity's addCar().
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarListAddCarClickListener extends DebouncingOnClickListener {
  final CarListActivity$$ViewBinder binder;
  final CarListActivity activity;

  CarListAddCarClickListener(CarListActivity$$ViewBinder binder, CarListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.addCar();
  }
}
