package ixlarex.test.com.gps.activity;

import android.view.View;

/**
 * Play button handler for HistoricalActivity. If latLngList has at least one point, it rewinds a
 * finished seek bar to 0 and relabels the button as stop. It restarts playbackRunnable after 10 ms
 * and shows the detail panel in place of the logo.
 */
class PlayClickListener implements View.OnClickListener {
    final HistoricalActivity activity;

    PlayClickListener(HistoricalActivity paramHistoricalActivity) {
        this.activity = paramHistoricalActivity;
    }

    @Override
    public void onClick(View paramView) {
        // An empty track leaves the screen unchanged.
        if (this.activity.latLngList.size() <= 0)
            return;
        if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax())
            this.activity.seekBar.setProgress(0);
        this.activity.mapConfirmView.setText(" 停止 ");
        // Removing before posting keeps a single playback chain when play is tapped twice.
        this.activity.handler.removeCallbacks(this.activity.playbackRunnable);
        this.activity.handler.postDelayed(this.activity.playbackRunnable, 10L);
        this.activity.detailLayout.setVisibility(View.VISIBLE);
        this.activity.logoLayout.setVisibility(View.GONE);
    }
}
