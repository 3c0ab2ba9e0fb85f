/*
 * Handles the server's reply to a device binding request by cancelling the progress dialog and
 * branching on the JSON "result" code. Codes "1" and "3" store the entered IMEI in preferences and
 * in MyApplication and then call bindDevice; "1" also registers each comma-separated IMEI as a
 * push tag. Code "2" stores the returned phone and posts message 1 to the activity's handler, "-1"
 * does nothing more, and any other code shows the server message.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;

class BindingCallback extends AsyncHttpResponseHandler {
    final HandBindingActivity activity;

    BindingCallback(HandBindingActivity handBindingActivity) {
        super();
        this.activity = handBindingActivity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("绑定" + str);
        try {
            // The dialog is cancelled before parsing, so a malformed body or a missing key still
            // closes it; the exception is then only printed.
            this.activity.dialog.cancel();
            JSONObject json = new JSONObject(str);
            String string = json.getString("result");
            String imei;
            if (string.equals("1")) {
                ToastUtil.show(this.activity, json.getString("message"));
                PrefsHelper.getInstance().putString("imei", this.activity.imeiInput.getText().toString());
                imei = this.activity.imeiInput.getText().toString();
                MyApplication.imei = imei;
                // Each comma-separated part becomes a tag: for input "123,456" the set gains "123"
                // and "456". Entries added by earlier bindings are not removed here.
                for (String tag : imei.split(",")) {
                    this.activity.imeiSet.add(tag);
                }
                JPushInterface.setTags(this.activity, this.activity.imeiSet, new TagAliasResultCallback(this));
                this.activity.bindDevice(imei);
            } else if (string.equals("2")) {
                this.activity.dialog.cancel();
                // The "phone" value is kept in carName so that CallPhoneListener can dial it
                // later.
                this.activity.carName = json.getString("phone");
                this.activity.handler.obtainMessage(1).sendToTarget();
            } else if (!string.equals("-1")) {
                if (string.equals("3")) {
                    ToastUtil.show(this.activity, json.getString("message"));
                    PrefsHelper.getInstance().putString("imei", this.activity.imeiInput.getText().toString());
                    imei = this.activity.imeiInput.getText().toString();
                    MyApplication.imei = imei;
                    this.activity.bindDevice(imei);
                } else {
                    this.activity.dialog.cancel();
                    ToastUtil.show(this.activity, json.getString("message"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable th, String str) {
        // A network failure closes the dialog and shows a retry toast.
        super.onFailure(th, str);
        this.activity.dialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
