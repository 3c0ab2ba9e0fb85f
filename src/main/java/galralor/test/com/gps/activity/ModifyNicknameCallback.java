/*
 * Handles CarUserActivity's nickname-change reply. It reads the JSON "result" code, updates the
 * on-screen nickname and toasts the server's message. A network failure instead toasts a fixed
 * retry text through the application context.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

/**
 * Reply to the nickname change: "1" shows the new nickname; every answer but "-1" shows the
 * server's message.
 */
class ModifyNicknameCallback extends AsyncHttpResponseHandler {
    final CarUserActivity activity;

    ModifyNicknameCallback(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("修改昵称:" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "result" key throws JSONException, which skips both the label update and
            // the toast.
            String result = jsonObject.getString("result");
            if (result.equals("1")) {
                // The label takes the edit box's text as it is when the reply arrives, not a value
                // carried with the request.
                activity.mNickName.setText(activity.editNickname.getText().toString());
            }
            // For example, "1" and "0" both toast the message; only "-1" is silent.
            if (!result.equals("-1")) {
                ToastUtils.show(activity, jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String message) {
        super.onFailure(error, message);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
