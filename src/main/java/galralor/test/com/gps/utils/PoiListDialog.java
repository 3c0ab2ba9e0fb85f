/*
 * Lists the place results in a plain list view. A tap closes the dialog and hands the chosen item
 * to the registered listener, together with this dialog.
 */
package galralor.test.com.gps.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;

import java.util.List;

import galralor.test.com.gps.adapter.PoiAdapter;

/**
 * 地点搜索结果列表，点一项即选中并关闭
 */
public class PoiListDialog extends Dialog implements AdapterView.OnItemClickListener {
    /**
     * The same list given to the adapter, so a click's position indexes it directly.
     */
    private final List<PoiItem> poiItems;
    private PoiSearchListener listener;

    public PoiListDialog(Context context, List<PoiItem> poiItems) {
        super(context);
        this.poiItems = poiItems;
        ListView listView = new ListView(context);
        listView.setAdapter(new PoiAdapter(context, poiItems));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    public void setOnPoiSelectedListener(PoiSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissed before the callback, so the listener runs with the dialog already closed.
        dismiss();
        // With no listener set, a tap only closes the dialog.
        if (listener != null) {
            listener.onPoiSearched(this, poiItems.get(position));
        }
    }
}
