/*
 * Forwards a debounced tap on the payment type screen's erweima row to
 * PaymentTypeActivity.erweima_relative; the stored binder reference is not used here.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentTypeErweimaClickListener extends DebouncingOnClickListener {

    final PaymentTypeActivity$$ViewBinder binder;
    final PaymentTypeActivity activity;

    PaymentTypeErweimaClickListener(PaymentTypeActivity$$ViewBinder paymentType, PaymentTypeActivity paymentTypeActivity) {
        this.binder = paymentType;
        this.activity = paymentTypeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.erweima_relative();
    }
}
