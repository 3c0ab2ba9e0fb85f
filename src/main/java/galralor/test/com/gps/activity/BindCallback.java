/*
 * Handles the server's reply to a device-binding request from HandBindingActivity and branches on
 * the JSON result code. Result 1 saves the entered IMEI to preferences and MyApplication, adds
 * each comma-separated IMEI to the push tags, then calls checkDeviceExists. Result 2 stores the
 * returned phone in deviceImei and posts message 1 to the activity handler. Result 3 saves the
 * IMEI and checks the device without touching push tags. Result -1 does nothing more, and any
 * other code shows the server message.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;

import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

class BindCallback extends AsyncHttpResponseHandler {

    final HandBindingActivity activity;

    BindCallback(HandBindingActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void onSuccess( String response) {
        super.onSuccess(response);
        System.out.println("绑定" + response);
        try {
            // The loading dialog closes before parsing, so it also closes when the body is not
            // valid JSON. Such a parse failure is only printed and shows no toast.
            this.activity.loadingDialog.cancel();
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.getString("result").equals("1")) {
                ToastUtils.show(this.activity, jsonObject.getString("message"));
                PreferenceStore.getInstance().putString("imei", activity.imeiEditText.getText().toString());
                String imei = activity.imeiEditText.getText().toString();
                MyApplication.imei = imei;
                // Each bound IMEI becomes a push tag
                for (String imeiTag : imei.split(",")) {
                    activity.bindDevices.add(imeiTag);
                }
                // The tags sent are the whole accumulated bindDevices set, not just this reply's
                // IMEIs; for input "a,b" the set gains "a" and "b" before the call.
                JPushInterface.setTags(this.activity, activity.bindDevices, new TagAliasResultCallback(this));
                activity.checkDeviceExists(imei);
            } else if(jsonObject.getString("result").equals("2")) {
                this.activity.loadingDialog.cancel();
                this.activity.deviceImei = jsonObject.getString("phone");
                // BindHandler turns message 1 into a dialog that can phone this number.
                this.activity.handler.obtainMessage(1).sendToTarget();
            } else if(!jsonObject.getString("result").equals("-1")) {
                if(jsonObject.getString("result").equals("3")) {
                    ToastUtils.show(this.activity, jsonObject.getString("message"));
                    PreferenceStore.getInstance().putString("imei", activity.imeiEditText.getText().toString());
                    String imei = MyApplication.imei = activity.imeiEditText.getText().toString();
                    activity.checkDeviceExists(imei);
                } else {
                    this.activity.loadingDialog.cancel();
                    ToastUtils.show(this.activity, jsonObject.getString("message"));
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure( Throwable error,  String message) {
        super.onFailure(error, message);
        this.activity.loadingDialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }

}
