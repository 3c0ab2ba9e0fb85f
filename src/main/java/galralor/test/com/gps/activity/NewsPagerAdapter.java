/*
 * Supplies the news screen's view pager with its two pages and creates a new fragment whenever the
 * pager asks for one.
 */
package galralor.test.com.gps.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The news tab's two pages: the alarm list at 0 and the push messages at 1.
 */
class NewsPagerAdapter extends FragmentPagerAdapter {
    final NewsActivity activity;
    private Context context;

    NewsPagerAdapter(NewsActivity activity, FragmentManager fm, Context context) {
        super(fm);
        this.activity = activity;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gets the push page, and with getCount fixed at 2 that can
        // only be position 1.
        return position == 0 ? new NewsListFragment() : new PushFargment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
