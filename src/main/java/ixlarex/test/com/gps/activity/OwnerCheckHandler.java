/*
 * Applies the owner-check reply to MyApplication's feature flags and MainFragment's car lists.
 * Every reply is first broadcast unchanged under ACTION_OWNER_CHECK. Result "1" enables all seven
 * flags, and result "2" sets each one from the pd object, where "0" disables it. Both branches
 * then rebuild carList and carNames from varList, show the current device's name, and request
 * member info. Result "-2" while locked clears the lock and posts message 60, and "0" toasts the
 * server's message.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.ActionConstants;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;
import android.view.View;

class OwnerCheckHandler extends AsyncHttpResponseHandler {
    final MainFragment fragment;

    OwnerCheckHandler(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onSuccess(String str) {
        // Loop counter, used only by the result "2" branch.
        int i = 0;
        super.onSuccess(str);
        System.out.println("\u5224\u65ad\u5f53\u524d\u7528\u6237\u662f\u5426\u4e3a\u8f66\u4e3b:" + str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("result");
            // The lists are cleared once the result is read, so every result leaves them empty
            // unless varList refills them. An error midway leaves them partly filled.
            this.fragment.carList.clear();
            this.fragment.carNames.clear();
            // The raw reply goes out as the "result" extra before any branch runs, so receivers
            // get it even for "-2" or "0". The broadcast uses fragment.context rather than
            // getActivity().
            Intent intent = new Intent();
            intent.putExtra("result", str);
            intent.setAction(ActionConstants.ACTION_OWNER_CHECK);
            this.fragment.context.sendBroadcast(intent);
            // Every flag is set true here, and a named match below marks the user as owner.
            if (string.equals("1")) {
                JSONArray jSONArray = jSONObject.getJSONArray("varList");
                MyApplication.bootEnabled = true;
                MyApplication.seatEnabled = true;
                MyApplication.powerEnabled = true;
                MyApplication.locationEnabled = true;
                MyApplication.trailEnabled = true;
                MyApplication.protectEnabled = true;
                MyApplication.muteEnabled = true;
                // The detail layout shows only when there is more than one car.
                if (jSONArray.length() == 1) {
                    this.fragment.detailLayout.setVisibility(View.GONE);
                } else {
                    // An empty varList also lands here, so the layout is shown with no cars.
                    this.fragment.detailLayout.setVisibility(View.VISIBLE);
                }
                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                    String string2 = jSONObject2.getString("IMEI");
                    String string3 = jSONObject2.getString("DEVICE_NAME");
                    // Only the entry that matches the current IMEI updates the screen. An empty
                    // DEVICE_NAME calls sendRefreshMessage instead, and isOwner and the stored
                    // name then keep their previous values.
                    if (string2.equals(MyApplication.imei)) {
                        if (string3.equals("")) {
                            this.fragment.sendRefreshMessage();
                        } else {
                            this.fragment.registerText.setText(string3);
                            MyApplication.isOwner = true;
                            PrefsHelper.getInstance().putString("DEVICE_NAME", string3);
                        }
                    }
                    // Each entry, matched or not, is appended in order, so carList and carNames
                    // stay index-aligned.
                    this.fragment.carList.add(string2);
                    this.fragment.carNames.add(string3);
                }
                // Member info is requested only after both lists are complete.
                this.fragment.requestMemberInfo();
            } else if (string.equals("2")) {
                // pd holds one "0"/non-"0" value per feature; for example, BOOT "0" and SEAT "1"
                // give bootEnabled false and seatEnabled true. A missing key throws and skips the
                // rest, and any flags set before it stay changed.
                JSONObject jSONObject3 = jSONObject.getJSONObject("pd");
                if (jSONObject3.getString("BOOT").equals("0")) {
                    MyApplication.bootEnabled = false;
                } else {
                    MyApplication.bootEnabled = true;
                }
                if (jSONObject3.getString("SEAT").equals("0")) {
                    MyApplication.seatEnabled = false;
                } else {
                    MyApplication.seatEnabled = true;
                }
                if (jSONObject3.getString("POWER").equals("0")) {
                    MyApplication.powerEnabled = false;
                } else {
                    MyApplication.powerEnabled = true;
                }
                if (jSONObject3.getString("LOCATION").equals("0")) {
                    MyApplication.locationEnabled = false;
                } else {
                    MyApplication.locationEnabled = true;
                }
                if (jSONObject3.getString("TRAIL").equals("0")) {
                    MyApplication.trailEnabled = false;
                } else {
                    MyApplication.trailEnabled = true;
                }
                if (jSONObject3.getString("PROTECT").equals("0")) {
                    MyApplication.protectEnabled = false;
                } else {
                    MyApplication.protectEnabled = true;
                }
                if (jSONObject3.getString("MUTE").equals("0")) {
                    MyApplication.muteEnabled = false;
                } else {
                    MyApplication.muteEnabled = true;
                }
                JSONArray jSONArray2 = jSONObject.getJSONArray("varList");
                if (jSONArray2.length() == 1) {
                    this.fragment.detailLayout.setVisibility(View.GONE);
                } else {
                    this.fragment.detailLayout.setVisibility(View.VISIBLE);
                }
                // Same loop as the result "1" branch, except that a named match sets isOwner to
                // false.
                while (i < jSONArray2.length()) {
                    JSONObject jSONObject4 = jSONArray2.getJSONObject(i);
                    String string2 = jSONObject4.getString("IMEI");
                    this.fragment.carList.add(string2);
                    String string4 = jSONObject4.getString("DEVICE_NAME");
                    this.fragment.carNames.add(string4);
                    if (string2.equals(MyApplication.imei)) {
                        if (string4.equals("")) {
                            this.fragment.sendRefreshMessage();
                        } else {
                            MyApplication.isOwner = false;
                            this.fragment.registerText.setText(string4);
                            PrefsHelper.getInstance().putString("DEVICE_NAME", string4);
                        }
                    }
                    i++;
                }
                this.fragment.requestMemberInfo();
            } else if (string.equals("-2") && this.fragment.isLocked) {
                this.fragment.isLocked = false;
                this.fragment.handler.obtainMessage(60).sendToTarget();
            } else if (string.equals("0")) {
                ToastUtil.show(this.fragment.getActivity(), jSONObject.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        if (this.fragment.getActivity() != null) {
            Toast.makeText(this.fragment.getActivity(), "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
        }
    }
}
