/*
 * Keeps HistoricalActivity in step with the track pager. Each newly selected page stops playback,
 * rewinds the bar to 0, shows linear2 in place of linear1 and parses that page's track. When
 * allSign is "1", page indexes are shifted down by one: page i parses segment i - 1.
 */
package galralor.test.com.gps.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

public class TracePageChangeListener implements ViewPager.OnPageChangeListener {
    int moveDistance;
    final HistoricalActivity activity;

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    public TracePageChangeListener(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
        // pageOffset and iconWidth are read once, here, so later changes to them are not
        // reflected. For example, an offset of 20 and an icon width of 100 give 140.
        this.moveDistance = (this.activity.pageOffset * 2) + this.activity.iconWidth;
    }

    @Override
    public void onPageSelected(int i) {
        this.activity.position = i;
        System.out.println("走了6 " + this.activity.position);
        this.activity.handler.removeCallbacks(this.activity.playRunnable);
        this.activity.seekBar.setProgress(0);
        this.activity.linear1.setVisibility(View.GONE);
        this.activity.linear2.setVisibility(View.VISIBLE);
        if (this.activity.allSign == null || !this.activity.allSign.equals("1")) {
            this.activity.parseTrackData(this.activity.position);
            return;
        }
        // With allSign "1", page 0 passes -1 to parseTrackData and then also calls parseAllTrack,
        // while page 1 shows segment 0.
        this.activity.parseTrackData(this.activity.position - 1);
        if (this.activity.position == 0) {
            this.activity.parseAllTrack();
        }
        System.out.println("走了6  " + (this.activity.position - 1));
    }
}
