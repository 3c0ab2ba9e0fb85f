/*
 * Handles the reply to saving the feedback entry. Every reply closes the loading dialog first,
 * then the JSON result code decides what happens. On a network failure it closes the dialog and
 * shows a retry toast.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class SaveBreakCallback extends AsyncHttpResponseHandler {

    private final ProblemfeedbackActivity activity;

    SaveBreakCallback(ProblemfeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        System.out.println("url_saveBreak:" + content);

        try {
            activity.loadingDialog.cancel();
            JSONObject contentJson = new JSONObject(content);
            String result = contentJson.getString("result");
            // 如果result=0，返回错误
            if (result.equals("0")) {
                Toast.makeText(activity.getApplicationContext(), contentJson.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (!result.equals("-1")) {
                Toast.makeText(activity.getApplicationContext(), contentJson.getString("message"), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } catch (JSONException e) {
            // A malformed reply only prints the stack trace, and the dialog is already closed by
            // this point.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String message) {
        super.onFailure(throwable, message);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
