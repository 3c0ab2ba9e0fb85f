/*
 * Binds the title_left view of a SortListActivity to a SortListLeftClick listener that holds this
 * binder and the target, and fails if the view is absent; unbind releases nothing.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class SortListActivity$$ViewBinder<T extends SortListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "method 'leftfish'");
    view.setOnClickListener(new SortListLeftClick(this, target));
  }

  @Override public void unbind(T target) {
  }
}
