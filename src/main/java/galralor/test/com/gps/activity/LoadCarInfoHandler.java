/*
 * Response handler for the car-settings request. A result of 1 copies the server fields into the
 * activity's cached value fields, then into its text views with units added, then into carParams;
 * -1 is silent, any other code shows the server message. A network failure closes the loading
 * dialog, marks the activity readOnly and shows a retry toast.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

/**
 * Loads the car settings and fills both the cached value fields and the on-screen fields.
 */
class LoadCarInfoHandler extends AsyncHttpResponseHandler
{
    CarSettingModifyActivity activity;
    LoadCarInfoHandler(CarSettingModifyActivity target)
    {
        activity = target;
    }
    @Override
    public void onSuccess(String s)
    {
        super.onSuccess(s);
        // Logs the raw body to standard output before parsing, so it is printed even when parsing
        // fails.
        System.out.println("获得车辆设置信息接口"+s);
        try
        {
            // The dialog is cancelled before parsing, so it closes even when the body is not JSON
            // or lacks result and the catch below is taken.
            activity.loadingDialog.cancel();
            JSONObject obj = new JSONObject(s);
            // getString throws JSONException when result is missing; the catch only prints it,
            // leaving every cached field and view as it was.
            String result = obj.getString("result");
            // Every field below uses optString, so a missing key reads as "" and the rest of the
            // fill goes on.
            if (result.equals("1")) {
                //创建品牌
                activity.brandValue = obj.optString("BRAND_NAME");
                //创建车型号
                activity.modelValue = obj.optString("MODEL_NAME");
                //创建框架号
                activity.frameValue = obj.optString("FRAMENUM");
                //创建颜色
                activity.colorValue = obj.optString("COLOR");
                //创建电压
                activity.voltageValue = obj.optString("VOLTAGE");
                //创建轮胎规格
                activity.tyreValue = obj.optString("TIRE_SIZE");
                //创建电池容量
                activity.capacityValue = obj.optString("CAPACITY");
                //创建电机功率
                activity.motorPowerValue = obj.optString("MOTOR_POWER");
                //创建最高时速
                activity.maxSpeedValue = obj.optString("MAX_SPEED");
                //创建所在地
                activity.locationValue = obj.optString("LOCATION");
                //创建经销商
                activity.dealerValue = obj.optString("DEALER");
                //创建经销商电话
                activity.dealerPhoneValue = obj.optString("DEALER_PHONE");
                //创建购买时间
                activity.buyTimeValue = obj.optString("BUY_TIME");
                //品牌名称
                activity.brandText.setText(activity.brandValue);
                //车架号
                activity.frameText.setText(activity.frameValue);
                //车型号
                activity.modelText.setText(activity.modelValue);
                // Units are appended to the raw text: a voltage of 48 shows as 48V, tyre 14 as
                // 14寸, and a missing key shows only the unit, such as V.
                activity.voltageText.setText(activity.voltageValue+"V");
                activity.tyreText.setText(activity.tyreValue+"寸");
                //颜色
                activity.colorText.setText(activity.colorValue);
                //购买时间
                activity.buyDateText.setText(activity.buyTimeValue);
                //电池容量
                activity.batteryText.setText(activity.capacityValue+"AH");
                //电机功率
                activity.powerText.setText(activity.motorPowerValue+"W");
                //经销商电话
                activity.telEdit.setText(activity.dealerPhoneValue);
                //经销商
                activity.sellerEdit.setText(activity.dealerValue);
                //所在地
                activity.addressText.setText(activity.locationValue);
                // These setters receive the raw values without units, so carParams holds 48 while
                // the voltage view shows 48V.
                activity.carParams.setVersion(activity.voltageValue);
                activity.carParams.setBrand(activity.tyreValue);
                activity.carParams.setBattery(activity.capacityValue);
                activity.carParams.setPower(activity.motorPowerValue);
            } else if (!result.equals("-1")) {
                // A non-1, non-(-1) code shows the server message; if message is absent getString
                // throws and the catch prints it instead.
                ToastUtils.show(activity, obj.getString("message"));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        activity.loadingDialog.cancel();
        // readOnly is set only on this failure path; a successful reply leaves it unchanged.
        activity.readOnly = true;
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
