/*
 * Pauses playback by removing the pending step runnable, so the bar keeps its progress. It also
 * resets the label to replay and swaps linear1 back to linear2, leaving the speed flags as they
 * are.
 */
package galralor.test.com.gps.activity;

import android.view.View;

class PlayStopListener implements View.OnClickListener {
    final HistoricalActivity activity;

    PlayStopListener(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.handler.removeCallbacks(this.activity.playRunnable);
        this.activity.determineText.setText(" 回放 ");
        this.activity.linear1.setVisibility(View.GONE);
        this.activity.linear2.setVisibility(View.VISIBLE);
    }
}
