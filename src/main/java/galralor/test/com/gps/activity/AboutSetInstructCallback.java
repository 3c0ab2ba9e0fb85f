/*
 * Handles the response to a request made from AboutActivity. The body is parsed as JSON; result
 * "1" shows a toast with the activity's emptyText, and any other result shows the server's
 * "message". A network failure shows a fixed retry notice.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

class AboutSetInstructCallback extends AsyncHttpResponseHandler {

    final AboutActivity owner;
    AboutSetInstructCallback(AboutActivity owner) {
        this.owner = owner;
    }


    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);

        System.out.println("setInstructMain:" + content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            // Only the exact text "1" counts as success, so "0", an empty value or any other code
            // takes the message branch.
            if (jsonObject.getString("result").equals("1")) {

                ToastUtils.show(owner, owner.emptyText);

            } else {
                ToastUtils.show(owner, jsonObject.getString("message"));
            }

        } catch (Exception e) {
            // A body that is not JSON, or that lacks "result" or "message", is only logged, and no
            // toast appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        Toast.makeText(owner.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
