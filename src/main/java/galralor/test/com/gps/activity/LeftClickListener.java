/*
 * Debounced click handler created by InquiryActivity's view binder. Each accepted click calls
 * left() on the bound InquiryActivity, and ButterKnife's DebouncingOnClickListener suppresses
 * rapid repeat clicks.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftClickListener extends DebouncingOnClickListener {
    final InquiryActivity$$ViewBinder binder;
    final InquiryActivity target;

    LeftClickListener(InquiryActivity$$ViewBinder inquiryActivity$$ViewBinder, InquiryActivity inquiryActivity) {
        this.binder = inquiryActivity$$ViewBinder;
        this.target = inquiryActivity;
    }

    @Override
    public void doClick(View p0) {
        this.target.left();
    }
}
