/*
 * Caches the time, weekday, money and name text views of one order row, with a reference to its
 * OrderDetailAdapter.
 */
package galralor.test.com.gps.adapter;

import android.widget.TextView;

class OrderDetailViewHolder {
    final OrderDetailAdapter adapter;
    TextView timeView;
    TextView weekView;
    TextView moneyView;
    TextView nameView;


    OrderDetailViewHolder(OrderDetailAdapter adapter) {
        this.adapter = adapter;
    }


}
