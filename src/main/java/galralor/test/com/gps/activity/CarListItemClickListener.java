/*
 * Item click handler for the car list. It takes the tapped Notice from the activity's carList by
 * position and opens CarSettingModifyActivity with that car's IMEI and role.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import galralor.test.com.gps.model.Notice;

class CarListItemClickListener implements AdapterView.OnItemClickListener {
    final CarListActivity activity;

    CarListItemClickListener(CarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Notice notice = activity.carList.get(position);
        Intent intent = new Intent(activity, CarSettingModifyActivity.class);
        // Notice serves as a holder here: CarListResponseCallback puts the IMEI in content and the
        // role in remark.
        intent.putExtra("imei", notice.getContent());
        intent.putExtra("role", notice.getRemark());
        activity.startActivity(intent);
    }
}
