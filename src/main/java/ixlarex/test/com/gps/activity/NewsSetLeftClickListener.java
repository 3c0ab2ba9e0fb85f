/*
 * Forwards a click on the bound view to NewsSetActivity.left(), with the debouncing base class
 * ignoring repeat clicks before it re-enables.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewsSetLeftClickListener extends DebouncingOnClickListener {
  final NewsSetActivity$$ViewBinder binder;

  final NewsSetActivity activity;

  NewsSetLeftClickListener(NewsSetActivity$$ViewBinder binder, NewsSetActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.left();
  }
}
