/*
 * Shows SpeedInfo records as list rows. Each row shows getMaxSpeed and getAvgSpeed as text. It
 * also derives a weekday label and a month-day label from the first ten characters of getMinSpeed,
 * which must start with a yyyy-MM-dd date. toWeekday does the weekday mapping and is static, so it
 * can be called without an adapter.
 */
package ixlarex.test.com.gps.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ixlarex.test.com.gps.model.SpeedInfo;

import java.util.Calendar;
import java.util.List;

import galralor.test.com.gps.R;

public class TripReportAdapter extends BaseAdapter{

	private Context context;
	private List<SpeedInfo> records;

	public TripReportAdapter(Context context, List<SpeedInfo> records) {
		this.context = context;
		this.records = records;
	}
	/**
	 * Reads digits at fixed offsets: characters 0-3 are the year, 5-6 the month and 8-9 the day.
	 * Input shorter than ten characters throws StringIndexOutOfBoundsException, and non-digits
	 * throw NumberFormatException.
	 */
	public static String toWeekday(String date){
        Calendar c = Calendar.getInstance();
        int y = Integer.parseInt(date.substring(0, 4));
        int m = Integer.parseInt(date.substring(5, 7));
        int d = Integer.parseInt(date.substring(8, 10));
        c.set(Calendar.YEAR, y);
        // Calendar months count from zero, hence m - 1. The time of day from getInstance is left
        // as it is and does not change the weekday.
        c.set(Calendar.MONTH, m - 1);
        c.set(Calendar.DAY_OF_MONTH, d);
        String week = "";
        //获取指定日期转换成星期几
        int t = c.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the cases map the labels in
        // that order.
        switch (t) {
            case 1:
                week = "周日";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
        }
        return week;
    }

	public SpeedInfo getRecord(int position) {
		return records.get(position);
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TripViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.list_item_image, null);
			viewHolder = new TripViewHolder(this);
			viewHolder.timeView = (TextView) 
					convertView.findViewById(R.id.Voice_relative);
			viewHolder.speedView = (TextView) 
					convertView.findViewById(R.id.speed_company);
			viewHolder.mileageView = (TextView) 
					convertView.findViewById(R.id.licheng);
			viewHolder.durationView = (TextView) 
					convertView.findViewById(R.id.yongshi);
			convertView.setTag(viewHolder);
		} 
		else {
			viewHolder = (TripViewHolder) convertView.getTag();
		}
		SpeedInfo record = records.get(position);
		viewHolder.mileageView.setText(record.getMaxSpeed());
		viewHolder.durationView.setText(record.getAvgSpeed());
		// Both substrings need getMinSpeed to be at least ten characters long. substring(5, 10)
		// gives the MM-dd part for the time view.
		String minSpeed = record.getMinSpeed().substring(0, 10);
		viewHolder.speedView.setText(toWeekday(minSpeed));
		viewHolder.timeView.setText(record.getMinSpeed().substring(5, 10));
		return convertView;
	}
	

}
