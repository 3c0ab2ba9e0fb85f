/*
 * Handles the reply to the mark-as-read request from NewsDetailActivity. A "1" result sets
 * resultCode to 1. A "0" result shows the server's message, and any other result is ignored. A
 * network failure shows a retry toast.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更改未读状态
 */
class UpdateStateCallback extends AsyncHttpResponseHandler {
    final NewsDetailActivity activity;

    UpdateStateCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("url_updState:" + response);

        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("result");
            if(result.equals("0")) {
                String message = object.getString("message");
                // The application context is used so the toast does not depend on the activity.
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            } else if(result.equals("1")) {
                // NewsDetailWebViewClient resets this value to 0 when a page starts, so it is 1
                // only after a confirmed update for the latest load.
                this.activity.resultCode = 1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
        super.onFailure(error, response);
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
