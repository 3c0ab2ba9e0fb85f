/*
 * Forwards a debounced tap on the payment success screen's right title button to
 * PaymentSuccessActivity.title_right; the binder reference it stores is not used.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentSuccessTitleRightListener extends DebouncingOnClickListener {

    final PaymentSuccessActivity$$ViewBinder binder;
    final PaymentSuccessActivity activity;

    PaymentSuccessTitleRightListener(PaymentSuccessActivity$$ViewBinder paymentSuccess, PaymentSuccessActivity paymentSuccessActivity) {
        this.binder = paymentSuccess;
        this.activity = paymentSuccessActivity;
    }

    @Override
    public void doClick(View view) {
        activity.title_right();
    }
}
