/*
 * On any message, this draws InquiryActivity's round progress as remainingHours divided by the
 * number of days between lastValue and pendingValue, given as a percent and capped at 100.
 */
package galralor.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class ProgressUpdateHandler extends Handler {
  final InquiryActivity activity;

  ProgressUpdateHandler(InquiryActivity activity) {
    this.activity = activity;
  }

  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try {
      Date date = df.parse(activity.pendingValue);
      Date mydate = df.parse(activity.lastValue);
      long diff = date.getTime() - mydate.getTime();
      // For example, a 30-day span with remainingHours 15 gives 50, and intValue truncates, so
      // 33.9 shows as 33. A zero span gives infinity, which is capped to 100.
      double day = diff / (24 * 60 * 60 * 1000d);
      double percentage = activity.remainingHours / day * 100;
      int i = new Double(percentage).intValue();

      if (i <= 100) {
        activity.RoundProgressBar.setProgress(i);
      } else {
        activity.RoundProgressBar.setProgress(100);
      }

      System.out.println("多少天 " + day + "  " + i + "%");
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
