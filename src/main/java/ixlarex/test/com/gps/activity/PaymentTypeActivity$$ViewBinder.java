/*
 * ButterKnife binder for PaymentTypeActivity. It stores the required title TextView and attaches a
 * click listener to each of four views: the QR, Alipay, WeChat and back entries. Each listener
 * wraps the target so that a click reaches the matching annotated method.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class PaymentTypeActivity$$ViewBinder<T extends PaymentTypeActivity>
	implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;

		view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
		target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
		view = (View) finder.findRequiredView(source, R.id.go_recharge, "method 'erweima_relative'");
		view.setOnClickListener(new PaymentTypeErweimaClickListener(this,target));
		view = (View) finder.findRequiredView(source, R.id.month_surplus, "method 'zhifubao_relative'");
		view.setOnClickListener(new PaymentTypeZhifubaoClickListener(this,target));
		view = (View) finder.findRequiredView(source, R.id.activation_time, "method 'weixin_relative'");
		view.setOnClickListener(new PaymentTypeWeixinClickListener(this,target));
		view = (View) finder.findRequiredView(source, R.id.title_left, "method 'titleLeft'");
		view.setOnClickListener(new PaymentTypeTitleLeftClickListener(this,target));
	}

	@Override
	public void unbind(T target) {
		target.mTitle = null;
	}
}
