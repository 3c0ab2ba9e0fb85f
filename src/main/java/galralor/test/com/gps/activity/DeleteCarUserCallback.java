package galralor.test.com.gps.activity;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

/**
 * Reply to deleting the car user: on "1" the user is gone and the screen closes; every answer but
 * "-1" shows the server's message.
 */
class DeleteCarUserCallback extends com.a.a.a.f {
    final CarUserActivity activity;
    private final String label;

    DeleteCarUserCallback(CarUserActivity activity) {
        this(activity, "删除用车人:");
    }

    DeleteCarUserCallback(CarUserActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void a(String response) {
        super.a(response);
        System.out.println(label + response);
        try {
            activity.loadingDialog.cancel();
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("result");
            if (!result.equals("-1")) {
                ToastUtils.show(activity, jsonObject.getString("message"));
            }
            if (result.equals("1")) {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(Throwable error, String message) {
        super.a(error, message);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
