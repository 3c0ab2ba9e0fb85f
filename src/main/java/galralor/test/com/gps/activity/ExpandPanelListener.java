/*
 * Shrinks HistoricalActivity's track panel. The time text, linear row and arrow text are hidden,
 * the icons swap, the pager drops to a sixth of the screen height, paging is turned off and flag
 * is set to false. CollapsePanelListener undoes this.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class ExpandPanelListener implements View.OnClickListener {
    final HistoricalActivity activity;
    final ImageView expandIcon;
    final ImageView collapseIcon;
    final int screenHeight;

    ExpandPanelListener(HistoricalActivity historicalActivity, ImageView imageView, ImageView imageView2, int i) {
        this.activity = historicalActivity;
        this.expandIcon = imageView;
        this.collapseIcon = imageView2;
        this.screenHeight = i;
    }

    @Override
    public void onClick(View v) {
        this.activity.timeText.setVisibility(View.GONE);
        this.activity.linear.setVisibility(View.GONE);
        this.expandIcon.setVisibility(View.VISIBLE);
        this.collapseIcon.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.activity.trackPager.getLayoutParams();
        // A 1920 px screen gives 320 px, half of the 640 px that CollapsePanelListener sets. The
        // params must be LinearLayout.LayoutParams, or the cast throws.
        layoutParams.height = this.screenHeight / 6;
        this.activity.trackPager.setLayoutParams(layoutParams);
        this.activity.arrowTopText.setVisibility(View.GONE);
        this.activity.flag = false;
        this.activity.trackPager.setPagingEnabled(false);
    }
}
