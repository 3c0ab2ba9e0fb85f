/*
 * Click listener built by LoginGuideActivity's view binder that calls activity.login(); the
 * butterknife base class debounces rapid repeat clicks before doClick runs.
 */
package galralor.test.com.gps.activity;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
  final LoginGuideActivity$$ViewBinder binder;
  final LoginGuideActivity activity;

  LoginClickListener(LoginGuideActivity$$ViewBinder binder,
      LoginGuideActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.login();
  }
}
