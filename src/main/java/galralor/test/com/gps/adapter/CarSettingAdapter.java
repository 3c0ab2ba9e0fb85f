/*
 * Feeds a list of DeviceConfig entries to a list view as one text row per entry, and the type code
 * given to the constructor picks which single field every row shows. getView inflates
 * list_carsetting only when no recycled row is passed in. It caches that row's text view in a
 * CarSettingViewHolder stored as the view tag, then fills the text from the entry at the position.
 * The constructor keeps the caller's list reference, so getCount and getView always read the
 * caller's current list.
 */
package galralor.test.com.gps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import galralor.test.com.gps.R;
import galralor.test.com.gps.model.DeviceConfig;

public class CarSettingAdapter extends BaseAdapter {
    private List<DeviceConfig> settings;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Picks the displayed field: 0 id, 1 name, 2 color, 3 battery, 4 power, 5 speed. Any other
     * value sets no text, so the label keeps whatever a recycled row last held.
     */
    private int type;

    public CarSettingAdapter(Context context, List<DeviceConfig> settings, int type) {
        super();
        this.settings = settings;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.type=type;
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
        // The id is the position itself; nothing is read from the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DeviceConfig devices =settings.get(position);
        CarSettingViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the row's layout params come from the layout defaults
            // rather than the list.
            convertView = inflater.inflate(R.layout.list_carsetting, null);
            //为了节约资源，持有UI对象，避免重复调用findId
            holder = new CarSettingViewHolder();
            holder.label = ((TextView)convertView.findViewById(R.id.text1));
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set when it was first inflated, so
            // findViewById is not repeated.
            holder = (CarSettingViewHolder)convertView.getTag();
        }
        if(type==0){
            holder.label.setText(devices.getDeviceId());
        }
        if(type==1){
            holder.label.setText(devices.getDeviceName());
        }
        if(type==2){
            holder.label.setText(devices.getColor());
        }
        if(type==3){
            holder.label.setText(devices.getBattery());
        }
        if(type==4){
            holder.label.setText(devices.getPower());
        }
        if(type==5){
            holder.label.setText(devices.getSpeed());
        }
        return convertView;
    }
}
