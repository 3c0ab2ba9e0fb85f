/*
 * Debounced click handler that calls left() on SafeguardDetailsActivity, so one tap reaches left()
 * once even if repeated quickly; the view and binder are not consulted.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SafeguardDetailsBackClickListener extends DebouncingOnClickListener {
    final SafeguardDetailsActivity$$ViewBinder binder;
    final SafeguardDetailsActivity target;

    SafeguardDetailsBackClickListener(SafeguardDetailsActivity$$ViewBinder safeguarddetailsactivity$$viewbinder, SafeguardDetailsActivity safeguarddetailsactivity)
    {
        super();
        binder = safeguarddetailsactivity$$viewbinder;
        target = safeguarddetailsactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.left();
    }
}
