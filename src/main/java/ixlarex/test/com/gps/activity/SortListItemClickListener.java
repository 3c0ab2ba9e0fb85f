/*
 * Row click listener for the brand list that copies the tapped PowerInfo into the activity: its
 * reserve value becomes searchText, later returned as the ID, and its input power text fills the
 * search field.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import ixlarex.test.com.gps.model.PowerInfo;

class SortListItemClickListener implements AdapterView.OnItemClickListener {
  final SortListActivity activity;

  SortListItemClickListener(SortListActivity sortlistactivity) {
    super();
    activity = sortlistactivity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
    activity.searchText = ((PowerInfo) activity.adapter.getItem(i)).getReserve();
    activity.searchEdit.setText(((PowerInfo) activity.adapter.getItem(i)).getInputPower());
  }
}
