package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /**
  * Debounced click listener built by InquiryActivity's view binder. Each accepted click calls the
  * activity's left method, and rapid repeated taps are filtered.
  */
 class LeftClickListener extends DebouncingOnClickListener {
     final InquiryActivity$$ViewBinder binder;
     final InquiryActivity activity;

    LeftClickListener(InquiryActivity$$ViewBinder paramInquiryActivity$$ViewBinder, InquiryActivity paramInquiryActivity)
    {
      this.binder = paramInquiryActivity$$ViewBinder;
      this.activity = paramInquiryActivity;
    }

    @Override
    public void doClick(View paramView)
    {
     this.activity.left();
    }
  }
