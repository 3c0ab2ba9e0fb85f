/*
 * Shows PoiItem search results in a list. Each row shows the item's title and its snippet, or a
 * fixed fallback string when the snippet is null.
 */
package ixlarex.test.com.gps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

import java.util.List;

import galralor.test.com.gps.R;

public class PoiAdapter extends BaseAdapter {

	private Context context;
	private List<PoiItem> items = null;
	private LayoutInflater inflater;

	public PoiAdapter(Context context, List<PoiItem> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as an Integer rather than the PoiItem, so callers get back only an
		// index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// There is no view holder, so both TextViews are looked up again on every call, including
		// for recycled rows.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pickerview_time, null);
		}

		TextView tvAddress = (TextView) convertView
				.findViewById(R.id.timepicker);
		TextView tvSnipit = (TextView) convertView.findViewById(R.id.year);
		tvAddress.setText(items.get(position).getTitle());
		String snipit = items.get(position).getSnippet() != null ? items
				.get(position).getSnippet() : "\ufffd\u0439\ufffd";
		tvSnipit.setText(snipit);
		return convertView;
	}

}
