/*
 * Connects a GpsMainActivity to its layout. The pager and bottom bar go into fields, and the three
 * tab views get debounced click listeners that call mainPage, managment and category. The same
 * three views are also gathered into the tabViews list. unbind nulls the three fields.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galralor.test.com.gps.R;

public class GpsMainActivity$$ViewBinder<T extends GpsMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.content, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.bottom_menu, "field 'bottom_menu'");
    target.bottom_menu = finder.castView(view, R.id.bottom_menu, "field 'bottom_menu'");
    view = finder.findRequiredView(source, R.id.main, "method 'mainPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mainPage();
      }
    });
    view = finder.findRequiredView(source, R.id.mine, "method 'managment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.managment();
      }
    });
    view = finder.findRequiredView(source, R.id.setting, "method 'category'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.category();
      }
    });
    // The list order fixes the indices GpsMainActivity uses. tabViews.get(0) is main, 1 is mine
    // and 2 is setting, matching pager pages 0, 1 and 2 in its tab handlers.
    target.tabViews = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.main, "field 'tabViews'"), 
        finder.<TextView>findRequiredView(source, R.id.mine, "field 'tabViews'"), 
        finder.<TextView>findRequiredView(source, R.id.setting, "field 'tabViews'"));
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.bottom_menu = null;
    target.tabViews = null;
  }
}
