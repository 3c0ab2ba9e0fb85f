/*
 * Debounced click handler created by the CallPoliceH5Activity binder for the title bar's left
 * control; each accepted click calls titleleft() on the activity.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallPoliceTitleLeftClickListener extends DebouncingOnClickListener {
  final CallPoliceH5Activity$$ViewBinder binder;
  final CallPoliceH5Activity activity;

  CallPoliceTitleLeftClickListener(CallPoliceH5Activity$$ViewBinder binder, CallPoliceH5Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.titleleft();
  }
}
