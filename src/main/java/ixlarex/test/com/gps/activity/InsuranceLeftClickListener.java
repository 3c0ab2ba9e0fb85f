package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /**
  * Debounced click listener built by InsuranceClausesActivity's view binder. Each accepted click
  * calls the activity's left method, and rapid repeated taps are filtered by the butterknife base
  * class.
  */
 class InsuranceLeftClickListener extends DebouncingOnClickListener {
     final InsuranceClausesActivity$$ViewBinder binder;
     final InsuranceClausesActivity activity;

    InsuranceLeftClickListener(InsuranceClausesActivity$$ViewBinder paramInsuranceClausesActivity$$ViewBinder, InsuranceClausesActivity paramInsuranceClausesActivity)
    {
      this.binder = paramInsuranceClausesActivity$$ViewBinder;
      this.activity = paramInsuranceClausesActivity;
    }

    @Override
    public void doClick(View paramView)
    {
     this.activity.left();
    }
  }
