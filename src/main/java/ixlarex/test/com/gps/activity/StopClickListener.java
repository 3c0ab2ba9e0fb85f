package ixlarex.test.com.gps.activity;

import android.view.View;

/**
 * Stop handler for HistoricalActivity playback. It removes pending playbackRunnable posts,
 * relabels the button as replay and shows the logo in place of the detail panel. The seek bar
 * keeps its position, so the next play resumes from there unless the bar was at its end.
 */
class StopClickListener implements View.OnClickListener
{
    final ixlarex.test.com.gps.activity.HistoricalActivity activity;

    StopClickListener(ixlarex.test.com.gps.activity.HistoricalActivity paramHistoricalActivity)
    {
        this.activity = paramHistoricalActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        this.activity.handler.removeCallbacks(this.activity.playbackRunnable);
        this.activity.mapConfirmView.setText(" 回放 ");
        this.activity.detailLayout.setVisibility(View.GONE);
        this.activity.logoLayout.setVisibility(View.VISIBLE);
    }
}
