package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import ixlarex.test.com.gps.utils.ActionConstants;

/**
 * Keeps the selected tab in step with the pager.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final GpsMainActivity activity;

    TabPageChangeListener(GpsMainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // select only the tab of the shown page
        for (int i = 0; i < activity.tabViews.size(); i++) {
            activity.tabViews.get(i).setSelected(false);
        }
        activity.tabViews.get(arg0).setSelected(true);
        // The news page loads its alarm days however it is reached, tap or swipe.
        if (arg0 == 2) {
            activity.sendBroadcast(new Intent(ActionConstants.ACTION_REFRESH));
        }

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

}
