/*
 * Applies a device status reply to MainActivity's fields. On result "1" it copies the location,
 * state and counter strings, posts message 1 to mainHandler and broadcasts a subset under
 * BaseActivity.ACTION_SPORT_STATE. Results "-1" and "-2" post 123 and 60 once per set flag, "2"
 * posts 30 every time, and network failures are ignored.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class DeviceStatusHandler extends AsyncHttpResponseHandler {
  final MainActivity activity;

  DeviceStatusHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String t) {
    super.onSuccess(t);
    System.out.println("setInstructMain2:" + t);
    try {

      JSONObject response = new JSONObject(t);
      String result = response.getString("result");
      if (result.equals("1")) {

        // locationTime goes to time and stateTime to speedText; the broadcast sends time under the
        // key newtime.
        activity.time = response.getString("locationTime");
        activity.speedText = response.getString("stateTime");

        // The server sends the text "null" when there is no fix; both coordinates fall back to
        // "0", the value that the map and the car map read as no position.
        if (response.getString("latitude").equals("null") || response.getString("longitude").equals("null")) {
          activity.latitude = String.valueOf("0");
          activity.longitude = String.valueOf("0");
          System.out.println("测试1");
        } else {
          activity.latitude = response.getString("latitude");
          activity.longitude = response.getString("longitude");
          System.out.println("测试2" + activity.latitude + activity.longitude);
        }
        activity.satellite = response.getString("satellite");
        activity.gpsSign = (response.getString("gpssign"));
        activity.voltage = (response.getString("voltage"));
        activity.fortifyState = (response.getString("fortifiState"));
        activity.sportState = response.getString("sportState");
        activity.electricState = response.getString("electricState");
        activity.exElectricState = (response.getString("exElectricState"));
        activity.gprsConnect = (response.getString("gprsConnect"));
        activity.todayDistance = (response.getString("todayDistance"));
        activity.localState = (response.getString("localState"));
        activity.lockState = (response.getString("lockState"));
        activity.automaticProtect = (response.getString("automaticProtect"));
        // todayDistance and speed get the same "null" to "0" substitution as the coordinates;
        // every other field is stored as received.
        if (activity.todayDistance.equals("null")) {
          activity.todayDistance = "0";
        }
        activity.speed = (response.getString("speed"));
        if (activity.speed.equals("null")) {
          activity.speed = "0";
        }
        System.out.println("防盗器连接状态  " + activity.gprsConnect);
        // A voltage strictly between 0 and 10, e.g. "8.5", becomes "60", while "0" and "12" stay.
        // A non-numeric value such as "null" throws NumberFormatException, so neither message 1
        // nor the broadcast goes out.
        if (Double.parseDouble(activity.voltage) < 10 && Double.parseDouble(activity.voltage) != 0) {
          activity.voltage = "60";
        }

        Message me = activity.mainHandler.obtainMessage(1);
        me.sendToTarget();
        Intent intent5 = new Intent();
        intent5.putExtra("sport_STATE", activity.sportState);
        intent5.putExtra("fortifi_STATE", activity.fortifyState);
        intent5.putExtra("electric_STATE", activity.electricState);
        intent5.putExtra("speed", activity.speed);
        intent5.putExtra("lockState", activity.lockState);
        intent5.putExtra("latitude", activity.latitude);
        intent5.putExtra("longitude", activity.longitude);
        intent5.putExtra("newtime", activity.time);
        intent5.putExtra("localState", activity.localState);
        intent5.setAction(BaseActivity.ACTION_SPORT_STATE);
        activity.context.sendBroadcast(intent5);
      } else if (result.equals("-1")) {
        // The flag is cleared after posting 123, so repeated "-1" replies raise that message only
        // once until the flag is set again.
        if (activity.electricAlertEnabled) {
          activity.mainHandler.obtainMessage(123).sendToTarget();
          activity.electricAlertEnabled = false;
        }


      } else if (result.equals("-2")) {
        // OwnerCheckHandler uses the same secureFlag and message 60, so only the first "-2" reply
        // from either handler posts it.
        if (activity.secureFlag) {
          activity.secureFlag = false;
          activity.mainHandler.obtainMessage(60).sendToTarget();
        }
      } else if (result.equals("2")) {


        activity.mainHandler.obtainMessage(30).sendToTarget();
      }
    } catch (Exception e) {
      // Parsing stops at the first missing key; fields assigned before it keep their new values.
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Throwable throwable, String t) {
    super.onFailure(throwable, t);


  }
}
