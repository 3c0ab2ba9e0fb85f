/*
 * Click handler on CarSettingActivity that applies the activity's current colorValue. A named
 * colour is written to carInfo and the colour label. "其他" opens a free-text dialog, and its
 * confirmed entry is used instead. The popup window is dismissed in every case.
 */
package galralor.test.com.gps.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.DialogBuilder;
import galralor.test.com.gps.utils.DialogConfirmCallback;
import galralor.test.com.gps.utils.DialogInitCallback;

class CarSettingColorClickListener implements View.OnClickListener {
  final CarSettingActivity activity;

  CarSettingColorClickListener(CarSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Null, empty and "其他" are excluded, so only a real colour name is copied into carInfo.
    if (activity.colorValue != null && !activity.colorValue.equals("") && !activity.colorValue.equals("其他")) {
      activity.carInfo.setColor(activity.colorValue);
      activity.colorText.setText(activity.colorValue);
    }
    if (activity.colorValue.equals("其他")) {
      new DialogBuilder(activity).setContentLayout(R.layout.content_dialog)
              .setInitCallback(new DialogInitCallback() {
                @Override
                public void onInit(View frameDialogView) {
                  EditText frameText = (EditText) frameDialogView.findViewById(R.id.frameText);
                  frameText.setHint("您车的颜色");
                  frameText.setFilters(new InputFilter[]{activity.inputFilter});
                }
              })
              .setTitle("请输入")
              .setConfirmCallback(new DialogConfirmCallback() {
                @Override
                public void onClick(View dialogView, View frameDialogView) {
                  EditText frameText = (EditText) frameDialogView.findViewById(R.id.frameText);
                  // Confirmed text updates carInfo and the label together; cancelling leaves both
                  // as they were.
                  activity.carInfo.setColor(frameText.getText().toString());
                  activity.colorText.setText(frameText.getText().toString());
                }
              })
              .setCancelCallback(new DialogConfirmCallback() {
                @Override
                public void onClick(View dialogView, View frameDialogView) {
                }
              })
              .setWidth(600)
              .create()
              .show();
    }
    // Dismissal does not wait for the dialog, which stays open after the popup closes.
    activity.popupWindow.dismiss();
  }
}
