/*
 * Connects NewsActivity's pager, radio group, two radio buttons and delete-all text view to their
 * fields through ButterKnife, finding each one in the view passed as source. The mileage view is
 * both assigned to mDeleteAll and given a click listener, while title_left only gets a click
 * listener. unbind clears the five fields but leaves the listeners attached to their views.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import ixlarex.test.com.gps.utils.MyViewPager;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.map_container, "field 'viewPager'");
        target.viewPager = (MyViewPager) finder.castView(view, R.id.map_container, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.now_speed, "field 'rg'");
        target.rg = (RadioGroup) finder.castView(view, R.id.now_speed, "field 'rg'");
        view = (View) finder.findRequiredView(source, R.id.now_state, "field 'rb0'");
        target.rb0 = (RadioButton) finder.castView(view, R.id.now_state, "field 'rb0'");
        view = (View) finder.findRequiredView(source, R.id.map, "field 'rb1'");
        target.rb1 = (RadioButton) finder.castView(view, R.id.map, "field 'rb1'");
        // One lookup serves both the field and the click handler, and its label names both so that
        // the error message is clear if the id is absent.
        view = (View) finder.findRequiredView(source, R.id.mileage, "field 'mDeleteAll' and method 'setmDeleteAll'");
        target.mDeleteAll = (TextView) finder.castView(view, R.id.mileage, "field 'mDeleteAll'");
        view.setOnClickListener(new DeleteAllClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.title_left, "method 'left'");
        view.setOnClickListener(new LeftClickListener2(this, target));
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.rg = null;
        target.rb0 = null;
        target.rb1 = null;
        target.mDeleteAll = null;
    }

}
