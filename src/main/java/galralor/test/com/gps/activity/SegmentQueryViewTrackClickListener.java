/*
 * Opens HistoricalActivity to show the whole track for the queried period. If the reported total
 * distance is "0.0", it only shows a toast saying there are no usable track points.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

import galralor.test.com.gps.utils.ToastUtils;

class SegmentQueryViewTrackClickListener implements View.OnClickListener {
    final SegmentQueryActivity activity;

    SegmentQueryViewTrackClickListener(SegmentQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        // allDistance is the string that HistoryTrackCallback stored, so this is an exact text
        // match on "0.0". A value such as "0" does not match and opens the map.
        if (activity.allDistance.equals("0.0")) {
            ToastUtils.show(activity, "没有正常轨迹点");
        } else {

            Intent intent = new Intent(activity, HistoricalActivity.class);
            // guijiALL "1" is sent together with position 0, plus the same title and time window
            // that the list query used.
            intent.putExtra("guijiALL", "1");
            intent.putExtra("title", activity.title);
            intent.putExtra("position", 0);
            intent.putExtra("startTime", activity.intentStartTime);
            intent.putExtra("endTime", activity.intentEndTime);
            intent.putExtra("position", 0);
            activity.startActivity(intent);
        }
    }
}
