package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import ixlarex.test.com.gps.utils.ToastUtil;

/**
 * Reply to deleting the car user: on "1" the user is gone and the screen closes; every answer but
 * "-1" shows the server's message.
 */
class CarUserDeleteCallback extends com.a.a.a.f {
    final CarUserActivity activity;
    private final String label;

    CarUserDeleteCallback(CarUserActivity activity) {
        this(activity, "删除用车人:");
    }

    CarUserDeleteCallback(CarUserActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void a(String s) {
        super.a(s);
        System.out.println(label + s);
        try {
            activity.loadingDialog.cancel();
            JSONObject object = new JSONObject(s);
            String result = object.getString("result");
            if (!result.equals("-1")) {
                ToastUtil.show(activity, object.getString("message"));
            }
            if (result.equals("1")) {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(Throwable throwable, String s) {
        super.a(throwable, s);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
