/*
 * Binds the insurance screen. The title, web view and progress bar are found by id, cast and
 * stored in the target, and the back view gets a listener that receives this binder and the
 * target. unbind clears the three fields. Each lookup is required.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class MyInsuranceActivity$$ViewBinder<T extends MyInsuranceActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    // The progress bar field is looked up under the old_password id, so the layout must hold a
    // ProgressBar with that id for the cast to succeed.
    view = finder.findRequiredView(source, R.id.old_password, "field 'pbProgress'");
    target.pbProgress = finder.castView(view, R.id.old_password, "field 'pbProgress'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
    view.setOnClickListener(new MyInsuranceBackListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mWebView = null;
    target.pbProgress = null;
  }
}
