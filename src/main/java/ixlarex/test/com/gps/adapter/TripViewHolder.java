/*
 * Holds the four TextViews of a TripReportAdapter row, plus the adapter that created it.
 */
package ixlarex.test.com.gps.adapter;

import android.widget.TextView;

class TripViewHolder {
    final TripReportAdapter tripAdapter;
    TextView timeView;
    TextView mileageView;
    TextView durationView;
    TextView speedView;

    TripViewHolder(TripReportAdapter adapter) {
        tripAdapter = adapter;
    }
}
