package ixlarex.test.com.gps.activity;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Pager adapter backed by the list it is given. a returns the fragment at a position and b returns
 * the count.
 */
public class MainPagerAdapter extends android.support.v4.app.as {
    final GpsMainActivity activity;
    private ArrayList<Fragment> fragments;

    public MainPagerAdapter(GpsMainActivity gpsMainActivity, android.support.v4.app.FragmentManager fragmentManager, ArrayList fragmentList) {
        super(fragmentManager);
        this.activity = gpsMainActivity;
        this.fragments = fragmentList;
    }

    @Override
    public Fragment a(int i) {
        return this.fragments.get(i);
    }

    @Override
    public int b() {
        return this.fragments.size();
    }
}
