/*
 * Shows MessageItem names as an alphabetical list with a letter header above the first item of
 * each group, and answers SectionIndexer queries. A section is the char code of an item's first
 * sort letter. getSectionForPosition maps a row to that code, and getPositionForSection finds the
 * first row that has it. getView calls both to decide whether its row opens a group. setContacts
 * swaps in a new list and refreshes the view.
 */
package galralor.test.com.gps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

import galralor.test.com.gps.R;
import galralor.test.com.gps.model.MessageItem;

public class SortListAdapter extends BaseAdapter implements SectionIndexer {

    private List<MessageItem> contacts = null;
    private Context context;

    public SortListAdapter(Context context, List<MessageItem> contacts) {
        this.context = context;
        this.contacts = contacts;

    }

    public void setContacts(List<MessageItem> contacts) {
        this.contacts = contacts;
        // Notifying makes the attached list re-read the count and redraw from the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.contacts.size();

    }

    @Override
    public Object getItem(int position) {
        return this.contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan from the top, so the match is the first row with that letter, and -1 means
        // no row has it. Headers mark group starts only when items sharing a letter sit next to
        // each other.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = contacts.get(i).getSortLetters();
            // Uppercased before comparing, so section 65 matches the first row whose sort letters
            // start with 'A' or 'a'.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter as stored, for example 'B' gives 66. An
        // empty sort string throws here.
        return contacts.get(position).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // No section objects are supplied; only the two position mappings are provided.
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MessageItem mContent = contacts.get(position);
        SortListViewHolder holder;
        if (convertView == null) {
            holder = new SortListViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.list_sortlist_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.catalogView = (TextView) convertView
                    .findViewById(R.id.catalog);
            convertView.setTag(holder);
        } else {
            holder = (SortListViewHolder) convertView.getTag();
        }

        // 根据position获取分类的首字母的char ascii值
        int section = getSectionForPosition(position);

        // 如果当前位置等于该分类首字母的char的位置，则认为该位置为该分类的第一个位置
        if (position == getPositionForSection(section)) {
            holder.catalogView.setVisibility(View.VISIBLE);
            holder.catalogView.setText(mContent.getSortLetters());
        } else {
            // Hidden explicitly, because a recycled row may still show the header from the
            // position it last held.
            holder.catalogView.setVisibility(View.GONE);
        }

        holder.titleView.setText(this.contacts.get(position).getName());

        return convertView;
    }
}
