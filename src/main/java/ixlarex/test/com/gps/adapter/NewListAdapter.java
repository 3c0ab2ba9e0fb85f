/*
 * Shows TrackRecord alarm entries in a list, one list_sortlist_item row each. getView reuses rows
 * through a holder tag. It then fills the name, an optional marker image, a count with a fixed
 * suffix, a message picked from a label code, and a month/day text parsed from the name.
 */
package ixlarex.test.com.gps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ixlarex.test.com.gps.model.TrackRecord;
import galralor.test.com.gps.R;

public class NewListAdapter extends BaseAdapter {
	private List<TrackRecord> alarms;
	private LayoutInflater inflater;
	private Context context;
	public NewListAdapter(Context context, List<TrackRecord> list) {
		this.alarms = list;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return alarms.size();
	}

	@Override
	public Object getItem(int position) {
		return alarms.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewListAdapter$ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_sortlist_item, null);
			holder = new NewListAdapter$ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (NewListAdapter$ViewHolder) convertView.getTag();
		}

		TrackRecord trip = alarms.get(position);

		holder.mNewsTimeList.setText(trip.getTripName());
		// Only the note value "1" shows the marker image; any other value hides it, so a recycled
		// row does not stay visible.
		if(trip.getNote().equals("1")){
			holder.mCircular.setVisibility(View.VISIBLE);
		}else {
			holder.mCircular.setVisibility(View.GONE);
		}
		holder.mFrequencyList.setText(trip.getDistance() + "次报警");
		// Cleared first, so a label other than 01, 02, 04, 08 or 10 leaves the message empty
		// instead of showing a recycled row's text.
		holder.mCarnamelist.setText("");
		String a = trip.getLabel();
		if(a.equals("01")){
			holder.mCarnamelist.setText("您的爱车已断电");
		}else if(a.equals("02")){
			holder.mCarnamelist.setText("您的爱车发生异常震动");
		}else if(a.equals("04")){
			holder.mCarnamelist.setText("您的爱车已超速");
		}else if(a.equals("08")){
			holder.mCarnamelist.setText("您的爱车已发生位移");
		}else if(a.equals("10")){
			holder.mCarnamelist.setText("您的爱车被强开电门");
		}
		String timstr = trip.getTripName();
		// A new formatter is built for each row; parse reads only the leading yyyy-MM-dd part of
		// the name and ignores any text after it.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			// Expects the trip name to start with "yyyy-MM-dd"; on a parse failure the time view
			// is cleared so a recycled row does not keep the previous date.
			date = simpleDateFormat.parse(timstr);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			System.out.println("时间 ："+month+day);
			// Calendar.MONTH counts from 0, so month index 2 is shown as 3; the day of the month
			// is used as it is.
			holder.mTimeList.setText((month + 1) + "月" + day + "日");
		} catch (ParseException e) {
			holder.mTimeList.setText("");
			e.printStackTrace();
		}
		return convertView;
	}
}
