/*
 * Positive-button handler of SwipeDeleteListener's dialog; it carries the index of the swiped row
 * into the fragment's delete step.
 */
package ixlarex.test.com.gps.activity;

import android.content.DialogInterface;

import ixlarex.test.com.gps.model.TrackRecord;

class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
    final SwipeDeleteListener owner;
    final int position;

    DeleteConfirmListener2(SwipeDeleteListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TrackRecord trackRecord = NewsListFragment.newsList.get(this.position);
        // The index is stored on the fragment, where DeleteReportCallback reads it to remove that
        // row after a "1" reply and then resets it to -1.
        this.owner.fragment.position = this.position;
        // The trip name holds the "date" string from the day-summary feed, and loadNewsByDate is
        // given that value.
        String trackName = trackRecord.getTripName();
        this.owner.fragment.loadNewsByDate(trackName);
    }
}
