/*
 * Binds the view with id unbund to a CarSettingModifyUnbindClickListener for the target activity.
 * ButterKnife's findRequiredView fails if the layout lacks it, and unbind releases nothing.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class CarSettingModifyActivity$$ViewBinder<T extends CarSettingModifyActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.unbund, "method 'unbund'");
    view.setOnClickListener(new CarSettingModifyUnbindClickListener(this,target));
  }

  @Override public void unbind(T target) {
  }
}
