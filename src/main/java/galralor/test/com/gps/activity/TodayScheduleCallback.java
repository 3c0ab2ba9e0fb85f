/*
 * Handles a reply to a request made from ImeiListActivity. A success only logs the body and reads
 * its result field, and a body that is not JSON only prints a stack trace. A network failure
 * cancels the progress dialog and shows a retry toast.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class TodayScheduleCallback extends AsyncHttpResponseHandler {
    final ImeiListActivity activity;

    TodayScheduleCallback(ImeiListActivity imeiListActivity) {
        this.activity = imeiListActivity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("今日里程归0接口" + str);
        try {
            if (new JSONObject(str).getString("result").equals("1")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        this.activity.progressDialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
