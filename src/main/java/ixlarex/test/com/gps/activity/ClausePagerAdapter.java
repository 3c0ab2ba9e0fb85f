/*
 * Pager adapter that gives a ViewPager the prebuilt page views held in
 * HistoricalActivity.pageViews. It creates no pages itself. instantiateItem adds the view at a
 * position to the pager and returns that same view as the page key. isViewFromObject matches that
 * key by identity, and destroyItem removes the view again. The count is read from pageViews at
 * each call.
 */
package ixlarex.test.com.gps.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ClausePagerAdapter extends PagerAdapter
{
    final ixlarex.test.com.gps.activity.HistoricalActivity activity;

    ClausePagerAdapter(ixlarex.test.com.gps.activity.HistoricalActivity paramHistoricalActivity)
    {
        this.activity = paramHistoricalActivity;
    }

    @Override
    public Parcelable saveState()
    {
        // No state is saved, so after a restore the pages come only from pageViews.
        return null;
    }

    @Override
    public Object instantiateItem(View paramView, int paramInt)
    {
        ((ViewPager)paramView).addView((View)this.activity.pageViews.get(paramInt), 0);
        // Returning the view itself as the key is what lets isViewFromObject use a plain == test.
        return this.activity.pageViews.get(paramInt);
    }

    @Override
    public void startUpdate(View paramView)
    {
    }

    @Override
    public void destroyItem(View paramView, int paramInt, Object paramObject)
    {
        ((ViewPager)paramView).removeView((View)this.activity.pageViews.get(paramInt));
    }

    @Override
    public void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader)
    {
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject)
    {
        return paramView == paramObject;
    }

    @Override
    public int getCount()
    {
        return this.activity.pageViews.size();
    }

    @Override
    public void finishUpdate(View paramView)
    {
    }
}
