/*
 * Binds NewListDetailActivity's list view and title fields to their layout views and routes taps
 * on title_left to titleleft. findRequiredView fails the whole bind if any of the three ids is
 * missing from the layout, and unbind clears only the two fields.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class NewListDetailActivity$$ViewBinder<T extends NewListDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mlistView'");
    target.mlistView = finder.castView(view, R.id.listView, "field 'mlistView'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'titleleft'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.titleleft();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mlistView = null;
    target.mTitle = null;
  }
}
