/*
 * Wires a ContactsActivity to its layout. bind looks up each view by id, stores three of them in
 * the activity's fields, and attaches debounced click listeners that call the activity's title and
 * add_contacts methods. unbind clears the three fields again.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galralor.test.com.gps.R;

public class ContactsActivity$$ViewBinder<T extends ContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field or
    // method in that failure.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'mUserPhone'");
    target.mUserPhone = finder.castView(view, R.id.user_phone, "field 'mUserPhone'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.title();
      }
    });
    view = finder.findRequiredView(source, R.id.add_contacts, "method 'add_contacts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add_contacts();
      }
    });
  }

  /**
   * Only the fields are cleared, so the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mUserPhone = null;
    target.mListView = null;
  }
}
