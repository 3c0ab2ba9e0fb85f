/*
 * Lists EngineInfo records in rows built from include_pickerview_topbar, each with one icon and
 * three text fields. getView inflates a row only when none is recycled and keeps its views in a
 * StatusViewHolder tag. It then fills them from the record at that position, fetched through
 * getRecord.
 */
package ixlarex.test.com.gps.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ixlarex.test.com.gps.model.EngineInfo;
import galralor.test.com.gps.R;

/**
 * Adapter for status entries; each row shows an icon chosen by the read state and three text fields.
 */
public class StatusListAdapter extends BaseAdapter {
    private Context context;
    private List<EngineInfo> items;

    public StatusListAdapter(Context context, List<EngineInfo> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Gives typed access to a row's record; getItem returns the same object as an Object.
     */
    public EngineInfo getRecord(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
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
        StatusViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.include_pickerview_topbar, null);
            holder = new StatusViewHolder(this);
            // Setting the tag before the lookups is harmless, because the tag holds the holder
            // object itself, which the next lines fill.
            convertView.setTag(holder);
            holder.statusIcon = (ImageView) convertView
                    .findViewById(R.id.options1);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.options2);
            holder.contentText = (TextView) convertView
                    .findViewById(R.id.options3);
            holder.actionText = (TextView) convertView.findViewById(R.id.btnCancel);
        } else {
            holder = (StatusViewHolder) convertView.getTag();
        }
        EngineInfo engineInfo = getRecord(position);
        // A torque of "0" or "1" picks one of the two icons; any other value leaves the background
        // unchanged.
        if (engineInfo.getTorque().equals("0")) {
            holder.statusIcon.setBackgroundResource(R.mipmap.unread);
        } else if (engineInfo.getTorque().equals("1")) {
            holder.statusIcon.setBackgroundResource(R.mipmap.refresh2x);
        }
        // The three texts take intake temperature, oil pressure and throttle into options2,
        // options3 and btnCancel in that order.
        holder.titleText.setText(engineInfo.getIntakeTemp());
        holder.contentText.setText(engineInfo.getOilPressure());
        holder.actionText.setText(engineInfo.getThrottle());
        return convertView;
    }
}
