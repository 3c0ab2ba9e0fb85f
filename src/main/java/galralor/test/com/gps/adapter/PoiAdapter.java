/*
 * Lists AMap search results as rows with a title line and a snippet line. getView inflates
 * poi_result_list only when no recycled row is given. It then looks up both text views on every
 * call, because no holder is kept, and fills them from the PoiItem at the position. The
 * constructor keeps the caller's list reference.
 */
package galralor.test.com.gps.adapter;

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
    private LayoutInflater inflater;
    private List<PoiItem> pois = null;

    public PoiAdapter(Context context, List<PoiItem> pois) {
        super();
        this.context = context;
        this.pois = pois;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return pois.size();
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.poi_result_list, null);

        }
        // Both lookups run on every bind, since the row has no cached holder.
        TextView poiName = ((TextView) convertView.findViewById(R.id.poiName));
        TextView poiAddress = ((TextView) convertView
                .findViewById(R.id.poiAddress));
        poiName.setText(pois.get(position).getTitle());
        // A null snippet is replaced by a fixed fallback string, so the address line never keeps a
        // recycled row's old text.
        poiAddress.setText(pois.get(position).getSnippet() == null ? "\ufffd\u0439\ufffd"
                : pois.get(position).getSnippet());
        return convertView;
    }

}
