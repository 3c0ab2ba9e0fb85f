/*
 * List adapter that shows one row per Attitude record, with item ids equal to positions. Rows are
 * inflated from ble_item_list once and then recycled, with their holder kept in the view's tag.
 */
package ixlarex.test.com.gps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.model.Attitude;

import java.util.List;

import galralor.test.com.gps.R;

public class ActiveSignAdapter extends BaseAdapter {

    private Context context;
    private List<Attitude> items;
    private LayoutInflater inflater;

    public ActiveSignAdapter(Context context, List<Attitude> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActiveSignAdapter$ViewHolder holder;
        // A recycled row already carries its holder in the tag, so only new rows are inflated and
        // bound.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ble_item_list, null);
            holder = new ActiveSignAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ActiveSignAdapter$ViewHolder) convertView.getTag();
        }
        Attitude car = items.get(position);

        holder.mCarNameList.setText(car.getRoll());

        // A getYaw of 1 shows the role text 您是车主 with the shock_not icon; any other value shows
        // 您是用车人 with car_motion2x. Both branches set the text and the image, so a recycled row
        // never keeps the previous row's role.
        if (car.getYaw().equals("1")){
            holder.mCarNameList.setText("您是车主");
            holder.mImageList.setImageResource(R.mipmap.shock_not);
        }else {
            holder.mCarNameList.setText("您是用车人");
            holder.mImageList.setImageResource(R.mipmap.car_motion2x);
        }
        // The IMEI line comes from getRoll and the device name line from getPitch.
        holder.mImeiList.setText("IMEI: "+car.getRoll());
        if (MyApplication.imei.equals(car.getRoll())){

        }

        holder.mimeiName.setText("设备名称: "+car.getPitch());

        return convertView;
    }
}
