/*
 * Renders VehicleInfo records as trip rows showing start and end clock times, duration, distance
 * with its unit, and average speed. getView reads the start from getModel as a yyyy-MM-dd HH:mm:ss
 * timestamp and a duration in whole minutes from getVin. It adds the minutes to get the end time
 * and formats both times as HH:mm. getColor is read as meters, giving the distance and, with the
 * duration, a per-hour speed. A plate value of "0" paints every text red and shows the yichang
 * image. Otherwise the row goes back to black with the image gone, which recycled rows need.
 */
package galralor.test.com.gps.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import galralor.test.com.gps.R;
import galralor.test.com.gps.model.VehicleInfo;

public class SegmentauseyAdapter extends BaseAdapter {
    private List<VehicleInfo> records;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared by all rows and rewritten only on a bind of 60 or more minutes, where it holds that
     * row's remainder after whole hours.
     */
    int minutes;

    /**
     * 构造 必须传入一个数据对象列表和一个上下文对象
     */
    public SegmentauseyAdapter(Context context, List<VehicleInfo> records) {
        super();
        this.records = records;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.records.size();
    }

    @Override
    public Object getItem(int position) {
        return this.records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SegmentauseyAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_historical, null);
            // 为了节约资源，持有UI对象，避免重复调用findId
            holder = new SegmentauseyAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SegmentauseyAdapter$ViewHolder) convertView.getTag();
        }

        VehicleInfo vehicleInfo = records.get(position);

        Date dt1 = null;
        Date dt2 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // Both dates parse the same timestamp. dt1 is then moved forward to the end time,
            // while dt2 stays at the start.
            dt1 = sdf.parse(vehicleInfo.getModel());
            dt2 = sdf.parse(vehicleInfo.getModel());
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("front:" + sdf.format(dt1));
        Calendar cd = Calendar.getInstance();
        cd.setTime(dt1);
        cd.add(Calendar.MINUTE,Integer.parseInt(vehicleInfo.getVin()));//加上用时时间得到结束时间
        // For example, a start of 08:50 plus "25" gives 09:15. Crossing midnight rolls the date
        // forward, which the HH:mm format does not show.
        dt1=cd.getTime();
        System.out.println("after1:" + sdf.format(dt1));

        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");

        String dt = null;
        String dh = null;

        try {
            dt = sdf1.format(dt1);
            dh = sdf1.format(dt2);

            // The end time goes into mEdnName and the start time into mStartName.
            holder.mEdnName.setText(dt);
            holder.mStartName.setText(dh);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Builds an HH:mm duration from whole minutes, so 125 minutes gives hours 2 and minutes 5,
        // shown as "02:05", and exactly 60 gives "01:00".
        if (Integer.parseInt(vehicleInfo.getVin()) >= 60)
        {
            minutes = Integer.parseInt(vehicleInfo.getVin()) % 60;
            int hours = Integer.parseInt(vehicleInfo.getVin()) / 60;
            // Ten or more hours get no leading zero, so 600 minutes shows "10:00".
            if (hours >= 10) {
                // The test minutes <= 10 && minutes != 10 means below 10, which gets a zero pad;
                // 10 to 59 print as they are.
                if (minutes <= 10 && minutes != 10) {
                    holder.mTime.setText(hours + ":0" + minutes);
                } else {
                    holder.mTime.setText(hours + ":" + minutes);
                }
            } else {
                if (minutes <= 10 && minutes != 10) {
                    holder.mTime.setText("0" + hours + ":0" + minutes);
                } else {
                    holder.mTime.setText("0" + hours + ":" + minutes);
                }
            }
        } else if (Integer.parseInt(vehicleInfo.getVin()) <= 10 && Integer.parseInt(vehicleInfo.getVin()) != 10) {
            // Under 10 minutes pads the raw text, so "7" shows "00:07". This branch and the next
            // print the getVin text itself, not the parsed number.
            holder.mTime.setText("00:0" + vehicleInfo.getVin());

        } else {
            // Ten to 59 minutes print after "00:", so "45" shows "00:45".
            holder.mTime.setText("00:" + vehicleInfo.getVin());

        }
        System.out.println("获取的时间" + vehicleInfo.getVin());
        // Above 1000 meters the distance switches to kilometers with one decimal, so 2360 shows
        // "2.4 km". Exactly 1000 stays "1000 m".
        if (Double.parseDouble(vehicleInfo.getColor()) > 1000) {
            double mil = (Double.parseDouble(vehicleInfo.getColor())/1000);
            holder.mDistance.setText(new  DecimalFormat("0.0").format(mil));
            holder.mCompany.setText("km");
        } else {
            // Up to 1000 meters shows whole meters after rounding, for example 850.6 gives "851".
            holder.mDistance.setText(new DecimalFormat("0").format(Double.parseDouble(vehicleInfo.getColor() + "")));
            holder.mCompany.setText("m");
        }
        // Speed is kilometers divided by hours: 6000 m over 30 minutes gives 6 / 0.5, shown as
        // "12.0".
        double km = (Double.parseDouble(vehicleInfo.getColor())/1000);
        String s2 = vehicleInfo.getVin();
        // A zero duration shows a dash instead of dividing by zero.
        if ( Double.parseDouble(s2) == 0.0){
            holder.mSpeed.setText(" -- " );

        } else {
            double mph = (km/(Double.parseDouble(s2)/60));
            holder.mSpeed.setText(new DecimalFormat("0.0").format(mph));

        }

        // Every text color and the image visibility are set in both branches. A recycled row would
        // otherwise carry red text or the image into a normal row.
        if(vehicleInfo.getPlateNumber().equals("0")){
            System.out.println("测试删掉了几条");

            holder.mStartName.setTextColor(Color.RED);
            holder.mEdnName.setTextColor(Color.RED);
            holder.mTime.setTextColor(Color.RED);
            holder.mDistance.setTextColor(Color.RED);
            holder.mSpeed.setTextColor(Color.RED);
            holder.mCompany.setTextColor(Color.RED);
            holder.pingjun.setTextColor(Color.RED);
            holder.yongshi.setTextColor(Color.RED);
            holder.licheng.setTextColor(Color.RED);
            holder.speed_company.setTextColor(Color.RED);
            holder.view.setTextColor(Color.RED);
            holder.time_h.setTextColor(Color.RED);

            holder.yichang.setVisibility(View.VISIBLE);
        }else {
            holder.mStartName.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.mEdnName.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.mTime.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.mDistance.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.mSpeed.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.mCompany.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.pingjun.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.yongshi.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.licheng.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.speed_company.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.view.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.time_h.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.yichang.setVisibility(View.GONE);
        }
        return convertView;
    }
}
