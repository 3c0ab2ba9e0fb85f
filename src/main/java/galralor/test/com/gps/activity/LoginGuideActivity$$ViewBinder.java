/*
 * Attaches a click listener, built from this binder and the target, to the login view. unbind has
 * nothing to clear because no fields are bound.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class LoginGuideActivity$$ViewBinder<T extends LoginGuideActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login, "method 'login'");
    view.setOnClickListener(

            new LoginClickListener(this,target)
    );
  }

  @Override public void unbind(T target) {
  }
}
