/*
 * Row clicks in NewListDetailActivity pass the clicked adapter position unchanged to
 * requestWarningRemove, then log the click.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final NewListDetailActivity activity;

    ItemClickListener(NewListDetailActivity act) {
        this.activity = act;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        activity.requestWarningRemove(position);
        System.out.println("点击了");
    }
}
