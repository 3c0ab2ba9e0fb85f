/*
 * Restores HistoricalActivity's track panel to its larger state. The pager grows to a third of the
 * screen height, the time text and linear row reappear, the icons swap and paging is re-enabled.
 * ExpandPanelListener does the reverse, and the two share the activity's flag.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class CollapsePanelListener implements View.OnClickListener {
    final HistoricalActivity activity;
    final int screenHeight;
    final ImageView expandIcon;
    final ImageView collapseIcon;

    CollapsePanelListener(HistoricalActivity historicalActivity, int i, ImageView imageView, ImageView imageView2) {
        this.activity = historicalActivity;
        this.screenHeight = i;
        this.expandIcon = imageView;
        this.collapseIcon = imageView2;
    }

    @Override
    public void onClick(View v) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.activity.trackPager.getLayoutParams();
        // Integer division, so a 1920 px screen gives a 640 px pager. The cast above needs the
        // pager's layout params to be LinearLayout.LayoutParams, or it throws ClassCastException.
        layoutParams.height = this.screenHeight / 3;
        this.activity.trackPager.setLayoutParams(layoutParams);
        this.activity.timeText.setVisibility(View.VISIBLE);
        this.activity.linear.setVisibility(View.VISIBLE);
        this.expandIcon.setVisibility(View.GONE);
        this.collapseIcon.setVisibility(View.VISIBLE);
        this.activity.flag = true;
        this.activity.trackPager.setPagingEnabled(true);
    }
}
