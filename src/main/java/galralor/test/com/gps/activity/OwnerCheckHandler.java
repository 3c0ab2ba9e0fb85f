/*
 * Processes the reply to MainActivity's check of whether the current user owns the vehicle. Each
 * reply with a result first clears carList and deviceList and rebroadcasts the raw body under
 * ACTION_OWNER_CHECK. Result "1" enables all seven feature flags in MyApplication, while "2" sets
 * each flag from the pd object. Both then rebuild the lists from varList, set the arrow buttons
 * and the current car's name, and call refreshCarList. "-2" posts message 60 once per secureFlag,
 * and "0" shows the message.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.BroadcastActions;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

class OwnerCheckHandler extends AsyncHttpResponseHandler {
  final MainActivity activity;

  OwnerCheckHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String t) {
    super.onSuccess(t);
    System.out.println("判断当前用户是否为车主:" + t);
    try {
      JSONObject response = new JSONObject(t);
      String result = response.getString("result");


      // A reply without result has already thrown above and leaves the lists alone; the lists are
      // cleared before the branch, so "-2", "0" or any other result leaves them empty.
      activity.carList.clear();
      activity.deviceList.clear();
      Intent intent5 = new Intent();
      intent5.putExtra("result", t);
      intent5.setAction(BroadcastActions.ACTION_OWNER_CHECK);
      activity.context.sendBroadcast(intent5);

      if (result.equals("1")) {
        JSONArray jsonArray = response.getJSONArray("varList");
        MyApplication.bootEnabled = true;
        MyApplication.seatEnabled = true;
        MyApplication.powerEnabled = true;
        MyApplication.locationEnabled = true;
        MyApplication.trailEnabled = true;
        MyApplication.protectEnabled = true;
        MyApplication.muteEnabled = true;

        // Exactly one car hides both arrow buttons; zero cars or several cars show them.
        if (jsonArray.length() == 1) {
          activity.leftButton.setVisibility(View.GONE);
          activity.rightButton.setVisibility(View.GONE);
        } else {
          activity.leftButton.setVisibility(View.VISIBLE);
          activity.rightButton.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject jsonObject4 = jsonArray.getJSONObject(i);
          String imei = jsonObject4.getString("IMEI");
          String deviceName = jsonObject4.getString("DEVICE_NAME");
          // Only the entry matching MyApplication.imei updates the shown name and stored
          // DEVICE_NAME; an empty name calls sendRefresh instead and leaves isOwner unchanged.
          if (imei.equals(MyApplication.imei)) {
            if (deviceName.equals("")) {
              activity.sendRefresh();
            } else {
              activity.carNumberText.setText(deviceName);
              MyApplication.isOwner = true;
              PreferenceStore.getInstance().put("DEVICE_NAME", deviceName);
            }
          }
          // Entries are appended in varList order, so carList and deviceList stay index-aligned
          // for refreshCarList.
          activity.carList.add(imei);
          activity.deviceList.add(deviceName);
        }
        activity.refreshCarList();

      } else if (result.equals("2")) {
        JSONObject jsonObject2 = response.getJSONObject("pd");
        // Only "0" disables a feature and any other value enables it; a missing key throws, which
        // leaves the lists empty and refreshCarList uncalled.
        if (jsonObject2.getString("BOOT").equals("0")) {
          MyApplication.bootEnabled = false;
        } else {
          MyApplication.bootEnabled = true;
        }

        if (jsonObject2.getString("SEAT").equals("0")) {
          MyApplication.seatEnabled = false;
        } else {
          MyApplication.seatEnabled = true;
        }

        if (jsonObject2.getString("POWER").equals("0")) {
          MyApplication.powerEnabled = false;
        } else {
          MyApplication.powerEnabled = true;
        }

        if (jsonObject2.getString("LOCATION").equals("0")) {
          MyApplication.locationEnabled = false;
        } else {
          MyApplication.locationEnabled = true;
        }

        if (jsonObject2.getString("TRAIL").equals("0")) {
          MyApplication.trailEnabled = false;
        } else {
          MyApplication.trailEnabled = true;
        }

        if (jsonObject2.getString("PROTECT").equals("0")) {
          MyApplication.protectEnabled = false;
        } else {
          MyApplication.protectEnabled = true;
        }

        if (jsonObject2.getString("MUTE").equals("0")) {
          MyApplication.muteEnabled = false;
        } else {
          MyApplication.muteEnabled = true;
        }


        JSONArray jsonArray = response.getJSONArray("varList");
        if (jsonArray.length() == 1) {
          activity.leftButton.setVisibility(View.GONE);
          activity.rightButton.setVisibility(View.GONE);

        } else {
          activity.leftButton.setVisibility(View.VISIBLE);
          activity.rightButton.setVisibility(View.VISIBLE);
        }


        for (int i = 0; i < jsonArray.length(); i++) {

          JSONObject jsonObject4 = jsonArray.getJSONObject(i);
          String imei = jsonObject4.getString("IMEI");
          activity.carList.add(imei);
          String deviceName = jsonObject4.getString("DEVICE_NAME");
          activity.deviceList.add(deviceName);
          if (imei.equals(MyApplication.imei)) {
            if (deviceName.equals("")) {
              activity.sendRefresh();
            } else {
              // This branch sets isOwner to false, while the "1" branch sets it to true; both do
              // so only when the current car has a non-empty name.
              MyApplication.isOwner = false;
              activity.carNumberText.setText(deviceName);
              PreferenceStore.getInstance().put("DEVICE_NAME", deviceName);
            }
          }
        }
        activity.refreshCarList();

      } else if (result.equals("-2")) {
        // secureFlag is shared with DeviceStatusHandler, so only the first "-2" reply from either
        // handler posts message 60.
        if (activity.secureFlag) {
          activity.secureFlag = false;
          Message msg = activity.mainHandler.obtainMessage(60);
          msg.sendToTarget();
        }
      } else if (result.equals("0")) {
        ToastUtils.show(activity.getActivity(), response.getString("message"));
      }
    } catch (Exception e) {
      // An exception after the broadcast can leave the lists partly filled, with refreshCarList
      // not called.
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Throwable throwable, String t) {
    super.onFailure(throwable, t);
    // The toast needs an activity; when getActivity() returns null the failure passes silently.
    if (activity.getActivity() != null) {
      Toast.makeText(activity.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
  }
}
