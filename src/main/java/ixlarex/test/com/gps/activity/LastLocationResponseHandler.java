/*
 * Handles the last-GPS-location reply for MapWarningActivity. On result "1" it hides progress,
 * clears MyApplication.locationPending and copies the reply into the activity's fields. It then
 * opens ActivityTrack with the coordinates as doubles plus the raw strings. Any other outcome only
 * hides progress, and a network failure also shows a toast.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 位置
 */
class LastLocationResponseHandler extends AsyncHttpResponseHandler {
    final MapWarningActivity activity;

    LastLocationResponseHandler(MapWarningActivity activity) {
        this.activity = activity;
    }

    /**
     * Only result "1" opens the track screen. Any other result shows the server message. A parse
     * error hides the progress indicator.
     */
    @Override
    public void onSuccess(String responseBody) {
        super.onSuccess(responseBody);
        System.out.println("获取最后GPS位置坐标接口:" + responseBody);
        try {
            JSONObject jsonObject1 = new JSONObject(responseBody);
            if (jsonObject1.getString("result").equals("1")) {
                activity.hideProgress();
                MyApplication.locationPending=false;
                // The activity field names don't match their contents. warningType and
                // alarmAddress get the raw latitude and longitude strings, warningTime gets
                // locationTime and carId gets localState.
                activity.warningType = jsonObject1.getString("latitude");
                activity.alarmAddress = jsonObject1.getString("longitude");
                activity.warningTime = jsonObject1.getString("locationTime");
                // If either coordinate is the text "null", both become "0.0". For example,
                // latitude "null" with longitude "113.2" sends 0.0 and 0.0.
                if(jsonObject1.getString("latitude").equals("null") || jsonObject1.getString("longitude").equals("null")) {
                    activity.alarmLevel = String.valueOf("0.0");
                    activity.alarmTime = String.valueOf("0.0");
                    System.out.println("测试1");
                }else {

                    activity.alarmLevel = jsonObject1.getString("latitude");
                    activity.alarmTime = jsonObject1.getString("longitude");
                    System.out.println("测试2" + activity.alarmLevel + activity.alarmTime);
                }
                activity.carId=jsonObject1.getString("localState");
                Intent intent = new Intent(activity, ActivityTrack.class);
                // A non-empty pair is parsed to doubles, so "30.5" and "114.3" go out as 30.5 and
                // 114.3. A non-numeric string throws NumberFormatException, the catch below takes
                // it and no screen opens. Empty strings send 0.0 and 0.0.
                if(activity.alarmLevel != null && activity.alarmTime !=null && !activity.alarmLevel.equals("") && !activity.alarmTime.equals("")) {
                    intent.putExtra("latitude", Double.parseDouble(activity.alarmLevel));
                    intent.putExtra("longitude", Double.parseDouble(activity.alarmTime));
                    // In both branches la and lo are 0.0 and mynavi is true. localStatelatitude
                    // and localStatelongitude carry the raw strings, which can be the text "null".
                    intent.putExtra("la", 0.00);
                    intent.putExtra("lo", 0.00);
                    intent.putExtra("time", activity.warningTime);
                    intent.putExtra("localState", activity.carId);
                    intent.putExtra("mynavi", true);
                    intent.putExtra("localStatelatitude", activity.warningType);
                    intent.putExtra("localStatelongitude", activity.alarmAddress);
                }else{
                    intent.putExtra("latitude", 0.00);
                    intent.putExtra("longitude", 0.00);
                    intent.putExtra("la", 0.00);
                    intent.putExtra("lo", 0.00);
                    intent.putExtra("time", activity.warningTime);
                    intent.putExtra("localState", activity.carId);
                    intent.putExtra("mynavi", true);
                    intent.putExtra("localStatelatitude", activity.warningType);
                    intent.putExtra("localStatelongitude", activity.alarmAddress);
                }
                // Started from the activity context, so ActivityTrack opens in the activity's own
                // task.
                activity.startActivity(intent);
            } else {
                activity.hideProgress();
                ToastUtil.show(activity, jsonObject1.getString("message"));
            }
        } catch (Exception e) {
            // A missing key or a bad number also lands here; progress is hidden but nothing is
            // shown to the user.
            e.printStackTrace();
            activity.hideProgress();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        // A network failure leaves MyApplication.locationPending as it was; only result "1" clears
        // it.
        activity.hideProgress();
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
