package ixlarex.test.com.gps.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page listener for HistoricalActivity's track pager. Selecting a page records it as
 * initialPosition, stops playback, resets the seek bar, shows the logo in place of the detail
 * panel and loads that page's track. When unusedText is "1", node pages are looked up one index
 * lower and page 0 also draws the whole track. Otherwise the page index is passed straight
 * through.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener
{
    final ixlarex.test.com.gps.activity.HistoricalActivity activity;
    int pageIndex;

    public PageChangeListener(ixlarex.test.com.gps.activity.HistoricalActivity paramHistoricalActivity)
    {
        this.activity = paramHistoricalActivity;
        // pageIndex is computed once from the activity's values: mapOffset 10 and scanImageWidth
        // 40 give 60.
        this.pageIndex = (paramHistoricalActivity.mapOffset * 2 + paramHistoricalActivity.scanImageWidth);
    }

    @Override
    public void onPageScrollStateChanged(int paramInt)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int paramInt)
    {
        this.activity.initialPosition = paramInt;
        System.out.println("走了6 " + this.activity.initialPosition);
        // Pending playback steps are removed first, so the previous track stops advancing once
        // another page is selected.
        this.activity.handler.removeCallbacks(this.activity.playbackRunnable);
        this.activity.seekBar.setProgress(0);
        this.activity.detailLayout.setVisibility(View.GONE);
        this.activity.logoLayout.setVisibility(View.VISIBLE);
        if ((this.activity.unusedText != null) && (this.activity.unusedText.equals("1")))
        {
            // The first page shows the whole track, so node pages are shifted by one
            this.activity.parseNodeData(-1 + this.activity.initialPosition);
            if (this.activity.initialPosition == 0)
                this.activity.parseAllTrack();
            System.out.println("走了6  " + (-1 + this.activity.initialPosition));
            return;
        }
        this.activity.parseNodeData(this.activity.initialPosition);
    }
}
