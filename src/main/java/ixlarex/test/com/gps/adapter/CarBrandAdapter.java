/*
 * Shows a list of DeviceStatus records, putting one chosen property of each record into the single
 * text view of its row. The displayField given at construction picks that property for every row.
 * getView reuses rows through a CarBrandViewHolder stored as each row's tag.
 */
package ixlarex.test.com.gps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ixlarex.test.com.gps.model.DeviceStatus;
import galralor.test.com.gps.R;

public class CarBrandAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Selects which DeviceStatus getter fills the row: 0 device id, 1 altitude, 2 color, 3
	 * battery, 4 power, 5 speed.
	 */
	private int displayField;
	private List<DeviceStatus> brands;

	public CarBrandAdapter(Context context, List<DeviceStatus> brands,
			int displayField) {
		this.brands = brands;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.displayField = displayField;
	}

	@Override
	public int getCount() {
		return brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeviceStatus brand = brands.get(position);
		CarBrandViewHolder viewHolder;
		// A new row is inflated and its text view looked up once; a recycled row reuses the holder
		// saved in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_carbrand, null);
			viewHolder = new CarBrandViewHolder();
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.text1);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CarBrandViewHolder) convertView.getTag();
		}
		if (displayField == 0)
			viewHolder.nameText.setText(brand.getDeviceId());
		if (displayField == 1)
			viewHolder.nameText.setText(brand.getAltitude());
		if (displayField == 2)
			viewHolder.nameText.setText(brand.getColor());
		if (displayField == 3)
			viewHolder.nameText.setText(brand.getBattery());
		if (displayField == 4)
			viewHolder.nameText.setText(brand.getPower());
		if (displayField == 5)
			viewHolder.nameText.setText(brand.getSpeed());

		return convertView;
	}

}
