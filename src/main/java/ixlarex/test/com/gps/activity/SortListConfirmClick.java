/*
 * Confirm button listener that returns the chosen brand to the calling screen, with the typed text
 * as "name" and the stored searchText as "ID", under result code 1.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import ixlarex.test.com.gps.utils.ToastUtil;

class SortListConfirmClick implements View.OnClickListener {
  final SortListActivity activity;

  SortListConfirmClick(SortListActivity sortlistactivity) {
    super();
    activity = sortlistactivity;
  }

  @Override
  public void onClick(View view) {
    // Blank means empty after trimming, so a field holding only spaces counts as no choice; the
    // returned name itself is sent untrimmed.
    if (TextUtils.isEmpty(activity.searchEdit.getText().toString().trim())) {
      ToastUtil.show(activity, "\u8bf7\u9009\u62e9\u54c1\u724c");
    } else {
      Intent intent = new Intent();
      intent.putExtra("name", activity.searchEdit.getText().toString());
      intent.putExtra("ID", activity.searchText);
      activity.setResult(1, intent);
      activity.finish();
    }
  }
}
