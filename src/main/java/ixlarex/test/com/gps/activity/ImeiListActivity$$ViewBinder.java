/*
 * Binds ImeiListActivity's title text and list view from its layout. It also wires two debounced
 * click handlers, one on search that calls Search and one on title_left that calls title. unbind
 * clears only the two view fields and leaves both listeners attached to their views.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import galralor.test.com.gps.R;

public class ImeiListActivity$$ViewBinder<T extends ImeiListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is not in the inflated
    // layout, so every id used here must exist in it.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.search, "method 'Search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.Search();
        }
      });
    view = finder.findRequiredView(source, R.id.title_left, "method 'title'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.title();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mListView = null;
  }
}
