/*
 * Opens OrderdetailActivity for the tapped row of OrderListActivity and passes three fields of the
 * matching SpeedInfo as intent extras.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ixlarex.test.com.gps.model.SpeedInfo;

class OrderListItemClickListener implements AdapterView.OnItemClickListener {
  final OrderListActivity activity;

  OrderListItemClickListener(OrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The position is shifted down by one, so the row at position 1 maps to orders element 0.
    SpeedInfo ls_info = activity.orders.get(position-1);
    Intent intent = new Intent(activity, OrderdetailActivity.class);
    // Under OrderListQueryCallback's mapping, these extras carry GMT_CLOSE as time, RECEIPT_AMOUNT
    // as money and TRADE_NO as TRADE_NO.
    intent.putExtra("time", ls_info.getMinSpeed());
    intent.putExtra("money", ls_info.getMaxSpeed());
    intent.putExtra("TRADE_NO", ls_info.getCurrentSpeed());
    activity.startActivity(intent);
  }
}
