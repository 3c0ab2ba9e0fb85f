/*
 * Connects SafeguardDetailsActivity to its layout. bind looks up the title, WebView and progress
 * bar by id and casts them into the target's fields. It also gives the title_left view a click
 * listener built from this binder and the target. unbind clears the three fields but leaves that
 * listener in place.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class SafeguardDetailsActivity$$ViewBinder<T extends SafeguardDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'pbProgress'");
    target.pbProgress = finder.castView(view, R.id.pb_progress, "field 'pbProgress'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
    // title_left has no field; its view is looked up only to attach the listener.
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mWebView = null;
    target.pbProgress = null;
  }
}
