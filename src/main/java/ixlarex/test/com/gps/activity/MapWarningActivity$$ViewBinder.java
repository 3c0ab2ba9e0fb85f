/*
 * Binds MapWarningActivity's web view and title text by id, and makes a debounced click on
 * title_left call titleleft. unbind nulls the two view fields but leaves the listener on its view.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import galralor.test.com.gps.R;

public class MapWarningActivity$$ViewBinder<T extends MapWarningActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // rapid taps call titleleft once.
    view = finder.findRequiredView(source, R.id.title_left, "method 'titleleft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.titleleft();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.title = null;
  }
}
