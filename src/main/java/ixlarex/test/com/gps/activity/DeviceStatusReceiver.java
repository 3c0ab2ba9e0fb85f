/*
 * Receives ACTION_OWNER_CHECK broadcasts whose "result" extra holds a JSON reply, and writes the
 * outcome into InformationFragment's views and MyApplication's static flags. Result "1" shows the
 * contacts and car-setting rows and labels the current car as the user's own. Result "2" hides
 * those rows, copies seven on/off permissions from "pd" and labels the user as a driver of the
 * car. In both cases the varList entry whose IMEI equals MyApplication.imei supplies the device
 * name. Any other result code changes nothing.
 */
package ixlarex.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.ActionConstants;
import ixlarex.test.com.gps.utils.PrefsHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备状态的广播接收器
 */
class DeviceStatusReceiver extends BroadcastReceiver {
    final InformationFragment fragment;

    DeviceStatusReceiver(InformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The registering filter carries only this action, and this check drops any other intent
        // delivered here.
        if (ActionConstants.ACTION_OWNER_CHECK.equals(intent.getAction())) {
            String responseBody = intent.getStringExtra("result");
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                String resultCode = jsonObject.getString("result");
                if (resultCode.equals("1")) {
                    // Result "1" makes both rows visible again, undoing a hide from an earlier "2"
                    // reply.
                    fragment.contactsLayout.setVisibility(View.VISIBLE);
                    fragment.carSettingLayout.setVisibility(View.VISIBLE);
                    JSONArray jsonArray=jsonObject.getJSONArray("varList");
                    if (jsonArray.length()==1){
                    }else {
                    }
                    for (int i=0;i<jsonArray.length();i++) {
                        JSONObject jsonObject1=jsonArray.getJSONObject(i);
                        String imei=jsonObject1.getString("IMEI");
                        String devicename=jsonObject1.getString("DEVICE_NAME");
                        // Only entries for the selected IMEI are used; if several match, each
                        // overwrites the text and the last one stays on screen.
                        if (imei.equals(MyApplication.imei)) {
                            // An empty DEVICE_NAME leaves the previous name and label untouched.
                            if (!devicename.equals("")) {
                                fragment.pic2xView.setText(devicename);
                                fragment.telephoneNumView.setText("您是该车车主");
                            }
                        }
                    }
                } else if (resultCode.equals("2")) {
                    // Result "2" hides both rows, so a non-owner cannot open contacts or car
                    // settings from this screen.
                    fragment.contactsLayout.setVisibility(View.GONE);
                    fragment.carSettingLayout.setVisibility(View.GONE);
                    JSONObject jsonObject3=jsonObject.getJSONObject("pd");
                    // Each flag is false only for the exact string "0"; any other value, such as
                    // "1", sets it true. A missing key throws, which skips the remaining flags and
                    // the varList loop.
                    if (jsonObject3.getString("BOOT").equals("0")){
                        MyApplication.bootEnabled=false;
                    }else {
                        MyApplication.bootEnabled=true;
                    }
                    if (jsonObject3.getString("SEAT").equals("0")){
                        MyApplication.seatEnabled=false;
                    }else {
                        MyApplication.seatEnabled=true;
                    }
                    if (jsonObject3.getString("POWER").equals("0")){
                        MyApplication.powerEnabled=false;
                    }else {
                        MyApplication.powerEnabled=true;
                    }
                    if (jsonObject3.getString("LOCATION").equals("0")){
                        MyApplication.locationEnabled=false;
                    }else {
                        MyApplication.locationEnabled=true;
                    }
                    if (jsonObject3.getString("TRAIL").equals("0")){
                        MyApplication.trailEnabled=false;
                    }else {
                        MyApplication.trailEnabled=true;
                    }
                    if (jsonObject3.getString("PROTECT").equals("0")){
                        MyApplication.protectEnabled=false;
                    }else {
                        MyApplication.protectEnabled=true;
                    }
                    if (jsonObject3.getString("MUTE").equals("0")){
                        MyApplication.muteEnabled=false;
                    }else {
                        MyApplication.muteEnabled=true;
                    }
                    JSONArray jsonArray=jsonObject.getJSONArray("varList");
                    if (jsonArray.length()==1){
                    }else {
                    }
                    for (int i=0;i<jsonArray.length();i++) {
                        JSONObject jsonObject1=jsonArray.getJSONObject(i);
                        String imei=jsonObject1.getString("IMEI");
                        String devicename=jsonObject1.getString("DEVICE_NAME");
                        if (imei.equals(MyApplication.imei)) {
                            if (!devicename.equals("")){
                                // isOwner is set false only here, and only when a name is present;
                                // the "1" branch does not set it back to true.
                                MyApplication.isOwner=false;
                                fragment.telephoneNumView.setText("您是该车用车人");
                                fragment.pic2xView.setText(devicename);
                                // This is the same DEVICE_NAME key that ModifyNameResponseHandler
                                // writes after a rename.
                                PrefsHelper.getInstance().putString("DEVICE_NAME", devicename);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Errors are only logged. Views and flags already changed before the failure stay
                // as they were set.
                e.printStackTrace();
            }
        }
    }
}
