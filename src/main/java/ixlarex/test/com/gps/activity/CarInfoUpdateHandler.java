/*
 * Handles the reply to submitting edited vehicle settings. The loading dialog is closed first.
 * Result "1" shows a success toast and finishes the activity, "-1" is ignored, and any other
 * result shows the server's message.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ixlarex.test.com.gps.utils.ToastUtil;

/**
 * 提交修改车辆信息接口
 */
class CarInfoUpdateHandler extends AsyncHttpResponseHandler {

    final CarSettingModifyActivity activity;

    CarInfoUpdateHandler(CarSettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("修改车辆信息接口" + s);
        try {
            activity.loadingDialog.cancel();
            JSONObject object = new JSONObject(s);
            String result = object.getString("result");

            if (result.equals("1")) {
                ToastUtil.show(activity, "修改车辆信息成功");
                // finish runs only on success, so on an error result the user stays on the form
                // with their edits.
                activity.finish();
            } else if (!result.equals("-1")) {
                ToastUtil.show(activity, object.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        // The dialog is closed on failure too; otherwise the spinner would stay up with no reply
        // coming.
        activity.loadingDialog.cancel();
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
