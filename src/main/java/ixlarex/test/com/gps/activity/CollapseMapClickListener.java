package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Click handler that collapses HistoricalActivity's track pager. It hides the hour view, the info
 * layout and the top arrow, and swaps the show and hide icons. It then shrinks the pager to a
 * sixth of the height passed in and turns paging off. ExpandMapClickListener reverses most of
 * these steps.
 */
class CollapseMapClickListener implements View.OnClickListener
{
    final ixlarex.test.com.gps.activity.HistoricalActivity activity;
    final int collapsedHeight;
    final ImageView hideIcon;
    final ImageView showIcon;

    CollapseMapClickListener(ixlarex.test.com.gps.activity.HistoricalActivity paramHistoricalActivity, ImageView paramShowIcon, ImageView paramHideIcon, int paramInt)
    {
        this.activity = paramHistoricalActivity;
        this.showIcon = paramShowIcon;
        this.hideIcon = paramHideIcon;
        this.collapsedHeight = paramInt;
    }

    @Override
    public void onClick(View paramView)
    {
        this.activity.hourView.setVisibility(View.GONE);
        this.activity.infoLayout.setVisibility(View.GONE);
        this.showIcon.setVisibility(View.VISIBLE);
        this.hideIcon.setVisibility(View.GONE);
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.activity.viewPager.getLayoutParams();
        // Integer division: a collapsedHeight of 1200 gives a 200-pixel pager, while 5 gives 0.
        localLayoutParams.height = (this.collapsedHeight / 6);
        this.activity.viewPager.setLayoutParams(localLayoutParams);
        this.activity.arrowTopView.setVisibility(View.GONE);
        // The activity flag and the pager's own setting are both cleared, so code that reads
        // either one sees paging as off.
        this.activity.pagingEnabled = false;
        this.activity.viewPager.setPagingEnabled(false);
    }
}
