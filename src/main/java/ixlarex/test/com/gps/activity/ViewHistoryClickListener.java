/*
 * Opens HistoricalActivity for the whole day's track, marked by guijiALL "1" and position 0, along
 * with the title and the query time range. It only does so once a nonzero total distance is known.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

import ixlarex.test.com.gps.utils.ToastUtil;

class ViewHistoryClickListener implements View.OnClickListener {
    ViewHistoryClickListener(SegmentQueryActivity segmentQueryActivity) {
        activity=segmentQueryActivity;
    }

    SegmentQueryActivity activity;

    @Override
    public void onClick(View view) {
        //总里程为0.0时不打开轨迹页
        if (activity.totalDistance.equals("0.0")) {
            // The test is an exact string match, so a distance sent as "0" or "0.00" does not
            // match "0.0" and the page still opens.
            ToastUtil.show(activity, "没有正常轨迹点");
        } else {
            Intent intent = new Intent(activity, HistoricalActivity.class);
            intent.putExtra("guijiALL", "1");//全部轨迹
            intent.putExtra("title", activity.title);
            intent.putExtra("position", 0);
            intent.putExtra("startTime", activity.intentStartTime);
            intent.putExtra("endTime", activity.intentEndTime);
            intent.putExtra("position", 0);
            activity.startActivity(intent);
        }
    }
}
