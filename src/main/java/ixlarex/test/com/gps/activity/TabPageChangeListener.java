package ixlarex.test.com.gps.activity;

import android.support.v4.view.ch;

/**
 * Keeps the selected tab in step with the pager.
 */
class TabPageChangeListener implements ch {
    final GpsMainActivity activity;

    TabPageChangeListener(GpsMainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(int arg0, float arg1, int arg2) {

    }

    @Override
    public void b(int arg0) {
        // select only the tab of the shown page
        for (int i = 0; i < activity.tabViews.size(); i++) {
            activity.tabViews.get(i).setSelected(false);
        }
        activity.tabViews.get(arg0).setSelected(true);

    }

    @Override
    public void a(int arg0) {

    }

}
