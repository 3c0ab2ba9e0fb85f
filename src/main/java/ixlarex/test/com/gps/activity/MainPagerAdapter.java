package ixlarex.test.com.gps.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter backed by the list it is given. getItem returns the fragment at a position and
 * getCount returns the count.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    final GpsMainActivity activity;
    private ArrayList<Fragment> fragments;

    public MainPagerAdapter(GpsMainActivity gpsMainActivity, android.support.v4.app.FragmentManager fragmentManager, ArrayList fragmentList) {
        super(fragmentManager);
        this.activity = gpsMainActivity;
        this.fragments = fragmentList;
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
