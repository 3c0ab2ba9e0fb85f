package ixlarex.test.com.gps.activity;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pager adapter backed by the activity's pageViews list; the page count is always that list's
 * size.
 */
class ClausePagerAdapter extends android.support.v4.view.al
{
    final ixlarex.test.com.gps.activity.HistoricalActivity activity;

    ClausePagerAdapter(ixlarex.test.com.gps.activity.HistoricalActivity paramHistoricalActivity)
    {
        this.activity = paramHistoricalActivity;
    }

    @Override
    public Parcelable a()
    {
        return null;
    }

    @Override
    public Object a(View paramView, int paramInt)
    {
        ((ViewPager)paramView).addView((View)this.activity.pageViews.get(paramInt), 0);
        // The view itself is the page key, which the identity check below relies on.
        return this.activity.pageViews.get(paramInt);
    }

    @Override
    public void a(View paramView)
    {
    }

    @Override
    public void a(View paramView, int paramInt, Object paramObject)
    {
        ((ViewPager)paramView).removeView((View)this.activity.pageViews.get(paramInt));
    }

    @Override
    public void a(Parcelable paramParcelable, ClassLoader paramClassLoader)
    {
    }

    @Override
    public boolean a(View paramView, Object paramObject)
    {
        // Matches a page only when the key object is that same view instance.
        return paramView == paramObject;
    }

    @Override
    public int b()
    {
        return this.activity.pageViews.size();
    }

    @Override
    public void b(View paramView)
    {
    }
}
