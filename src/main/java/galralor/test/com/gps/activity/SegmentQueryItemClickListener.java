/*
 * Opens HistoricalActivity for a tapped segment. It passes the segment's index together with the
 * title and time window the activity queried with.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SegmentQueryItemClickListener implements AdapterView.OnItemClickListener {
    final SegmentQueryActivity activity;

    SegmentQueryItemClickListener(SegmentQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The position extra is shifted down, so tapping list position 3 sends segment index 1.
        Intent intent = new Intent(activity, HistoricalActivity.class);
        intent.putExtra("position", paramInt - 2);// item index is the list position minus 2
        System.out.println("position " + (paramInt - 2));
        intent.putExtra("title", activity.title);
        intent.putExtra("startTime", activity.intentStartTime);
        intent.putExtra("endTime", activity.intentEndTime);
        activity.startActivity(intent);

    }
}
