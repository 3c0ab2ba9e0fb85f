package galralor.test.com.gps.activity;

import java.util.TimerTask;

// Closes the progress dialog once the track request has run too long
class ReplayTimerTask extends TimerTask {
    final HistoricalActivity activity;

    ReplayTimerTask(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void run() {
        this.activity.progressDialog.cancel();
    }
}
