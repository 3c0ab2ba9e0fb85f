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
        if (this.activity.coordinateList1.size() > 0) {
            if (this.activity.index.getProgress() == this.activity.index.getMax()) {
                this.activity.index.setProgress(0);
            }
            this.activity.text.setText(" 停止 ");
            // This posts without removing an earlier step, so the Play button being hidden is what
            // stops a second chain.
            this.activity.handler.postDelayed(this.activity.runPlay, 10);
            this.activity.stop.setVisibility(0);
            this.activity.play.setVisibility(8);
        }
    }
}
