/*
 * Opens HistoricalActivity for the tapped segment row, passing that row's position, the screen
 * title and the query start and end times.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SegmentQueryItemClickListener implements AdapterView.OnItemClickListener {
    SegmentQueryItemClickListener(SegmentQueryActivity segmentQueryActivity) {
        activity=segmentQueryActivity;
    }

    SegmentQueryActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(activity, HistoricalActivity.class);
        // The position is reduced by two before it is sent, so row 2 arrives as index 0, and taps
        // on rows 0 and 1 send negative positions.
        intent.putExtra("position", i - 2);
        System.out.println("position " + (i - 2));
        intent.putExtra("title", activity.title);
        intent.putExtra("startTime", activity.intentStartTime);
        intent.putExtra("endTime", activity.intentEndTime);
        activity.startActivity(intent);
    }
}
