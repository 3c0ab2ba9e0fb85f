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
        if (this.activity.response.has("UP_NEWS")) {
            try {
                activity.updateNews = this.activity.response.getString("UP_NEWS");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (this.activity.response.has("DOWNLOAD_URL")) {
            try {
                activity.downloadUrl = this.activity.response.getString("DOWNLOAD_URL");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.appContext);
        builder.setTitle(activity.updateTitle).setMessage(activity.updateNews).setPositiveButton("马上更新", new UpdateConfirmListener(this)).setNegativeButton("以后再说", new UpdateCancelListener(this)).create().show();
    }
}
