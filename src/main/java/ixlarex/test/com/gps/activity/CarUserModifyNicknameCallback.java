/*
 * Handles the nickname change reply. On "1" it copies the typed nickname into the displayed one,
 * and it toasts the server's message unless the result is "-1". A network failure shows a generic
 * toast.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ixlarex.test.com.gps.utils.ToastUtil;

/**
 * Reply to the nickname change: "1" shows the new nickname; every answer but "-1" shows the
 * server's message.
 */
class CarUserModifyNicknameCallback extends AsyncHttpResponseHandler {
    final CarUserActivity activity;

    CarUserModifyNicknameCallback(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("修改昵称:" + s);
        try {
            JSONObject object = new JSONObject(s);
            String result = object.getString("result");
            if (result.equals("1")) {
                // The text is read from the input when the reply arrives, not when the request was
                // sent.
                activity.mNickName.setText(activity.nicknameInput.getText().toString());
            }
            if (!result.equals("-1")) {
                ToastUtil.show(activity, object.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
