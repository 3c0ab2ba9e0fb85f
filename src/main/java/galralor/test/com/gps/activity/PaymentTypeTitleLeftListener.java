/*
 * Forwards a debounced tap on the payment type screen's left title button to
 * PaymentTypeActivity.titleLeft; the stored binder reference is not used.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentTypeTitleLeftListener extends DebouncingOnClickListener {

    final PaymentTypeActivity$$ViewBinder binder;
    final PaymentTypeActivity activity;

    PaymentTypeTitleLeftListener(PaymentTypeActivity$$ViewBinder paymentType, PaymentTypeActivity paymentTypeActivity) {
        this.binder = paymentType;
        this.activity = paymentTypeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.titleLeft();
    }
}
