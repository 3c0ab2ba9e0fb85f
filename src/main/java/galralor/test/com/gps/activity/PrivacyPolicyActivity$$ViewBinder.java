/*
 * Binds PrivacyPolicyActivity's title text view and web view fields to views looked up in the
 * given source, and sends clicks on the left title control to the activity's left method. bind
 * must run before those fields are used, and unbind clears them again.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import galralor.test.com.gps.R;

public class PrivacyPolicyActivity$$ViewBinder<T extends PrivacyPolicyActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the layout lacks this
    // id, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
    view.setOnClickListener(new galralor.test.com.gps.activity.PrivacyPolicyActivity$$ViewBinder.PrivacyPolicyLeftClickListener(target));
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.webview = null;
  }

  public class PrivacyPolicyLeftClickListener extends DebouncingOnClickListener {
      private final T receive;

      public PrivacyPolicyLeftClickListener(T target) {
        this.receive = target;
      }

      @Override
      public void doClick(View view) {
        receive.left();
      }
  }
}
