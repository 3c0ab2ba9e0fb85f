/*
 * Shows the update dialog once VersionCheckThread finds a newer version. It copies UP_NEWS and
 * DOWNLOAD_URL from resultJson into updateContent and updateUrl. It then builds a dialog titled
 * updateTitle with a confirm button and a postpone button.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;

class UpdateHandler extends Handler {
    final BaseActivity activity;
    UpdateHandler(BaseActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Missing keys keep the earlier updateContent and updateUrl values.
        if(activity.resultJson.has("UP_NEWS")){
            try {
                activity.updateContent = activity.resultJson.getString("UP_NEWS");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(activity.resultJson.has("DOWNLOAD_URL")){
            try {
                activity.updateUrl = activity.resultJson.getString("DOWNLOAD_URL");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The dialog is built on BaseActivity.context rather than on activity, and both button
        // listeners are given this handler.
        AlertDialog dialog = new AlertDialog.Builder(BaseActivity.context).setTitle(activity.updateTitle).setMessage(activity.updateContent).setPositiveButton("马上更新",
                new ConfirmDismissListener(this))
                .setNegativeButton("以后再说", new DismissResetListener(this)).create();
        dialog.show();
    }
}
