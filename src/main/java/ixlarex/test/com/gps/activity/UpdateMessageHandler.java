/*
 * Shows the update prompt when a message arrives, ignoring the message and reading the activity's
 * jsonResult instead. UP_NEWS and DOWNLOAD_URL are copied into updateContent and downloadUrl when
 * present; a missing key or a JSON error leaves the previous value in place. The dialog is titled
 * with remoteVersion, and its two buttons hand off to the confirm and cancel listeners.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;

class UpdateMessageHandler extends Handler {
    final BaseActivity activity;

    UpdateMessageHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (this.activity.jsonResult.has("UP_NEWS")) {
            try {
                activity.updateContent = this.activity.jsonResult.getString("UP_NEWS");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (this.activity.jsonResult.has("DOWNLOAD_URL")) {
            try {
                activity.downloadUrl = this.activity.jsonResult.getString("DOWNLOAD_URL");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.appContext);
        builder.setTitle(activity.remoteVersion).setMessage(activity.updateContent).setPositiveButton("马上更新", new UpdateConfirmListener(this)).setNegativeButton("以后再说", new UpdateCancelListener(this)).create().show();
    }
}
