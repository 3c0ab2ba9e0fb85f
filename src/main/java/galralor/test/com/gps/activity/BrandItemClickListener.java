package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import galralor.test.com.gps.model.MessageItem;

/**
 * Tapping a row only records the selection; the confirm button returns it.
 */
class BrandItemClickListener implements AdapterView.OnItemClickListener {
    final SortListActivity activity;
    BrandItemClickListener(SortListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The brand ID is read from the item's id field, so both fields must be filled together.
        activity.filterString=((MessageItem)activity.adapter.getItem(position)).getId();
        activity.filterEdit.setText(((MessageItem)activity.adapter.getItem(position)).getName());
    }
}
