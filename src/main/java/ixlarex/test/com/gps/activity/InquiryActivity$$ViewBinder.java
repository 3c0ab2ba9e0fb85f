/*
 * Binds InquiryActivity's title and four more views by id. It wires debounced clicks on title_left
 * to left and on month_all to go_recharge. Field names do not follow the ids: activation_time
 * comes from order_id, off_time from listView1, remain_time from time, and RoundProgressBar from
 * order_time. Renaming a layout id means changing the matching pair of lines here.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import galralor.test.com.gps.R;

public class InquiryActivity$$ViewBinder<T extends InquiryActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.order_id, "field 'activation_time'");
    target.activation_time = finder.castView(view, R.id.order_id, "field 'activation_time'");
    view = finder.findRequiredView(source, R.id.listView1, "field 'off_time'");
    target.off_time = finder.castView(view, R.id.listView1, "field 'off_time'");
    view = finder.findRequiredView(source, R.id.time, "field 'remain_time'");
    target.remain_time = finder.castView(view, R.id.time, "field 'remain_time'");
    // castView casts to the declared field type, so the view with id order_time must be a
    // RoundProgressBar.
    view = finder.findRequiredView(source, R.id.order_time, "field 'RoundProgressBar'");
    target.RoundProgressBar = finder.castView(view, R.id.order_time, "field 'RoundProgressBar'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.left();
        }
      });
    view = finder.findRequiredView(source, R.id.month_all, "method 'go_recharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.go_recharge();
        }
      });
  }

  /**
   * Only the five view fields are nulled. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.activation_time = null;
    target.off_time = null;
    target.remain_time = null;
    target.RoundProgressBar = null;
  }
}
