/*
 * Background thread that fetches the app version JSON. It stores VERSION_CODE, and a title built
 * from VERSION_NAME, on the activity. It posts to the activity's handler when that code is greater
 * than localVersionCode.
 */
package galralor.test.com.gps.activity;

import android.os.Message;

import org.json.JSONException;

import galralor.test.com.gps.api.ApiUrls;

class VersionCheckThread extends Thread {
    final BaseActivity activity;
    VersionCheckThread(BaseActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.resultJson = activity.fetchJson(ApiUrls.appVersionUrl);
        if (activity.resultJson != null && activity.resultJson.has("VERSION_CODE")) {
            try {
                activity.newVersionCode = activity.resultJson.getInt("VERSION_CODE");
                if (activity.resultJson.has("VERSION_NAME")) {
                    activity.updateTitle = activity.resultJson.getString("VERSION_NAME");
                    activity.updateTitle += "版本更新内容";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // If the fetch or parse fails, newVersionCode keeps its earlier value, so no message is
        // sent unless that value was already higher.
        if (activity.newVersionCode > activity.localVersionCode) {
            Message msg = activity.handler.obtainMessage();
            activity.handler.sendMessage(msg);
        }
    }
}
