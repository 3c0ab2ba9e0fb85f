/*
 * Wires a PaymentSuccessActivity to its layout. bind requires the two money views and the pay-type
 * view and casts them into the target's fields. It then attaches a click listener, built from this
 * binder and the target, to the right title view. unbind only nulls the three view fields.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import galralor.test.com.gps.R;

public class PaymentSuccessActivity$$ViewBinder<T extends PaymentSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_money, "field 'mPaymoney'");
    target.mPaymoney = finder.castView(view, R.id.pay_money, "field 'mPaymoney'");
    view = finder.findRequiredView(source, R.id.pay_money_two, "field 'Paymoneytwo'");
    target.Paymoneytwo = finder.castView(view, R.id.pay_money_two, "field 'Paymoneytwo'");
    view = finder.findRequiredView(source, R.id.pay_tpye_textview, "field 'pay_tpye_textview'");
    target.pay_tpye_textview = finder.castView(view, R.id.pay_tpye_textview, "field 'pay_tpye_textview'");
    // The description string only names the member in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.title_right, "method 'title_right'");
    view.setOnClickListener(
      new PaymentSuccessTitleRightListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.mPaymoney = null;
    target.Paymoneytwo = null;
    target.pay_tpye_textview = null;
  }
}
