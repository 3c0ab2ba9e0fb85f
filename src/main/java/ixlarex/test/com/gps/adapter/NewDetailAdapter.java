/*
 * List adapter that renders one alarm row per VehicleInfo, with item ids equal to positions. Each
 * row shows the time taken from getModel, an icon and message chosen from the status code, the
 * device number from getPlate, and the remark. Rows are inflated from news_detail_item once and
 * recycled, with the holder stored in the view's tag.
 */
package ixlarex.test.com.gps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ixlarex.test.com.gps.model.VehicleInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import galralor.test.com.gps.R;

public class NewDetailAdapter extends BaseAdapter {

    private Context context;
    private List<VehicleInfo> items;
    private LayoutInflater inflater;

    public NewDetailAdapter(Context context, List<VehicleInfo> items) {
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
        NewDetailAdapter$ViewHolder holder;
        // Only a fresh row is inflated and bound; a recycled row reuses its tagged holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.news_detail_item, null);
            holder = new NewDetailAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NewDetailAdapter$ViewHolder) convertView.getTag();
        }
        VehicleInfo vehicle = items.get(position);
        Date date = null;
        // getModel must hold a yyyy-MM-dd HH:mm:ss string, and only its HH:mm:ss part is
        // displayed.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = sd.parse(vehicle.getModel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

        // If parsing failed, date is still null and format throws. The catch then shows an empty
        // time, so a recycled row does not keep the old one.
        try {
            String time = format.format(date);
            holder.mNewsTimeList.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
            holder.mNewsTimeList.setText("");
        }

        // Each status code picks a message and one of two icons: a getYear of 0 picks the first
        // icon, any other value the second. For example, status 04 with year 0 shows speeding_not
        // and 您的爱车已超速, while year 1 shows spinner_0.
        if (vehicle.getStatus().equals("01")) {
            if (vehicle.getYear().equals("0")) {
                holder.mImageView.setImageResource(R.mipmap.pp2x);
            } else {
                holder.mImageView.setImageResource(R.mipmap.promenade);
            }
            holder.mCarNameList.setText("您的爱车已断电");
        } else if (vehicle.getStatus().equals("02")) {
            if (vehicle.getYear().equals("0")) {
                holder.mImageView.setImageResource(R.mipmap.shutdown_mode_red);
            } else {
                holder.mImageView.setImageResource(R.mipmap.signal_01);
            }
            holder.mCarNameList.setText("您的爱车发生异常震动");
        } else if (vehicle.getStatus().equals("04")) {
            if (vehicle.getYear().equals("0")) {
                holder.mImageView.setImageResource(R.mipmap.speeding_not);
            } else {
                holder.mImageView.setImageResource(R.mipmap.spinner_0);
            }
            holder.mCarNameList.setText("您的爱车已超速");
        } else if (vehicle.getStatus().equals("08")) {
            if (vehicle.getYear().equals("0")) {
                holder.mImageView.setImageResource(R.mipmap.electric_doorlock);
            } else {
                holder.mImageView.setImageResource(R.mipmap.electric_imagoff2x);
            }
            holder.mCarNameList.setText("您的爱车已发生位移");
        } else if (vehicle.getStatus().equals("10")) {
            if (vehicle.getYear().equals("0")) {
                holder.mImageView.setImageResource(R.mipmap.payment_success_image);
            } else {
                holder.mImageView.setImageResource(R.mipmap.phone);
            }
            holder.mCarNameList.setText("您的爱车被强开电门");
        } else if (vehicle.getStatus().equals("99")) {
            if (vehicle.getYear().equals("0")) {
                holder.mImageView.setImageResource(R.mipmap.emergency_mode_gray);
            } else {
                holder.mImageView.setImageResource(R.mipmap.emergency_mode_red);
            }
            holder.mCarNameList.setText("您的爱车发生紧急情况");
        } else {
            // An unknown status clears the icon with resource 0 and blanks the message, which also
            // wipes whatever a recycled row showed before.
            holder.mImageView.setImageResource(0);
            holder.mCarNameList.setText("");
        }
        // The device number and remark are set on every row regardless of status.
        holder.mTextImei.setText("设备号" + vehicle.getPlate());
        holder.mAddressList.setText(vehicle.getRemark());

        return convertView;
    }
}
