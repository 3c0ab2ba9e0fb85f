/*
 * Handles a server reply. A "result" of "1" opens LoginActivity, blanks the stored memberId,
 * finishes this activity and shows a success toast; any other result shows a failure toast, and a
 * network failure shows a retry toast.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class UnbindCallback extends AsyncHttpResponseHandler {
    final HandBindingActivity activity;

    UnbindCallback(HandBindingActivity handBindingActivity) {
        super();
        this.activity = handBindingActivity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        Log.i("", "测试接口111:" + str);
        try {
            if (new JSONObject(str).getString("result").equals("1")) {
                Intent intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
                // memberId is set to an empty string rather than removed, so later reads return ""
                // instead of a default.
                PrefsHelper.getInstance().putString("memberId", "");
                this.activity.finish();
                ToastUtil.show(this.activity, "返回成功");
                return;
            }
            ToastUtil.show(this.activity, "返回失败");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
