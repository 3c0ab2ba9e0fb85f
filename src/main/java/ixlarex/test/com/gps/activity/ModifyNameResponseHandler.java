/*
 * Handles the rename-device reply for ModifynameActivity. The name it stores and returns is read
 * from the mModify field at reply time, not at request time. So any edit made while the request is
 * pending is what gets saved.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 修改车辆名称接口请求
 */
class ModifyNameResponseHandler extends AsyncHttpResponseHandler {
    final ModifynameActivity activity;

    ModifyNameResponseHandler(ModifynameActivity modifynameActivity) {
        activity = modifynameActivity;
    }

    /**
     * On result "1" the new name text is stored (settings shows it next time), returned with result
     * code 1 and the page closes. Result "-1" is silent, and other codes show the server message.
     */
    @Override
    public void onSuccess(String responseBody) {
        super.onSuccess(responseBody);
        System.out.println("修改设备号" + responseBody);
        try {
            JSONObject object = new JSONObject(responseBody);
            String resultCode = object.getString("result");
            if (resultCode.equals("1")) {
                // This is the same DEVICE_NAME key that DeviceStatusReceiver fills from the
                // server's device list.
                PrefsHelper.getInstance().putString("DEVICE_NAME", activity.mModify.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("modifyname", activity.mModify.getText().toString());
                // The caller receives result code 1 with the new name in the extra "modifyname".
                activity.setResult(1, intent);
                activity.finish();
                // The name and the result are set before the server message is shown; the toast
                // comes after finish().
                ToastUtil.show(activity, object.getString("message"));
            } else if (!resultCode.equals("-1")) {
                ToastUtil.show(activity, object.getString("message"));
            }
        } catch (Exception e) {
            // A parse error or a missing key is only logged; the page stays open and nothing is
            // stored.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        // A network failure leaves the page open with nothing stored, so the user can retry.
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
