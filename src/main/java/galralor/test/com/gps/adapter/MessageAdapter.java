/*
 * Lists DeviceStatus records in item_list_app rows, each with an icon and three text lines.
 * getView reuses recycled rows through a MessageViewHolder kept on the view tag, and reads each
 * record through getMessage, which getItem also uses. The signal value picks the icon background.
 * Voltage, door state and engine state fill the title, message and time views, in that order.
 */
package galralor.test.com.gps.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import galralor.test.com.gps.R;
import galralor.test.com.gps.model.DeviceStatus;

public class MessageAdapter extends BaseAdapter {

    private Context context;
    private List<DeviceStatus> messages;


    public MessageAdapter(Context context, List<DeviceStatus> messages) {
        this.context = context;
        this.messages = messages;
    }

    /**
     * Typed accessor over the list; an index outside 0..size-1 makes the list throw.
     */
    public DeviceStatus getMessage(int i) {
        return messages.get(i);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_app, null);
            holder = new MessageViewHolder(this);

            holder.icon = ((ImageView) convertView.findViewById(R.id.iv_icon));
            holder.title = ((TextView) convertView.findViewById(R.id.tv_title));
            holder.message = ((TextView) convertView.findViewById(R.id.tv_msg));
            holder.time = ((TextView) convertView.findViewById(R.id.tv_time));

            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        final DeviceStatus message = getMessage(position);

        // Signal "0" gives the unread icon and "1" the read one. Any other value sets no
        // background, so a recycled row keeps the icon from its earlier position.
        if (message.getSignal().equals("0")) {
            holder.icon.setBackgroundResource(R.mipmap.unread);
        } else if (message.getSignal().equals("1")) {
            holder.icon.setBackgroundResource(R.mipmap.readnotes);
        }

        holder.title.setText(message.getVoltage());
        holder.message.setText(message.getDoorState());
        holder.time.setText(message.getEngineState());
        return convertView;
    }
}
