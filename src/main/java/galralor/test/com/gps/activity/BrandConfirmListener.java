/*
 * Confirms the brand picked on the sort list screen. A blank filter field only shows a toast;
 * otherwise the name and filterString go back to the caller with result code 1 and the screen
 * closes.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import galralor.test.com.gps.utils.ToastUtils;

class BrandConfirmListener implements View.OnClickListener {
    final SortListActivity activity;
    BrandConfirmListener(SortListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Text made only of spaces counts as empty here, but the name sent below is not trimmed.
        if(TextUtils.isEmpty(activity.filterEdit.getText().toString().trim())){
            ToastUtils.show(activity,"请选择品牌");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", activity.filterEdit.getText().toString());
        intent.putExtra("ID", activity.filterString);
        activity.setResult(1, intent);
        activity.finish();
    }
}
