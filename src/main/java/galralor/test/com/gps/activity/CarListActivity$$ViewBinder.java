/*
 * Binds CarListActivity's list, title and back views into fields, and attaches listeners to the
 * back and add-car views; unbind nulls the three fields, and the listeners stay on their views.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife;

import galralor.test.com.gps.R;

public class CarListActivity$$ViewBinder<T extends CarListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // One lookup serves title_left twice: the view is stored as mTitleLeft and also gets the back
    // listener.
    view = finder.findRequiredView(source, R.id.title_left, "field 'mTitleLeft' and method 'titleLeft'");
    target.mTitleLeft = finder.castView(view, R.id.title_left, "field 'mTitleLeft'");
    view.setOnClickListener(new CarListTitleLeftClickListener(this, target));
    // addCar is bound only to a method, so its view is used just to attach the listener.
    view = finder.findRequiredView(source, R.id.addCar, "method 'addCar'");
    view.setOnClickListener(new CarListAddCarClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mTitle = null;
    target.mTitleLeft = null;
  }
}
