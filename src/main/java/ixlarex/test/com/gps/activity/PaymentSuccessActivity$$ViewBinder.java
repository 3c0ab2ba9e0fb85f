/*
 * ButterKnife binder for PaymentSuccessActivity. bind looks up three required TextViews by id and
 * stores them in the target's fields, then sends clicks on country_lvcountry through
 * PaymentSuccessTitleRightClickListener. The description strings only label an error raised when a
 * required view is missing.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class PaymentSuccessActivity$$ViewBinder<T extends PaymentSuccessActivity>
	implements ButterKnife.ViewBinder<T> {
	
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;

		view = (View) finder.findRequiredView(source, R.id.dialog, "field 'mPaymoney'");
		target.mPaymoney = (TextView) finder.castView(view, R.id.dialog, "field 'mPaymoney'");
		view = (View) finder.findRequiredView(source, R.id.mylogo, "field 'Paymoneytwo'");
		target.Paymoneytwo = (TextView) finder.castView(view, R.id.mylogo, "field 'Paymoneytwo'");
		view = (View) finder.findRequiredView(source, R.id.sidrbar, "field 'pay_tpye_textview'");
		target.pay_tpye_textview = (TextView) finder.castView(view, R.id.sidrbar, "field 'pay_tpye_textview'");
		view = (View) finder.findRequiredView(source, R.id.country_lvcountry, "method 'title_right'");
		// Only the listener is set here; no field is kept for this view.
		view.setOnClickListener(new PaymentSuccessTitleRightClickListener(this,target));
	}

	@Override
	public void unbind(T target) {
		target.mPaymoney = null;
		target.Paymoneytwo = null;
		target.pay_tpye_textview = null;
	}
}
