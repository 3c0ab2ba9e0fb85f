/*
 * Response handler for the request that loads a vehicle's stored settings. On success it closes
 * the loading dialog and parses the JSON body. When result is "1", it copies each field into the
 * activity's value fields, shows them in the views with unit suffixes, and seeds carSpec with
 * voltage, tyre size, battery and power. A result of "-1" is ignored silently, and any other
 * result shows the server message. A network failure closes the dialog, sets readOnly and shows a
 * retry hint.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ixlarex.test.com.gps.utils.ToastUtil;

/**
 * 获得车辆的所有配置信息接口
 */
class CarInfoResponseHandler extends AsyncHttpResponseHandler {

    final CarSettingModifyActivity activity;

    CarInfoResponseHandler(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("获得车辆设置信息接口" + s);
        try {
            // Closed before parsing, so a malformed body, caught below, does not leave the dialog
            // open.
            activity.loadingDialog.cancel();
            JSONObject object = new JSONObject(s);
            // getString throws JSONException if result is absent, so no branch runs and only the
            // stack trace is printed.
            String result = object.getString("result");

            if (result.equals("1")) {
                // optString yields an empty string when a key is missing, so one absent field does
                // not skip the assignments that follow it.
                activity.brandValue = object.optString("BRAND_NAME");
                activity.modelValue = object.optString("MODEL_NAME");
                activity.frameValue = object.optString("FRAMENUM");
                activity.colorValue = object.optString("COLOR");
                activity.voltageValue = object.optString("VOLTAGE");
                activity.tyreValue = object.optString("TIRE_SIZE");
                activity.capacityValue = object.optString("CAPACITY");
                activity.motorPowerValue = object.optString("MOTOR_POWER");
                activity.maxSpeedValue = object.optString("MAX_SPEED");
                activity.locationValue = object.optString("LOCATION");

                activity.dealerValue = object.optString("DEALER");
                activity.dealerPhoneValue = object.optString("DEALER_PHONE");
                activity.buyTimeValue = object.optString("BUY_TIME");

                activity.brandText.setText(activity.brandValue);
                activity.frameText.setText(activity.frameValue);
                activity.modelText.setText(activity.modelValue);
                // Units are added only for display: a VOLTAGE of "48" shows "48V", while
                // voltageValue and carSpec keep "48". A missing key shows just "V".
                activity.voltageText.setText(activity.voltageValue + "V");
                activity.tyreText.setText(activity.tyreValue + "寸");
                activity.colorText.setText(activity.colorValue);
                activity.buyDateText.setText(activity.buyTimeValue);
                // The battery label is filled from CAPACITY, the same value passed to setBattery
                // below.
                activity.batteryText.setText(activity.capacityValue + "AH");
                activity.powerText.setText(activity.motorPowerValue + "W");
                activity.telEdit.setText(activity.dealerPhoneValue);
                activity.sellerEdit.setText(activity.dealerValue);
                activity.addressText.setText(activity.locationValue);

                // 本地保存数据
                activity.carSpec.setVoltage(activity.voltageValue);
                activity.carSpec.setTyreSize(activity.tyreValue);
                activity.carSpec.setBattery(activity.capacityValue);
                activity.carSpec.setPower(activity.motorPowerValue);

            } else if (!result.equals("-1")) {
                ToastUtil.show(activity, object.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        activity.loadingDialog.cancel();
        // readOnly is set here on transport failure, not on a server-side error result.
        activity.readOnly = true;
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
