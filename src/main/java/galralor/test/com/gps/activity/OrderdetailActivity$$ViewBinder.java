/*
 * Wires an OrderdetailActivity to its layout. bind requires four views (the title and the money,
 * time and order-id text views) and casts each into the matching target field. It then hooks the
 * left title view to a click listener built from this binder and the target. unbind nulls the four
 * view fields but leaves the listener in place.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import galralor.test.com.gps.R;

public class OrderdetailActivity$$ViewBinder<T extends OrderdetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mtitle'");
    target.mtitle = finder.castView(view, R.id.title, "field 'mtitle'");
    view = finder.findRequiredView(source, R.id.order_money, "field 'ordermoney'");
    target.ordermoney = finder.castView(view, R.id.order_money, "field 'ordermoney'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'ordertime'");
    target.ordertime = finder.castView(view, R.id.order_time, "field 'ordertime'");
    view = finder.findRequiredView(source, R.id.order_id, "field 'order_id'");
    target.order_id = finder.castView(view, R.id.order_id, "field 'order_id'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'titleleft'");
    view.setOnClickListener(
      new OrderdetailTitleLeftListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.mtitle = null;
    target.ordermoney = null;
    target.ordertime = null;
    target.order_id = null;
  }
}
