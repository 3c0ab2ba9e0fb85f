/*
 * Handles a date picked on the track screen. It rejects a date whose dateDiffDays result against
 * initialDate is above 15 or below 0. Otherwise it shows the date, opens a loading dialog with a
 * timeout and requests that whole day's track.
 */
package galralor.test.com.gps.activity;

import java.util.Date;
import java.util.Timer;

import galralor.test.com.gps.pickerview.DateChangeListener;
import galralor.test.com.gps.utils.ToastUtils;

class DateSelectListener implements DateChangeListener {
    final Trajectoryactivity activity;
    DateSelectListener(Trajectoryactivity activity){
        this.activity=activity;
    }

    @Override
    public void onTimeSelect(Date date) {
        System.out.println("计算两个的时间 " + activity.dateDiffDays(date, activity.initialDate));
        if (activity.dateDiffDays(date, activity.initialDate) > 15) {
            ToastUtils.show(activity, "暂不支持15天以前的轨迹查询");
            return;
        }
        if (activity.dateDiffDays(date, activity.initialDate) < 0) {
            ToastUtils.show(activity, "选择时间不能超过当前时间");
            return;
        }
        activity.selectedDate = activity.dateFormat.format(date);
        activity.dateText.setText(activity.selectedDate);
        activity.loadingDialog.show(activity, "", true, null);
        // Cancelling an earlier timer first stops a previous request's timeout from closing the
        // dialog just opened for this one.
        if (activity.timeoutTimer != null) {
            activity.timeoutTimer.cancel();
        }
        activity.timeoutTimer = new Timer();
        // 60000 ms is 60 seconds; after that, TrackTimeoutTask closes the loading dialog even if
        // no response has come.
        activity.timeoutTimer.schedule(new TrackTimeoutTask(activity), 60000);
        // The query covers the whole day, for example "2020-01-02 00:00:00" to "2020-01-02
        // 23:59:59".
        activity.requestTrack(activity.selectedDate + " 00:00:00", activity.selectedDate + " 23:59:59");
    }

}
