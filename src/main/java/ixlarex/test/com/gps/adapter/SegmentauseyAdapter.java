/*
 * Shows TrackPoint trip segments, one list_item_folder row each, reusing rows through a holder
 * tag. getView parses the start time and adds the duration in minutes to get the end time, showing
 * both as HH:mm. It then formats the duration, the distance with its unit, and an average speed. A
 * segment whose speed field is "0" is drawn in red with its extra image shown; other segments are
 * drawn in black with the image hidden. Every number arrives as a string and is parsed each time
 * it is used.
 */
package ixlarex.test.com.gps.adapter;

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

import ixlarex.test.com.gps.model.TrackPoint;
import galralor.test.com.gps.R;

public class SegmentauseyAdapter extends BaseAdapter {
    private List<TrackPoint> trips;
    private LayoutInflater inflater;
    private Context context;


    public SegmentauseyAdapter(Context context, List<TrackPoint> list) {
        this.trips = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return trips.size();
    }

    @Override
    public Object getItem(int position) {
        return trips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SegmentauseyAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_folder, null);
            holder = new SegmentauseyAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SegmentauseyAdapter$ViewHolder) convertView.getTag();
        }
        final TrackPoint trip = trips.get(position);
        Date dBegin = null;
        Date date = null;
        // date seeds the Calendar that computes the end time, and dBegin, parsed from the same
        // heading, is formatted as the start time.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
             date = sdf.parse(trip.getHeading());
             dBegin = sdf.parse(trip.getHeading());
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("front:"+ sdf.format(date));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // end time = start time plus the duration in minutes
        calendar.add(Calendar.MINUTE, Integer.parseInt(trip.getTimestamp()));
        // For example, an 08:50 start with 75 minutes gives 10:05; Calendar rolls the hour over as
        // needed.
        Date sleepDate = calendar.getTime();
        System.out.println("after1:"+ sdf.format(sleepDate));
        // Only hours and minutes are shown, so an end time past midnight appears without its date.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            String endTim = format.format(sleepDate);
            String startTime = format.format(dBegin);
            holder.mEdnName.setText(endTim);
            holder.mStartName.setText(startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Formats the minutes as hours:minutes, e.g. 135 gives 2 h 15 min and shows "02:15"; 605
        // gives "10:05" and 60 "01:00".
        if(Integer.parseInt(trip.getTimestamp())>=60){
            // Stored in the remainder field rather than a local variable; it is rewritten for each
            // row with 60 or more minutes.
            remainder = Integer.parseInt(trip.getTimestamp())%60;
            int a = Integer.parseInt(trip.getTimestamp())/60;
            if (a>=10) {
                // True only for a remainder under 10, which then gets a leading zero.
                if (remainder <= 10 && remainder !=10) {
                    holder.mTime.setText(a + ":" + "0"+ remainder);
                }else{
                    holder.mTime.setText(a + ":" + remainder);
                }
            }else {
                if (remainder <= 10 && remainder !=10) {
                    holder.mTime.setText("0"+a + ":" + "0"+ remainder);
                }else{
                    holder.mTime.setText("0"+a + ":" + remainder);
                }
            }
        }else {
            // Under 60 minutes goes here and shows as "00:MM".
            if(Integer.parseInt(trip.getTimestamp())<=10 && Integer.parseInt(trip.getTimestamp()) !=10){
                // Durations under 10 minutes get a leading zero, so 7 shows as "00:07"; 10 to 59
                // show as given, for example "00:25".
                holder.mTime.setText("00:"+"0"+trip.getTimestamp());
            }else {
                holder.mTime.setText("00:"+trip.getTimestamp());
            }

        }
        System.out.println("获取的时间"+trip.getTimestamp());

        // Distances above 1000 m show in km with one decimal, so 2500 gives "2.5" km. Values up to
        // 1000, including exactly 1000, show as whole meters, so 1000 gives "1000" m.
        if(Double.parseDouble(trip.getAccuracy()) >1000){
            double kmDistance = Double.parseDouble(trip.getAccuracy()) /1000.0;
            holder.mDistance.setText(new DecimalFormat("0.0").format(kmDistance));
            holder.mCompany.setText("km");
        }else{
            holder.mDistance.setText(new DecimalFormat("0").format(Double.parseDouble(trip.getAccuracy() + "")));
            holder.mCompany.setText("m");
        }

        // Average speed in km per hour is the distance in km divided by the duration in hours; for
        // example, 4500 m over 30 minutes gives 4.5 / 0.5 = "9.0".
        double km = Double.parseDouble(trip.getAccuracy()) / 1000.0;
        String time = trip.getTimestamp();
        // A zero duration shows " -- " instead of dividing by zero.
        if(Double.parseDouble(time) == 0){
            holder.mSpeed.setText(" -- ");
        }else{
            double kimi = km / (Double.parseDouble(time)/60.0);
            holder.mSpeed.setText(new DecimalFormat("0.0").format(kimi));
        }
        // Every text color and the image visibility are set in both branches, so a recycled row
        // never keeps the previous segment's look.
        if(trip.getSpeed().equals("0")){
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

            // The contact_phone image appears only on these red rows.
            holder.yichang.setVisibility(View.VISIBLE);
        }else{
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
    /**
     * Scratch value for the minutes past whole hours, shared by every getView call on this
     * adapter; it is read only right after it is set.
     */
    int remainder;
}
