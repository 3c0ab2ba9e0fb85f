/*
 * Handles the server's firmware version reply. It puts the version name in the about screen's text
 * view on result "1" and shows the server's message otherwise. A network failure shows a generic
 * toast.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import ixlarex.test.com.gps.utils.ToastUtil;

/**
 * The tracker's firmware version, asked of the server when the about screen opens: shown beside
 * "firmware version", or the server's message.
 */
class AboutFirmwareVersionCallback extends AsyncHttpResponseHandler {
    final AboutActivity activity;

    AboutFirmwareVersionCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject json = new JSONObject(content);
            // A missing key or malformed body throws, is caught and printed, and nothing is shown.
            if (json.getString("result").equals("1")) {
                activity.mFirmwareVersion.setText(json.getString("VERSION_NAME"));
            } else {
                ToastUtil.show(activity, json.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The application context is used for the toast, not the activity.
     */
    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
