/*
 * Fills HelpActivity's web view and title fields from the layout and makes the title_left view
 * call titleLeft through a debounced click listener; unbind nulls both fields.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galralor.test.com.gps.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The listener is attached to the view but not kept in a field, so unbind leaves it in place.
    view = finder.findRequiredView(source, R.id.title_left, "method 'titleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.titleLeft();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mTitle = null;
  }
}
