/*
 * Binds OrderdetailActivity's views by id: title to mtitle, voice_prompt to ordermoney,
 * Voice_relative to ordertime, and voice_text to order_id. A debounced tap on title_left calls
 * titleleft. unbind nulls those four fields and leaves the click listener on the view.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class OrderdetailActivity$$ViewBinder<T extends ixlarex.test.com.gps.activity.OrderdetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout set in onCreate must contain all five ids.
    view = finder.findRequiredView(source, R.id.title, "field 'mtitle'");
    target.mtitle = finder.castView(view, R.id.title, "field 'mtitle'");
    view = finder.findRequiredView(source, R.id.voice_prompt, "field 'ordermoney'");
    target.ordermoney = finder.castView(view, R.id.voice_prompt, "field 'ordermoney'");
    view = finder.findRequiredView(source, R.id.Voice_relative, "field 'ordertime'");
    target.ordertime = finder.castView(view, R.id.Voice_relative, "field 'ordertime'");
    view = finder.findRequiredView(source, R.id.voice_text, "field 'order_id'");
    target.order_id = finder.castView(view, R.id.voice_text, "field 'order_id'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'titleleft'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.titleleft();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mtitle = null;
    target.ordermoney = null;
    target.ordertime = null;
    target.order_id = null;
  }
}
