/*
 * Reacts to a picked date by formatting it into currentDate, showing it, restarting a ten-second
 * CancelTimerTask and loading that day's track.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.pickerview.DateSelectListener;

import java.util.Date;
import java.util.Timer;

class DatePickCallback implements DateSelectListener {
    final HistoricalActivity activity;

    DatePickCallback(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void onDateSelected(Date date) {
        this.activity.currentDate = this.activity.dateFormat.format(date);
        this.activity.timeView.setText(this.activity.currentDate);
        // The old timer is cancelled first so that only one CancelTimerTask is pending; each new
        // pick pushes the deadline back to ten seconds.
        if (this.activity.autoHideTimer != null) {
            this.activity.autoHideTimer.cancel();
        }
        this.activity.autoHideTimer = new Timer();
        this.activity.autoHideTimer.schedule(new CancelTimerTask(this.activity), 10000);
        // The day runs from 00:00:00 to 23:59:59, so the last minute of the day is included.
        this.activity.loadDayTrack(this.activity.currentDate + " 00:00:00", this.activity.currentDate + " 23:59:59");
    }
}
