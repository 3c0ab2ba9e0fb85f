/*
 * Handles the reply to MainActivity's request for a vehicle's capacity and voltage codes. On
 * result "1" it stores the voltage code, derives distanceFactor from both codes, requests location
 * data and starts the periodic status timer. Any other result shows the server's message, and a
 * network failure shows a retry toast only while an activity is attached.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Timer;

import org.json.JSONObject;

class BatteryResponseHandler extends AsyncHttpResponseHandler {
  final MainActivity activity;

  BatteryResponseHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String t) {
    super.onSuccess(t);

    System.out.println("获取电压接口:" + t);

    try {
      JSONObject response = new JSONObject(t);
      String result = response.getString("result");
      if (result.equals("1")) {
        String capacityCode = response.getString("CAPACITY");
        activity.vehicleCode = response.getString("VOLTAGE");
        // Both codes must be integer strings; a non-number throws, is caught below, and then
        // neither the location request nor the timer starts.
        activity.distanceFactor = MainActivity.convertSpeedCode(Integer.parseInt(capacityCode), Integer.parseInt(activity.vehicleCode));
        activity.requestLocationData();
        // The null check starts the timer on the first success only, with no delay and a period of
        // refreshInterval; later replies keep the running schedule.
        if (activity.refreshTimer == null) {
          activity.refreshTimer = new Timer();
          activity.refreshTimer.schedule(new MainStatusTimerTask(activity), 0, activity.refreshInterval);
        }
      } else {

        Toast.makeText(activity.getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Throwable throwable, String t) {
    super.onFailure(throwable, t);
    if (activity.getActivity() != null) {
      Toast.makeText(activity.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
  }


}
