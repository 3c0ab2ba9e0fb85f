/*
 * A dialog listing search result places. Tapping a row closes the dialog, then hands the place at
 * that position to the selection listener.
 */
package ixlarex.test.com.gps.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;

import java.util.List;

import ixlarex.test.com.gps.adapter.PoiAdapter;

/**
 * Lists the places a search found; tapping one closes the list and hands the place on.
 */
public class PoiListDialog extends Dialog implements AdapterView.OnItemClickListener {
    private final List<PoiItem> poiItems;
    private PoiResultListener listener;

    public PoiListDialog(Context context, List<PoiItem> poiItems) {
        super(context);
        this.poiItems = poiItems;
        ListView listView = new ListView(context);
        // The adapter gets the same list that is stored, so a clicked position indexes poiItems
        // directly.
        listView.setAdapter(new PoiAdapter(context, poiItems));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    public void setSelectListener(PoiResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is dismissed before the listener runs, so the listener can open another
        // dialog without this list in front of it.
        dismiss();
        if (listener != null) {
            listener.onPoiSelected(this, poiItems.get(position));
        }
    }
}
