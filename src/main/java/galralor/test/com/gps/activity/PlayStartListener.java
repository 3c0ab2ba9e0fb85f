package galralor.test.com.gps.activity;

import android.view.View;

/**
 * Starts replay after 10 ms, rewinding first if the last run reached the end; it does nothing
 * while no points are loaded.
 */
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
            // This posts without removing an earlier step, so the Play button being hidden is what
            // stops a second chain.
            this.activity.handler.postDelayed(this.activity.playRunnable, 10);
            this.activity.linear1.setVisibility(0);
            this.activity.linear2.setVisibility(8);
        }
    }
}
