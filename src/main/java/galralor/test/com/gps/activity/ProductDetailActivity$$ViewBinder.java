/*
 * Binds ProductDetailActivity's title, web view and progress bar to views in the source, and sends
 * clicks on the left title control to left. unbind nulls the three fields, while the click
 * listener stays attached.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import galralor.test.com.gps.R;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The layout id is webview while the field is mWebView; the description string names the field
    // for the error message.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'pbProgress'");
    target.pbProgress = finder.castView(view, R.id.pb_progress, "field 'pbProgress'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
    view.setOnClickListener(new galralor.test.com.gps.activity.ProductDetailActivity$$ViewBinder.ProductDetailLeftClickListener(target));
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mWebView = null;
    target.pbProgress = null;
  }

  /**
   * A debounced listener that keeps the target activity and calls its left method for each click
   * it accepts.
   */
  public class ProductDetailLeftClickListener extends DebouncingOnClickListener {
      private final T receive;

      public ProductDetailLeftClickListener(T target) {
        this.receive = target;
      }

      @Override
      public void doClick(View view) {
        receive.left();
      }
  }
}
