/*
 * Reacts to a picked day in HistoricalActivity. It formats the date with the activity's dateFormat
 * and shows it, arms a 10 second timer that closes the progress dialog, and requests that day's
 * track.
 */
package galralor.test.com.gps.activity;

import java.util.Date;
import java.util.Timer;

import galralor.test.com.gps.pickerview.DateChangeListener;

class DatePickListener implements DateChangeListener {
    final HistoricalActivity activity;

    DatePickListener(HistoricalActivity historicalActivity) {
        this.activity = historicalActivity;
    }

    @Override
    public void onTimeSelect(Date date) {
        this.activity.selectedDate = this.activity.dateFormat.format(date);
        this.activity.dateText.setText(this.activity.selectedDate);
        // Cancelling the previous Timer keeps an earlier pick from closing the dialog of this
        // newer request. A cancelled Timer cannot be scheduled again, so a new one is created.
        if (this.activity.autoPlayTimer != null) {
            this.activity.autoPlayTimer.cancel();
        }
        this.activity.autoPlayTimer = new Timer();
        this.activity.autoPlayTimer.schedule(new ReplayTimerTask(this.activity), 10000);
        // The day's window runs from midnight to 23:59:59, so the whole day is asked for.
        this.activity.requestTrackByDay(this.activity.selectedDate + " 00:00:00", this.activity.selectedDate + " 23:59:59");
    }
}
