/*
 * Connects SegmentQueryActivity's annotated fields and click methods to views found in the source
 * by id. bind looks up each required view, casts it into the target's field, and attaches
 * debounced click listeners that call title_right and left. unbind clears only the three view
 * fields and leaves the listeners on the views.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class SegmentQueryActivity$$ViewBinder<T extends SegmentQueryActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listView, "field 'mListview'");
    // The clear button's view is both stored in titleright and wired to title_right, so one lookup
    // serves both the field and the click handler.
    view = finder.findRequiredView(source, R.id.country_lvcountry, "field 'titleright' and method 'title_right'");
    target.titleright = finder.castView(view, R.id.country_lvcountry, "field 'titleright'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.title_right();
        }
      });
    view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.left();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mListview = null;
    target.titleright = null;
  }
}
