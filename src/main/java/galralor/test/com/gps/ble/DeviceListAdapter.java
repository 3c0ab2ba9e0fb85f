/*
 * List adapter that renders each scanned BLE device as a row showing its address, name and a
 * signal-strength icon. It reads directly from the list it is given, so the list's owner changes
 * rows by mutating that list and then calling notifyDataSetChanged.
 */
package galralor.test.com.gps.ble;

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

    private List<BleDeviceInfo> devices;
    private Context context;

    public DeviceListAdapter(Context context, List<BleDeviceInfo> devices) {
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
        // Rows have no stable ids; the id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BleDeviceInfo info = devices.get(position);
        DeviceViewHolder holder;
        // Standard holder pattern: a row's views are looked up once, when it is inflated, and kept
        // in the view's tag. Recycled rows reuse the holder instead of calling findViewById again.
        if (view == null) {
            holder = new DeviceViewHolder();

            view = LayoutInflater.from(context).inflate(R.layout.ble_item_list, null);


            // Holder fields map to layout ids as written here. nameView shows the address, and
            // statusView, bound to R.id.name, shows the device name.
            holder.nameView = (TextView) view.findViewById(R.id.address);
            holder.iconView = (ImageView) view.findViewById(R.id.image);
            holder.priceView = (TextView) view.findViewById(R.id.version);
            holder.statusView = (TextView) view.findViewById(R.id.name);

            holder.distanceView = (TextView) view.findViewById(R.id.voltage);
            view.setTag(holder);
        } else {
            holder = (DeviceViewHolder) view.getTag();
        }


        holder.nameView.setText(info.getAddress());

        int rssi = info.getRssi();
        // Thresholds are checked from strongest down, and the first match wins. For example, rssi
        // -75 fails > -70 but passes > -80, giving rssi_4. Anything at or below -120 falls through
        // to rssi_0.
        if (rssi > -70) {
            holder.iconView.setImageResource(R.mipmap.rssi_5);
        } else if (rssi > -80) {
            holder.iconView.setImageResource(R.mipmap.rssi_4);
        } else if (rssi > -90) {
            holder.iconView.setImageResource(R.mipmap.rssi_3);
        } else if (rssi > -100) {
            holder.iconView.setImageResource(R.mipmap.rssi_2);
        } else if (rssi > -120) {
            holder.iconView.setImageResource(R.mipmap.rssi_1);
        } else {
            holder.iconView.setImageResource(R.mipmap.rssi_0);
        }

        holder.statusView.setText(info.getName());
        return view;
    }
}
