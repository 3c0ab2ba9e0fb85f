/*
 * Handles the delete-car-user reply for CarUserActivity and closes its loadingDialog on both
 * success and failure. The label is printed before the raw response. The one-argument constructor
 * supplies the delete label, so other requests can reuse this class with their own label.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

/**
 * Reply to deleting the car user: on "1" the user is gone and the screen closes; every answer but
 * "-1" shows the server's message.
 */
class DeleteCarUserCallback extends AsyncHttpResponseHandler {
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
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println(label + response);
        try {
            // Closed before parsing, so a malformed reply still removes the dialog.
            activity.loadingDialog.cancel();
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("result");
            // For example, "0" shows the message and keeps the screen, "1" shows it and then
            // finishes, and "-1" does neither.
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
    public void onFailure(Throwable error, String message) {
        super.onFailure(error, message);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
