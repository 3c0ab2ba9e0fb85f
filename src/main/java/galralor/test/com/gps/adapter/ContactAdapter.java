/*
 * Shows KeyValue pairs as contact rows, with the key in the phone view and the value in the name
 * view. getView inflates list_contacts only for a fresh row and caches both text views in a
 * ContactViewHolder kept as the view tag. It then refills them for the requested position. The
 * constructor keeps the caller's list reference, so counts and rows follow that list.
 */
package galralor.test.com.gps.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import galralor.test.com.gps.R;
import galralor.test.com.gps.model.KeyValue;

public class ContactAdapter extends BaseAdapter {

    private Context context;
    private List<KeyValue> contacts;

    public ContactAdapter(Context context, List<KeyValue> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        if (convertView == null) {
            holder = new ContactViewHolder(this);
            convertView = View.inflate(context,
                    R.layout.list_contacts, null);

            holder.nameView = ((TextView) convertView
                    .findViewById(R.id.contact_name));

            holder.phoneView = ((TextView) convertView.findViewById(R.id.contact_phone));
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }

        KeyValue item = contacts.get(position);
        holder.phoneView.setText(item.getKey());
        System.out.println("这个返回item.getNICKNAME()"+item.getValue());
        // A value that is the literal text "null" is shown as an empty name, so only the phone
        // number is visible.
        if (item.getValue().equals("null")) {
            holder.nameView.setText("");
        } else {
            holder.nameView.setText(item.getValue());
        }

        // The row's position is stored on the name view's tag, so code holding that view can read
        // back which entry it shows.
        holder.nameView.setTag(position);
        return convertView;
    }
}
