/*
 * Serves HistoricalActivity's prebuilt pageViews list directly to the ViewPager. The page count is
 * the list size, each page's key object is the view itself, and views are added to or removed from
 * the pager as it asks.
 */
package galralor.test.com.gps.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class TracePagerAdapter extends PagerAdapter {
    final HistoricalActivity activity;

    TracePagerAdapter(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public int getCount() {
        return this.activity.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(View view, int i) {
        ((ViewPager) view).addView((View) this.activity.pageViews.get(i), 0);
        return this.activity.pageViews.get(i);
    }

    @Override
    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView((View) this.activity.pageViews.get(i));
    }

    @Override
    public void startUpdate(View view) {
    }

    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no adapter state, and restoreState below does nothing with what it
        // is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }
}
