/*
 * Connects SegmentQueryActivity's layout to its fields. bind finds each required view by id, casts
 * the title, list and right-title views into the target, and gives the right and left title views
 * their own click listener objects. Each quoted string names the field or method in the error
 * raised when an id is missing from the layout. unbind nulls the three fields.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class SegmentQueryActivity$$ViewBinder<T extends SegmentQueryActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listView, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleright' and method 'title_right'");
    target.titleright = finder.castView(view, R.id.title_right, "field 'titleright'");
    view.setOnClickListener(new SegmentQueryTitleRightClickListener(this,target));
    ((View) finder.findRequiredView(source, R.id.title_left, "method 'left'"))
            .setOnClickListener(new SegmentQueryLeftClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mListview = null;
    target.titleright = null;
  }
}
