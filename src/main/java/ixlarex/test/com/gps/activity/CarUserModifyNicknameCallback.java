package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import ixlarex.test.com.gps.utils.ToastUtil;

/**
 * Reply to the nickname change: "1" shows the new nickname; every answer but "-1" shows the
 * server's message.
 */
class CarUserModifyNicknameCallback extends com.a.a.a.f {
    final CarUserActivity activity;

    CarUserModifyNicknameCallback(CarUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String s) {
        super.a(s);
        System.out.println("修改昵称:" + s);
        try {
            JSONObject object = new JSONObject(s);
            String result = object.getString("result");
            if (result.equals("1")) {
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
    public void a(Throwable throwable, String s) {
        super.a(throwable, s);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
