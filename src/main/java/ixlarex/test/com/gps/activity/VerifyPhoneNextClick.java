/*
 * Debounced ButterKnife click listener built by the phone verification view binder; each click
 * that passes the debounce calls the activity's next method, ignoring the clicked view.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifyPhoneNextClick extends DebouncingOnClickListener {
  final VerifyPhoneActivity$$ViewBinder binder;

  final VerifyPhoneActivity activity;

  VerifyPhoneNextClick(VerifyPhoneActivity$$ViewBinder verifyphoneactivity_$$viewbinder, VerifyPhoneActivity verifyphoneactivity) {
    super();
    binder = verifyphoneactivity_$$viewbinder;
    activity = verifyphoneactivity;
  }

  @Override
  public void doClick(View view) {
    activity.next();
  }
}
