/*
 * Item click handler for the colour list on CarSettingActivity. It stores the chosen DeviceConfig
 * colour in colorValue and applies a named colour directly. For "其他" it opens an input dialog
 * built from CarColorInputInitializer and CarSettingInputConfirmListener. The popup is dismissed
 * afterwards.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.widget.AdapterView;

import galralor.test.com.gps.R;
import galralor.test.com.gps.model.DeviceConfig;
import galralor.test.com.gps.utils.DialogBuilder;
import galralor.test.com.gps.utils.DialogConfirmCallback;

class CarSettingColorItemClickListener implements AdapterView.OnItemClickListener {
  final CarSettingActivity activity;

  CarSettingColorItemClickListener(CarSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    DeviceConfig deviceConfig = (DeviceConfig) parent.getItemAtPosition(position);
    // colorValue lives on the activity, where CarSettingColorClickListener reads the same field.
    activity.colorValue = deviceConfig.getColor();
    System.out.println("curCarColor:" + activity.colorValue);
    if (activity.colorValue != null && !activity.colorValue.equals("") && !activity.colorValue.equals("其他")) {
      activity.carInfo.setColor(activity.colorValue);
      activity.colorText.setText(activity.colorValue);
    }
    if (activity.colorValue.equals("其他")) {
      // The init and confirm callbacks receive this listener rather than the activity; the cancel
      // callback does nothing, so carInfo keeps its earlier colour.
      new DialogBuilder(activity).setContentLayout(R.layout.content_dialog)
              .setInitCallback(new CarColorInputInitializer(this))//颜色输入弹框
              .setTitle("请输入")
              .setConfirmCallback(new CarSettingInputConfirmListener(this))//颜色输入确定按钮
              .setCancelCallback(new DialogConfirmCallback() {
                @Override
                public void onClick(View dialogView, View frameDialogView) {
                }
              })
              .setWidth(600)
              .create()
              .show();
    }

    activity.popupWindow.dismiss();
  }
}
