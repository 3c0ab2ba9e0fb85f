/*
 * Handles the car user deletion reply. It closes the loading dialog, then toasts the server's
 * message unless the result is "-1", and on "1" closes the screen. A network failure closes the
 * dialog and shows a generic toast.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ixlarex.test.com.gps.utils.ToastUtil;

/**
 * Reply to deleting the car user: on "1" the user is gone and the screen closes; every answer but
 * "-1" shows the server's message.
 */
class CarUserDeleteCallback extends AsyncHttpResponseHandler {
    final CarUserActivity activity;
    /**
     * Prefix for the logged reply line.
     */
    private final String label;

    CarUserDeleteCallback(CarUserActivity activity) {
        this(activity, "删除用车人:");
    }

    /**
     * Lets a caller reuse this handling with a different log label.
     */
    CarUserDeleteCallback(CarUserActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println(label + s);
        try {
            // The spinner closes before parsing, so even a malformed body dismisses it.
            activity.loadingDialog.cancel();
            JSONObject object = new JSONObject(s);
            String result = object.getString("result");
            if (!result.equals("-1")) {
                ToastUtil.show(activity, object.getString("message"));
            }
            // Checked after the toast, so the message still shows as the screen closes.
            if (result.equals("1")) {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
