/*
 * Connects ContactsActivity to its inflated layout: bind looks up each view by id, casts it into
 * the activity's title, phone and list fields, and attaches click listeners to the back and
 * add-contact views; unbind clears the three field references.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class ContactsActivity$$ViewBinder<T extends ContactsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent,
    // so the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'mUserPhone'");
    target.mUserPhone = finder.castView(view, R.id.user_phone, "field 'mUserPhone'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'title'");
    view.setOnClickListener(new ContactsTitleListener(this, target));
    view = finder.findRequiredView(source, R.id.add_contacts, "method 'add_contacts'");
    view.setOnClickListener(new ContactsAddListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mUserPhone = null;
    target.mListView = null;
  }
}
