/*
 * Receives the owner-check broadcast and updates MenuLeftFragment from the JSON it carries. Result
 * "1" marks the user as the car's owner: the car-settings and security sections appear, and the
 * matching device's name is shown. Result "2" marks a non-owner user: those sections hide, the
 * per-feature flags in "pd" are copied into MyApplication's static fields, and the matching device
 * name is shown and saved. Any other result, or a parse failure, changes nothing further.
 */
package galralor.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.BroadcastActions;
import galralor.test.com.gps.utils.PreferenceStore;

class DeviceStateReceiver extends BroadcastReceiver {
    final MenuLeftFragment fragment;

    DeviceStateReceiver(MenuLeftFragment menuLeftFragment) {
        this.fragment = menuLeftFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Index shared by both loops; only one branch runs per broadcast, so each loop starts from
        // zero.
        int i = 0;
        // equals is called on the constant, so an intent without an action is ignored.
        if (BroadcastActions.ACTION_OWNER_CHECK.equals(intent.getAction())) {
            String resultJson = intent.getStringExtra("result");
            try {
                JSONObject jso = new JSONObject(resultJson);
                String result = jso.getString("result");
                if (result.equals("1")) {
                    this.fragment.relativeCarSetLayout.setVisibility(View.VISIBLE);
                    this.fragment.securityLayout.setVisibility(View.VISIBLE);
                    JSONArray list = jso.getJSONArray("varList");
                    if (list.length() == 1) {
                    }
                    while (i < list.length()) {
                        JSONObject json = list.getJSONObject(i);
                        String imei = json.getString("IMEI");
                        String deviceName = json.getString("DEVICE_NAME");
                        // A device matches when its IMEI equals MyApplication.imei and its name is
                        // non-empty; if several match, the last one's name stays shown.
                        if (imei.equals(MyApplication.imei) && !deviceName.equals("")) {
                            this.fragment.phoneNumber.setText(deviceName);
                            this.fragment.userName.setText("您是该车车主");
                        }
                        i++;
                    }
                } else if (result.equals("2")) {
                    this.fragment.relativeCarSetLayout.setVisibility(View.GONE);
                    this.fragment.securityLayout.setVisibility(View.GONE);
                    // Each flag is false only for the exact string "0"; any other value, such as
                    // "1" or "2", enables it. A missing key throws, leaving earlier flags set and
                    // later ones untouched.
                    JSONObject pdArray = jso.getJSONObject("pd");
                    if (pdArray.getString("BOOT").equals("0")) {
                        MyApplication.bootEnabled = false;
                    } else {
                        MyApplication.bootEnabled = true;
                    }
                    if (pdArray.getString("SEAT").equals("0")) {
                        MyApplication.seatEnabled = false;
                    } else {
                        MyApplication.seatEnabled = true;
                    }
                    if (pdArray.getString("POWER").equals("0")) {
                        MyApplication.powerEnabled = false;
                    } else {
                        MyApplication.powerEnabled = true;
                    }
                    if (pdArray.getString("LOCATION").equals("0")) {
                        MyApplication.locationEnabled = false;
                    } else {
                        MyApplication.locationEnabled = true;
                    }
                    if (pdArray.getString("TRAIL").equals("0")) {
                        MyApplication.trailEnabled = false;
                    } else {
                        MyApplication.trailEnabled = true;
                    }
                    if (pdArray.getString("PROTECT").equals("0")) {
                        MyApplication.protectEnabled = false;
                    } else {
                        MyApplication.protectEnabled = true;
                    }
                    if (pdArray.getString("MUTE").equals("0")) {
                        MyApplication.muteEnabled = false;
                    } else {
                        MyApplication.muteEnabled = true;
                    }
                    JSONArray json1 = jso.getJSONArray("varList");
                    if (json1.length() == 1) {
                    }
                    while (i < json1.length()) {
                        JSONObject json = json1.getJSONObject(i);
                        String imei = json.getString("IMEI");
                        String deviceName = json.getString("DEVICE_NAME");
                        // Only this branch writes isOwner, and only to false; the owner branch
                        // leaves it as it was.
                        if (imei.equals(MyApplication.imei) && !deviceName.equals("")) {
                            MyApplication.isOwner = false;
                            this.fragment.userName.setText("您是该车用车人");
                            this.fragment.phoneNumber.setText(deviceName);
                            // Storing the name keeps it after this receiver returns; the owner
                            // branch shows the name but does not store it.
                            PreferenceStore.getInstance().putString("DEVICE_NAME", deviceName);
                        }
                        i++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
