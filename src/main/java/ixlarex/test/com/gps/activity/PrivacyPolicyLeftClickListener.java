/*
 * Click handler made by the privacy screen's view binder: each click that the butterknife debounce
 * lets through calls left() on the activity, and taps before the debounce resets are dropped.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to PrivacyPolicyActivity.left().
 */
class PrivacyPolicyLeftClickListener extends DebouncingOnClickListener {
    final PrivacyPolicyActivity$$ViewBinder viewBinder;
    final PrivacyPolicyActivity activity;

    PrivacyPolicyLeftClickListener(PrivacyPolicyActivity$$ViewBinder viewBinder, PrivacyPolicyActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.left();
    }
}
