/*
 * Debounced click listener built by InquiryActivity's view binder. Each accepted click calls the
 * activity's go_recharge, and rapid repeated taps are filtered.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class RechargeClickListener extends DebouncingOnClickListener {
     final InquiryActivity$$ViewBinder binder;
     final InquiryActivity activity;

    RechargeClickListener(InquiryActivity$$ViewBinder paramInquiryActivity$$ViewBinder, InquiryActivity paramInquiryActivity)
    {
      this.binder = paramInquiryActivity$$ViewBinder;
      this.activity = paramInquiryActivity;
    }

    @Override
    public void doClick(View paramView)
    {
     this.activity.go_recharge();
    }
  }
