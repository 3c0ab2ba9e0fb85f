/*
 * Opens OrderdetailActivity for the tapped order, passing the fields that
 * OrderRechargeQueryCallback stored in that row's UserProfile.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import galralor.test.com.gps.model.UserProfile;

class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final OrderListActivity activity;

    OrderItemClickListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // the list position counts the header row
        UserProfile userProfile = activity.orderList.get(i - 1);
        Intent intent = new Intent(activity, OrderdetailActivity.class);
        // UserProfile fields carry order data here: password holds the close time, nickname the
        // amount and avatar the trade number, as OrderRechargeQueryCallback fills them.
        intent.putExtra("time", userProfile.getPassword());
        intent.putExtra("money", userProfile.getNickname());
        intent.putExtra("TRADE_NO", userProfile.getAvatar());
        activity.startActivity(intent);
    }
}
