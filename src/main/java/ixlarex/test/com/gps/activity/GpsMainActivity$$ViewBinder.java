/*
 * Binds GpsMainActivity's pager and four tab views from its layout, attaching one click listener
 * per tab and collecting the same tabs into a list; unbind drops the pager and list references but
 * leaves the listeners on the views.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import galralor.test.com.gps.R;

public class GpsMainActivity$$ViewBinder<T extends GpsMainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.content, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.main, "method 'mainPage'");
    view.setOnClickListener(new MainPageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.matching, "method 'center'");
    view.setOnClickListener(new CenterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mine, "method 'managment'");
    view.setOnClickListener(new ManagementClickListener(this, target));
    view = finder.findRequiredView(source, R.id.setting, "method 'category'");
    view.setOnClickListener(new CategoryClickListener(this, target));
    // List order is main, matching, mine, setting, which lines up with pages 0, 1, 2 and 3 chosen
    // by mainPage, center, managment and category; reordering either side breaks that index match.
    target.tabViews = Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.main, "field 'tabViews'"), 
        finder.<TextView>findRequiredView(source, R.id.matching, "field 'tabViews'"), 
        finder.<TextView>findRequiredView(source, R.id.mine, "field 'tabViews'"), 
        finder.<TextView>findRequiredView(source, R.id.setting, "field 'tabViews'"));
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabViews = null;
  }
}
