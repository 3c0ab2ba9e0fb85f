/*
 * Connects NewListDetailActivity's list view and title to its fields through ButterKnife: bind
 * looks each up by id, casts and assigns it, and attaches a click listener to the title_left view,
 * while unbind clears the two fields. findRequiredView fails with an error naming the field or
 * method label when an id is missing from the layout.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.TextView;

import ixlarex.test.com.gps.library.PullToRefreshSwipeMenuListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class NewListDetailActivity$$ViewBinder<T extends NewListDetailActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'mlistView'");
        target.mlistView = (PullToRefreshSwipeMenuListView) finder.castView(view, R.id.listView, "field 'mlistView'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.title_left, "method 'titleleft'");
        view.setOnClickListener(new TitleLeftClickListener4(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mlistView = null;
        target.mTitle = null;
    }

}
