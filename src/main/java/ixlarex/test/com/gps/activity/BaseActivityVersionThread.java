/*
 * Runs on a background thread: it fetches the version JSON into the activity's shared jsonResult
 * field, reads the server version code and name from it, and sends an empty message to the
 * activity's updateHandler when the server's code is above localVersionCode.
 */
package ixlarex.test.com.gps.activity;

import android.os.Message;

import org.json.JSONException;

import ixlarex.test.com.gps.api.ApiUrls;

class BaseActivityVersionThread extends Thread {
  final BaseActivity activity;

  BaseActivityVersionThread(BaseActivity baseactivity) {
    super();
    activity = baseactivity;
  }

  @Override
  public void run() {
    // A null result or a missing VERSION_CODE key skips parsing, so serverVersionCode keeps
    // whatever value it held before this run.
    activity.jsonResult = activity.fetchJson(ApiUrls.getVersionUrl);
    if (activity.jsonResult != null && activity.jsonResult.has("VERSION_CODE")) {
      try {
        activity.serverVersionCode = activity.jsonResult.getInt("VERSION_CODE");
        if (activity.jsonResult.has("VERSION_NAME")) {
          activity.remoteVersion = activity.jsonResult.getString("VERSION_NAME");
          // The name gets a fixed text suffix appended; without VERSION_NAME, remoteVersion keeps
          // its earlier value.
          activity.remoteVersion = (new StringBuilder()).append(activity.remoteVersion).append("\u7248\u672c\u66f4\u65b0\u5185\u5bb9").toString();
        }
      } catch (JSONException jsonexception) {
        // A parse error is only logged, and the comparison below still runs on the earlier
        // serverVersionCode.
        jsonexception.printStackTrace();
      }
    }
    // a newer version on the server triggers the update prompt
    if (activity.serverVersionCode > activity.localVersionCode) {
      Message message = activity.updateHandler.obtainMessage();
      activity.updateHandler.sendMessage(message);
    }
  }
}
