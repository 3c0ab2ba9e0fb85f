/*
 * Item click handler for the car list that opens CarSettingModifyActivity for the tapped entry,
 * passing its roll as the "imei" extra and its yaw as "role".
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ixlarex.test.com.gps.model.Attitude;

class CarListItemClickListener implements AdapterView.OnItemClickListener {
  final CarListActivity activity;

  CarListItemClickListener(CarListActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position indexes carList directly, so the adapter must show carList in the same order.
    Attitude aptitude = activity.carList.get(position);
    Intent intent = new Intent(activity, CarSettingModifyActivity.class);
    intent.putExtra("imei", aptitude.getRoll());
    intent.putExtra("role", aptitude.getYaw());
    activity.startActivity(intent);
  }
}
