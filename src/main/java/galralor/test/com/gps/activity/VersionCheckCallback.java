/*
 * Handles the reply to AboutActivity's hardware-version check. Result 1 stores the remark in
 * emptyText and shows a dialog with the message followed by VERSION_NAME, plus confirm and cancel
 * buttons. Any other result shows the server message as a toast, and a network failure shows a
 * retry toast.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

class VersionCheckCallback extends AsyncHttpResponseHandler {

    final AboutActivity activity;

    VersionCheckCallback(AboutActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void onSuccess( String response) {
        super.onSuccess(response);
        System.out.println("GPS检查硬件是否为最新版本接口:" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.getString("result").equals("1")) {
                // emptyText is set before the dialog opens, so it is ready before either button
                // can be pressed.
                this.activity.emptyText = jsonObject.getString("remark");
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("温馨提示");
                builder.setMessage(jsonObject.getString("message") + jsonObject.getString("VERSION_NAME"));
                builder.setPositiveButton("确定", new DialogConfirmListener(this));
                builder.setNegativeButton("取消", new NoOpDialogListener2(this));
                builder.show();
            } else {
                ToastUtils.show(this.activity, jsonObject.getString("message"));
            };
        } catch (JSONException e) {
            // A missing key such as remark or VERSION_NAME makes getString throw, so no dialog or
            // toast appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure( Throwable error,  String message) {
        super.onFailure(error, message);
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }

}
