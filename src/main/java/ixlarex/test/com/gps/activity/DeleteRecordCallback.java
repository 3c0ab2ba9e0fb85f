/*
 * Handles the server reply to deleting one warning in NewListDetailActivity. The reply carries
 * "result" and "message", and the message is shown for both "0" and "1". On "1", the row at
 * activity.position is removed from warningList and the adapter is refreshed. A network failure
 * only shows a retry toast.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除报告回调
 */
class DeleteRecordCallback extends AsyncHttpResponseHandler {
    final NewListDetailActivity activity;

    DeleteRecordCallback(NewListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("删除单天:" + response);

        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("result");
            // "0" means the server refused, so its message is shown. Any result other than "0" or
            // "1" changes nothing and shows nothing.
            if(result.equals("0")) {
                Toast.makeText(this.activity, object.getString("message"), Toast.LENGTH_SHORT).show();
            } else if(result.equals("1")) {
                Toast.makeText(this.activity, object.getString("message"), Toast.LENGTH_SHORT).show();
                // -1 means no row is pending. For example, position 2 removes the third entry of
                // warningList.
                if(this.activity.position != -1) {
                    System.out.println("deletePosition=" + this.activity.position);
                    this.activity.warningList.remove(this.activity.position);
                    this.activity.adapter.notifyDataSetChanged();
                }

                // The position is reset after every "1" reply so a later reply cannot remove a row
                // at a stale index.
                this.activity.position = -1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
        super.onFailure(error, response);
        Toast.makeText(this.activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
