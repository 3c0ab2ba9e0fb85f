/*
 * Click listener built by InquiryActivity's view binder that calls go_recharge(); the butterknife
 * base class debounces rapid repeat clicks before doClick runs.
 */
package galralor.test.com.gps.activity;

import butterknife.internal.DebouncingOnClickListener;

class RechargeClickListener extends DebouncingOnClickListener {
  final InquiryActivity$$ViewBinder binder;
  final InquiryActivity activity;

  RechargeClickListener(InquiryActivity$$ViewBinder binder,
      InquiryActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.go_recharge();
  }
}
