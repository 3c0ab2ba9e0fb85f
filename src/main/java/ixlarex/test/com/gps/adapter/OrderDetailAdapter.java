/*
 * Lists PowerInfo entries in grouped rows. Each row shows the item's input power as its title, and
 * the first row of each group also shows a header with the item's output power. Groups are keyed
 * by the first character of the output power string. getView finds a row's group through the
 * SectionIndexer methods on every call.
 */
package ixlarex.test.com.gps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import ixlarex.test.com.gps.model.PowerInfo;

import java.util.List;

import galralor.test.com.gps.R;

public class OrderDetailAdapter extends BaseAdapter implements
		SectionIndexer {

	private Context context;
	/**
	 * Must be non-null before the list is shown, since getCount reads its size directly.
	 */
	private List<PowerInfo> items = null;

	public OrderDetailAdapter(Context context, List<PowerInfo> items) {
		this.context = context;
		this.items = items;
	}

	public void setItems(List<PowerInfo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		// Scans from the top and returns the first index whose upper-cased first character equals
		// section as a char code, or -1. Each outputPower must be non-empty, because charAt(0)
		// throws on an empty string.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = items.get(i).getOutputPower();
			// 转换为大写
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the raw char code of the first character, without upper-casing it.
		return items.get(position).getOutputPower().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderDetailViewHolder viewHolder = null;
		PowerInfo memberEntry = items.get(position);

		if (convertView == null) {
			viewHolder = new OrderDetailViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_orderdetail, null);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			viewHolder.averageView = (TextView) convertView
					.findViewById(R.id.pingjun);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OrderDetailViewHolder) convertView
					.getTag();
		}
		// Example: output powers A1, A2, B1 give headers on rows 0 and 2 only. Row 1 is in section
		// 'A', whose first row is 0, so its header view is set to GONE.
		int sectionFirstPosition = getPositionForSection(getSectionForPosition(position));
		if (position == sectionFirstPosition) {
			viewHolder.averageView.setVisibility(View.VISIBLE);
			viewHolder.averageView.setText(memberEntry.getOutputPower());
		} else {
			viewHolder.averageView.setVisibility(View.GONE);
		}

		String name = items.get(position).getInputPower();
		viewHolder.titleView.setText(name);
		return convertView;
	}

}
