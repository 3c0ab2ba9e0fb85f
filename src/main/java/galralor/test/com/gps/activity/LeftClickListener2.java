/*
 * Click listener built by InsuranceClausesActivity's view binder that calls activity.left(); the
 * butterknife base class debounces rapid repeat clicks before doClick is reached.
 */
package galralor.test.com.gps.activity;

import butterknife.internal.DebouncingOnClickListener;

class LeftClickListener2 extends DebouncingOnClickListener {
  final InsuranceClausesActivity$$ViewBinder binder;
  final InsuranceClausesActivity activity;

  LeftClickListener2(InsuranceClausesActivity$$ViewBinder binder,
      InsuranceClausesActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.left();
  }
}
