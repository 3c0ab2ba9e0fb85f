/*
 * Binds QuitActivity's annotated fields and click handlers to views in its content layout. bind
 * looks up each id with findRequiredView, which throws if the view is absent, then casts it to the
 * field's type; the quoted text only labels the failure message. Two ids also get a
 * DebouncingOnClickListener, which drops repeat clicks arriving in quick succession, calling right
 * or searchImageView_quit. unbind clears the six view fields but leaves the click listeners on the
 * views.
 */
package ixlarex.test.com.gps.ble;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import galralor.test.com.gps.R;

public class QuitActivity$$ViewBinder<T extends QuitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.text_input_password_toggle, "field 'materialRefreshLayout'");
    target.materialRefreshLayout = finder.castView(view, R.id.text_input_password_toggle, "field 'materialRefreshLayout'");
    view = finder.findRequiredView(source, R.id.negativeButton, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.negativeButton, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'mTitleLeft'");
    target.mTitleLeft = finder.castView(view, R.id.title_left, "field 'mTitleLeft'");
    // One lookup serves both as mTitleRight and as the click source for right.
    view = finder.findRequiredView(source, R.id.country_lvcountry, "field 'mTitleRight' and method 'right'");
    target.mTitleRight = finder.castView(view, R.id.country_lvcountry, "field 'mTitleRight'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.right();
      }
    });
    // positiveButton has no field; only its click handler is wired.
    view = finder.findRequiredView(source, R.id.positiveButton, "method 'searchImageView_quit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.searchImageView_quit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.materialRefreshLayout = null;
    target.mProgressBar = null;
    target.mTitle = null;
    target.mTitleLeft = null;
    target.mTitleRight = null;
  }
}
