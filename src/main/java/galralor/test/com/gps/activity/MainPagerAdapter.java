/*
 * Pager adapter that serves GpsMainActivity's pages from a fragment list the caller supplies. The
 * page count is the list size, and getItem indexes the list directly, so positions must lie from 0
 * to size minus one.
 */
package galralor.test.com.gps.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {

    final GpsMainActivity activity;
    private ArrayList<Fragment> fragments;

    public MainPagerAdapter(GpsMainActivity activity,  FragmentManager fm,  ArrayList fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem( int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

}
