/*
 * Supplies the pages of NewsActivity's ViewPager: page 0 is a NewsListFragment and page 1 is a
 * PushFargment. The page count and the tab titles both come from one string array resource, so the
 * array's length sets how many pages the pager asks for.
 */
package ixlarex.test.com.gps.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import galralor.test.com.gps.R;

class NewsPagerAdapter extends FragmentPagerAdapter {
    final NewsActivity activity;
    private Context context;
    private String[] titles;

    public NewsPagerAdapter(NewsActivity activity, android.support.v4.app.FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.activity = activity;
        this.context = context;
        // The titles are read once here, and getPageTitle indexes into them directly.
        this.titles = context.getResources().getStringArray(R.array.shop_search);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
        // position yet. Positions other than 0 and 1 return null.
        Fragment fragment = null;
        switch(position) {
            case 0:
                fragment = new NewsListFragment();
                break;
            case 1:
                fragment = new PushFargment();
                break;
            default:
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}
