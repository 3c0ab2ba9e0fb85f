/*
 * Processes the server reply to an image upload for the feedback activity. It closes the loading
 * dialog, shows the server message when result is "0", and otherwise appends the returned file
 * name to the comma-separated picName. On a network failure it shows a retry toast and, two
 * seconds later, rebuilds the add-image button and clears the selection through
 * ResetImageButtonTask.
 */
package galralor.test.com.gps.activity;

import android.os.Handler;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class ImageUploadCallback extends AsyncHttpResponseHandler {

    final ProblemfeedbackActivity activity;

    ImageUploadCallback(ProblemfeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        System.out.println("ur_saveImageAndroid:" + content);

        try {
            activity.loadingDialog.cancel();
            JSONObject contentJson = new JSONObject(content);
            String result = contentJson.getString("result");
            // 如果result=0，返回错误
            if (result.equals("0")) {
                Toast.makeText(activity.getApplicationContext(), contentJson.getString("message"), Toast.LENGTH_SHORT).show();
            } else {
                // picName builds up across uploads: when empty it takes the first name alone, and
                // each later name gets a comma in front, so "a.jpg" then "b.jpg" gives
                // "a.jpg,b.jpg".
                if (activity.picName.equals("")) {
                    activity.picName = activity.picName + contentJson.getString("returnNameString");
                    System.out.println("图片是否上传1  " + activity.picName);
                } else {
                    activity.picName = activity.picName + "," + contentJson.getString("returnNameString");
                    System.out.println("图片是否上传2  " + activity.picName);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String message) {
        super.onFailure(throwable, message);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        // 2秒重置上传图片按钮
        Handler resetHanler = new Handler();
        resetHanler.postDelayed(new ResetImageButtonTask(this), 2000);
    }
}
