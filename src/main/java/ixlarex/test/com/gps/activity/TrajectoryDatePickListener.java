/*
 * Checks a date picked for the trajectory history against the activity's today field. A valid date
 * is formatted into selectedDate and shown in dateView. It then starts the request for that whole
 * day with a loading dialog and a timer that closes the dialog after at most one minute.
 */
package ixlarex.test.com.gps.activity;

import ixlarex.test.com.gps.pickerview.DateSelectListener;
import ixlarex.test.com.gps.utils.ToastUtil;

import java.util.Date;
import java.util.Timer;

class TrajectoryDatePickListener implements DateSelectListener {
  final Trajectoryactivity activity;

  TrajectoryDatePickListener(Trajectoryactivity trajectoryactivity) {
    super();
    activity = trajectoryactivity;
  }

  @Override
  public void onDateSelected(Date date) {
    System.out.println((new StringBuilder()).append("\u8ba1\u7b97\u4e24\u4e2a\u7684\u65f6\u95f4 ").append(activity.daysBetween(date, activity.today)).toString());
    // A gap above 15 days is refused: a date 16 days before today shows a toast, while one exactly
    // 15 days back passes on.
    if (activity.daysBetween(date, activity.today) > 15L) {
      ToastUtil.show(activity, "\u6682\u4e0d\u652f\u630115\u5929\u4ee5\u524d\u7684\u8f68\u8ff9\u67e5\u8be2");
    } else if (activity.daysBetween(date, activity.today) < 0L) {
      ToastUtil.show(activity, "\u9009\u62e9\u65f6\u95f4\u4e0d\u80fd\u8d85\u8fc7\u5f53\u524d\u65f6\u95f4");
    } else {
      // selectedDate stays on the activity; the history callback later reads it as the title of
      // the next screen.
      activity.selectedDate = activity.dateFormat.format(date);
      activity.dateView.setText(activity.selectedDate);
      activity.loadingDialog.show(activity, "", true, null);
      // Any earlier timer is cancelled first, so a task scheduled for an older request cannot
      // close this request's dialog early.
      if (activity.timer != null) {
        activity.timer.cancel();
      }
      activity.timer = new Timer();
      // dismiss the loading dialog after one minute at the latest
      activity.timer.schedule(new TrajectoryCancelTask(activity), 60000L);
      // The query covers the chosen day from 00:00:00 to 23:59:59.
      activity.requestHistory((new StringBuilder()).append(activity.selectedDate).append(" 00:00:00").toString(), (new StringBuilder()).append(activity.selectedDate).append(" 23:59:59").toString());
    }
  }
}
