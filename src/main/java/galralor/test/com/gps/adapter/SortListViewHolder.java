/*
 * Caches the title and group-header text views of one sorted-list row.
 */
package galralor.test.com.gps.adapter;

import android.widget.TextView;

final class SortListViewHolder {
    TextView titleView;
    TextView catalogView;
}
