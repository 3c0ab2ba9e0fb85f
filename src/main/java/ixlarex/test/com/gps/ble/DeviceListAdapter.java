/*
 * Shows scanned Bluetooth devices in a list, one row per BluetoothDeviceInfo. Row views are reused
 * through a DeviceViewHolder kept as the view's tag. Each row shows the device address, the device
 * name, and an icon picked from the signal strength.
 */
package ixlarex.test.com.gps.ble;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import galralor.test.com.gps.R;

public class DeviceListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The list is held by reference, so its owner must call notifyDataSetChanged after adding or
	 * clearing devices.
	 */
	private List<BluetoothDeviceInfo> devices;

	public DeviceListAdapter(Context context, List<BluetoothDeviceInfo> devices) {
		this.devices = devices;
		this.context = context;
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int position) {
		return devices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeviceViewHolder viewHolder = null;
		BluetoothDeviceInfo device = devices.get(position);

		// The findViewById lookups run only when a row is first inflated; recycled rows get their
		// holder back from the tag.
		if (convertView == null) {
			viewHolder = new DeviceViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.alert_style, null);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.botton_xiala);
			viewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.image);
			viewHolder.timeText = (TextView) convertView
					.findViewById(R.id.one_year);
			viewHolder.signalText = (TextView) convertView
					.findViewById(R.id.name);
			viewHolder.distanceText = (TextView) convertView
					.findViewById(R.id.softandhard_RadioGroup);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DeviceViewHolder) convertView.getTag();
		}

		// The address fills nameText here, while the device name fills signalText below.
		viewHolder.nameText.setText(device.getAddress());

		// RSSI is sorted into bands by strict greater-than checks, strongest first, and the first
		// match wins. For example, -65 gets the first icon, exactly -70 falls to the second, -95
		// gets the fourth, and -120 or lower gets the last.
		int rssi = device.getRssi();
		if (rssi > -70) {
			viewHolder.iconView.setImageResource(R.mipmap.seat_lock_on);
		} else if (rssi > -80) {
			viewHolder.iconView.setImageResource(R.mipmap.seat_lock_off);
		} else if (rssi > -90) {
			viewHolder.iconView.setImageResource(R.mipmap.search_bar_icon_normal);
		} else if (rssi > -100) {
			viewHolder.iconView.setImageResource(R.mipmap.sales_network_btn);
		} else if (rssi > -120) {
			viewHolder.iconView.setImageResource(R.mipmap.salerlet);
		} else
			viewHolder.iconView.setImageResource(R.mipmap.rssi_5);

		viewHolder.signalText.setText(device.getName());
		return convertView;
	}

}
