/*
 * Wires a PaymentTypeActivity to its layout. bind requires the title view and stores it in mTitle.
 * It then gives each of the erweima_relative, zhifubao_relative, weixin_relative and title_left
 * views its own click listener built from this binder and the target.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import galralor.test.com.gps.R;

public class PaymentTypeActivity$$ViewBinder<T extends PaymentTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The one local view variable is reused for each lookup, so each listener has to be set before
    // the next findRequiredView call.
    view = finder.findRequiredView(source, R.id.erweima_relative, "method 'erweima_relative'");
    view.setOnClickListener(
      new PaymentTypeErweimaClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.zhifubao_relative, "method 'zhifubao_relative'");
    view.setOnClickListener(
      new PaymentTypeZhifubaoClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.weixin_relative, "method 'weixin_relative'");
    view.setOnClickListener(
      new PaymentTypeWeixinClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.title_left, "method 'titleLeft'");
    view.setOnClickListener(
      new PaymentTypeTitleLeftListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
  }
}
