/*
 * Starts or resumes playback of HistoricalActivity's track when at least one point is loaded. It
 * rewinds a finished bar, shows the stop label, schedules the first step after 10 ms and swaps
 * linear2 for linear1. PlaybackProgressHandler times the later steps from the current speed flags.
 */
package galralor.test.com.gps.activity;

import android.view.View;

class PlayStartListener implements View.OnClickListener {
    final HistoricalActivity activity;

    PlayStartListener(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.trackPoints.size() > 0) {
            if (this.activity.seekBar.getProgress() == this.activity.seekBar.getMax()) {
                this.activity.seekBar.setProgress(0);
            }
            this.activity.determineText.setText(" 停止 ");
            // This removes an earlier step before posting, so only one chain
            // advances the bar.
            this.activity.handler.removeCallbacks(this.activity.playRunnable);
            this.activity.handler.postDelayed(this.activity.playRunnable, 10);
            this.activity.linear1.setVisibility(View.VISIBLE);
            this.activity.linear2.setVisibility(View.GONE);
        }
    }
}
