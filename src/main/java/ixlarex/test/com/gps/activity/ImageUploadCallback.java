/*
 * Handles the reply to uploading one picture. The loading dialog closes either way; result "1"
 * appends the returned name to the activity's pictureName, and anything else shows the server's
 * message. A transport failure shows a network-failure toast and adds no name.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

/**
 * The reply to one picture's upload: its name joins the others (comma-separated) for the report.
 */
class ImageUploadCallback extends AsyncHttpResponseHandler {
    final ProblemfeedbackActivity activity;

    ImageUploadCallback(ProblemfeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        activity.loadingDialog.cancel();
        try {
            JSONObject json = new JSONObject(content);
            if (json.getString("result").equals("1")) {
                String name = json.getString("returnNameString");
                // Only the first name goes in without a comma. Starting from "", names "a.jpg"
                // then "b.jpg" give "a.jpg", then "a.jpg,b.jpg". pictureName must not be null
                // here.
                activity.pictureName = activity.pictureName.equals("") ? name : activity.pictureName + "," + name;
            } else {
                Toast.makeText(activity.getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
