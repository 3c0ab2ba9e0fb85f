/*
 * Binds OrderListActivity's listView and title views into mListView and mTitle, and makes a
 * debounced tap on title_left call titleleft. unbind clears the two fields only.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class OrderListActivity$$ViewBinder<T extends ixlarex.test.com.gps.activity.OrderListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // title_left is required for its click handler but kept in no field.
    view = finder.findRequiredView(source, R.id.title_left, "method 'titleleft'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.titleleft();
        }
      });
  }

  /**
   * The click listener stays on the view; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mTitle = null;
  }
}
