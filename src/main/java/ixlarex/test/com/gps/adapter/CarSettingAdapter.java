/*
 * Lists Coordinates records, each row showing the latitude in one text view and the longitude in
 * another. getView inflates list_carsetting only when no recycled view is given, and keeps the
 * looked-up views in a CarSettingViewHolder set as the row's tag.
 */
package ixlarex.test.com.gps.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ixlarex.test.com.gps.model.Coordinates;
import galralor.test.com.gps.R;

public class CarSettingAdapter extends BaseAdapter {
	private Context context;
	private List<Coordinates> settings;

	public CarSettingAdapter(Context context, List<Coordinates> settings) {
		this.context = context;
		this.settings = settings;
	}

	@Override
	public int getCount() {
		return settings.size();
	}

	@Override
	public Object getItem(int position) {
		return settings.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        CarSettingViewHolder holder;
        if (convertView == null) {
            holder = new CarSettingViewHolder(this);
            convertView = View.inflate(context,
                    R.layout.list_carsetting, null);
           holder.yesText = (TextView) convertView.findViewById(
                    R.id.btn_yes);
            holder.noText = (TextView) convertView.findViewById(R.id.btn_no);
            convertView.setTag(holder);
        } else {
            holder = (CarSettingViewHolder) convertView.getTag();
        }
		Coordinates item = settings.get(position);
		holder.noText.setText(item.getLatitude());
		System.out.println("这个返回item.getNICKNAME()"+item.getLongitude());
		// The longitude arrives as a string, and the literal text "null" is shown as an empty
		// field rather than printed.
		if (item.getLongitude().equals("null")){
			holder.yesText.setText("");
		}else {
			holder.yesText.setText(item.getLongitude());
		}
		// Stores the row index on the longitude view, so code that reads that view's tag can find
		// the item the row belongs to.
		holder.yesText.setTag(Integer.valueOf(position));
		return convertView;
	}
}
