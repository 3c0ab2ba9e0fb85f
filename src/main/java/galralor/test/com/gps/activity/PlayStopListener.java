package galralor.test.com.gps.activity;

import android.view.View;

/**
 * Stops replay by removing the pending step, and swaps the buttons back so it can be started
 * again.
 */
class PlayStopListener implements View.OnClickListener {
    final HistoricalActivity activity;

    PlayStopListener(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.handler.removeCallbacks(this.activity.runPlay);
        this.activity.text.setText(" 回放 ");
        this.activity.stop.setVisibility(8);
        this.activity.play.setVisibility(0);
    }
}
