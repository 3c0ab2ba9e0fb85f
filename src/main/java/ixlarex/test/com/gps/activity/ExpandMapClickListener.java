package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Click handler that reopens HistoricalActivity's track pager, reversing CollapseMapClickListener.
 * It sets the pager to a third of the height passed in and shows the hour view and info layout
 * again. It swaps the icons and turns paging back on in both the activity flag and the pager. It
 * leaves arrowTopView alone, even though the collapse step hides it.
 */
class ExpandMapClickListener implements View.OnClickListener
{
    final ixlarex.test.com.gps.activity.HistoricalActivity activity;
    final int expandedHeight;
    final ImageView hideIcon;
    final ImageView showIcon;

    /**
     * Unlike CollapseMapClickListener, the height comes first here, then the hide icon, then the
     * show icon.
     */
    ExpandMapClickListener(ixlarex.test.com.gps.activity.HistoricalActivity paramHistoricalActivity, int paramInt, ImageView paramHideIcon, ImageView paramShowIcon)
    {
        this.activity = paramHistoricalActivity;
        this.expandedHeight = paramInt;
        this.hideIcon = paramHideIcon;
        this.showIcon = paramShowIcon;
    }

    @Override
    public void onClick(View paramView)
    {
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.activity.viewPager.getLayoutParams();
        // Integer division: an expandedHeight of 1200 gives a 400-pixel pager.
        localLayoutParams.height = (this.expandedHeight / 3);
        this.activity.viewPager.setLayoutParams(localLayoutParams);
        this.activity.hourView.setVisibility(View.VISIBLE);
        this.activity.infoLayout.setVisibility(View.VISIBLE);
        this.hideIcon.setVisibility(View.GONE);
        this.showIcon.setVisibility(View.VISIBLE);
        this.activity.pagingEnabled = true;
        this.activity.viewPager.setPagingEnabled(true);
    }
}
