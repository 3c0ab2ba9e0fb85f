/*
 * Binds MyInsuranceActivity's title, web view and progress bar fields to their layout views and
 * routes taps on the title_left view to the activity's left method. bind must run before those
 * fields are used, and unbind clears the three fields but leaves the click listener attached.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class MyInsuranceActivity$$ViewBinder<T extends MyInsuranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'pbProgress'");
    target.pbProgress = finder.castView(view, R.id.pb_progress, "field 'pbProgress'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
    // A debouncing listener filters rapid repeated taps, so a double tap does not call left twice
    // in a row.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.left();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mWebView = null;
    target.pbProgress = null;
  }
}
