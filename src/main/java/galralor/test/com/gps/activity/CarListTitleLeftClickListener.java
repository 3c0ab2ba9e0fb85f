/*
 * Debounced click handler generated for CarListActivity's title bar left control; each accepted
 * click calls the activity's titleLeft().
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarListTitleLeftClickListener extends DebouncingOnClickListener {
  final CarListActivity$$ViewBinder binder;
  final CarListActivity activity;

  CarListTitleLeftClickListener(CarListActivity$$ViewBinder binder, CarListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.titleLeft();
  }
}
