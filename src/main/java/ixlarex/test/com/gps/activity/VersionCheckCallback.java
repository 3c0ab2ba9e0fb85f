/*
 * Handles the reply to a version check for the about screen. A JSON body with result "1" saves its
 * remark in activity.label and shows a confirm dialog, whose OK goes to RestartClickListener and
 * cancel to DialogDismissClickListener. Any other result shows the server's message as a toast,
 * and a request failure shows a network-error toast.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.widget.Toast;

import ixlarex.test.com.gps.utils.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckCallback extends AsyncHttpResponseHandler implements DialogOwner {
    final AboutActivity activity;

    VersionCheckCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String arg0) {
        super.onSuccess(arg0);
        System.out.println("GPS检查硬件是否为最新版本接口:" + arg0);
        try {
            JSONObject json = new JSONObject(arg0);
            if (json.getString("result").equals("1")) {
                activity.label = json.getString("remark");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("温馨提示");
                builder.setMessage(json.getString("message") + json.getString("VERSION_NAME"));
                builder.setPositiveButton("确定", new RestartClickListener(this));
                builder.setNegativeButton("取消", new DialogDismissClickListener(this));
                builder.show();
            }else{
                ToastUtil.show(activity, json.getString("message"));
            }
        } catch (JSONException e) {
            // A body that isn't JSON or lacks a key lands here, and nothing is shown; with result
            // "1", label may already be set when a later key is missing.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
        super.onFailure(arg0, arg1);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
