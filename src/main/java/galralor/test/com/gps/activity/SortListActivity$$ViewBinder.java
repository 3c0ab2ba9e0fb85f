/*
 * Attaches a SortListLeftClickListener, built from this binder and the target, to the target's
 * required title_left view when binding; unbinding leaves the views as they are.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class SortListActivity$$ViewBinder<T extends SortListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "method 'leftfish'");
    view.setOnClickListener(
      new SortListLeftClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
