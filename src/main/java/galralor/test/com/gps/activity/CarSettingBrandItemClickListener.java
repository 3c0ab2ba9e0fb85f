/*
 * Item click handler for the model popup on CarSettingActivity. Any earlier colour choice is
 * cleared first. A named model then has its name and id written to carInfo and shown. Choosing
 * "其他" opens an input dialog, and its confirmed text becomes the model name with an empty id. The
 * popup is dismissed at the end on every path.
 */
package galralor.test.com.gps.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import galralor.test.com.gps.R;
import galralor.test.com.gps.model.DeviceConfig;
import galralor.test.com.gps.utils.DialogBuilder;
import galralor.test.com.gps.utils.DialogConfirmCallback;
import galralor.test.com.gps.utils.DialogInitCallback;

class CarSettingBrandItemClickListener implements AdapterView.OnItemClickListener {
    final CarSettingActivity activity;

    CarSettingBrandItemClickListener(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The colour is cleared both on screen and in carInfo, so the two stay in step and a new
        // model never keeps an earlier colour.
        activity.colorText.setText("");
        activity.carInfo.setColor("");
        DeviceConfig deviceConfig = (DeviceConfig) parent.getItemAtPosition(position);
        // modelName and modelId are stored on the activity even for empty or "其他" entries; carInfo
        // changes only for a real model name.
        activity.modelName = deviceConfig.getDeviceName();
        activity.modelId = deviceConfig.getAddress();
        if (activity.modelName != null && !activity.modelName.equals("") && !activity.modelName.equals("其他")) {
            activity.carInfo.setDeviceName(activity.modelName);
            activity.carInfo.setAddress(activity.modelId);
            activity.modelText.setText(activity.modelName);
        }
        if (activity.modelName.equals("其他")) {
            new DialogBuilder(activity).setContentLayout(R.layout.content_dialog)
                    .setInitCallback(new DialogInitCallback() {
                        @Override
                        public void onInit(View frameDialogView) {
                            EditText frameText = (EditText) frameDialogView.findViewById(R.id.frameText);
                            frameText.setHint("您的款式");
                            // The activity's inputFilter is applied to the free-text field, the
                            // same filter the colour dialogs use.
                            frameText.setFilters(new InputFilter[]{activity.inputFilter});
                        }

                    })
                    .setTitle("请输入")
                    .setConfirmCallback(new DialogConfirmCallback() {
                        @Override
                        public void onClick(View dialogView, View frameDialogView) {
                            EditText frameText = (EditText) frameDialogView.findViewById(R.id.frameText);
                            // The typed text becomes the model name and the address is blanked,
                            // because a custom model has no id from the list; an empty entry is
                            // accepted as is.
                            activity.carInfo.setDeviceName(frameText.getText().toString());
                            System.out.println("车辆款式" + "  " + frameText.getText().toString());
                            activity.carInfo.setAddress("");
                            activity.modelText.setText(frameText.getText().toString());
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
        // This runs right after show(), because the dialog does not block, so the popup closes
        // while the custom-model dialog is still open.
        activity.popupWindow.dismiss();
    }
}
