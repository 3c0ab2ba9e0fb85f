/*
 * Handles the submitted report's reply. On success or failure it first stops the activity's
 * timeout timer and loading dialog, then shows the server's message or a network error.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

/**
 * The reply to the submitted report: the spinner closes and the server's message shows; a report
 * taken ("1") closes the screen.
 */
class BreakSaveCallback extends AsyncHttpResponseHandler {
    final ProblemfeedbackActivity activity;

    BreakSaveCallback(ProblemfeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        // Stopped first so the timeout can't fire after a reply has arrived.
        activity.timeoutTimer.cancel();
        activity.loadingDialog.cancel();
        try {
            JSONObject json = new JSONObject(content);
            // The message shows whatever the result; only "1" closes the screen.
            Toast.makeText(activity.getApplicationContext(), json.getString("message"), Toast.LENGTH_SHORT).show();
            if (json.getString("result").equals("1")) {
                activity.finish();
            }
        } catch (Exception e) {
            // A body that fails to parse leaves the spinner closed with no toast, only a stack
            // trace.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        activity.timeoutTimer.cancel();
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
