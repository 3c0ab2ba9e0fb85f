/*
 * Wires an OrderListActivity to its layout. bind looks up the list view and the title view by id,
 * requires both to exist, and stores them in the target's fields. It then gives the left title
 * view a click listener.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import galralor.test.com.gps.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'titleleft'");
    view.setOnClickListener(
      new OrderListTitleLeftListener(this, target)
    );
  }

  /**
   * Only the two view fields are cleared; the click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mTitle = null;
  }
}
