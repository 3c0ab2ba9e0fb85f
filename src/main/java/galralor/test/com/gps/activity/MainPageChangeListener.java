package galralor.test.com.gps.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import galralor.test.com.gps.utils.BroadcastActions;

/**
 * Keeps the tab highlight in step with the pager page.
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final GpsMainActivity activity;

    MainPageChangeListener(GpsMainActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void onPageScrollStateChanged( int state) {
    }

    @Override
    public void onPageScrolled( int position,  float offset,  int offsetPixels) {
    }

    // Highlights only the tab of the selected page
    @Override
    public void onPageSelected( int position) {
        // Clearing every tab first leaves exactly one tab selected, even after fast swipes.
        for (int i = 0; i < this.activity.tabViews.size(); i++ ) {
            this.activity.tabViews.get(i).setSelected(false);
        }
        // position must be below tabViews.size(). Pages and tabs need to stay the same length.
        this.activity.tabViews.get(position).setSelected(true);
        // Opening the news page, by tap or swipe, reloads the alarm list and marks the alarms read.
        if (position == 1) {
            this.activity.sendBroadcast(new Intent(BroadcastActions.ACTION_NEWS_ALARM));
        }
    }

}
