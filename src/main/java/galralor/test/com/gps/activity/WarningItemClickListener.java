/*
 * Item click handler for the warning list that passes the tapped position to
 * activity.requestWarning and logs the click.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

class WarningItemClickListener implements AdapterView.OnItemClickListener {
final NewListDetailActivity activity;

  WarningItemClickListener(NewListDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.activity.requestWarning(position);
    System.out.println("点击了");
  }
}
