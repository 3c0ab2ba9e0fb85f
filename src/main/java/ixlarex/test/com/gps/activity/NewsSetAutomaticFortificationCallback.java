/*
 * Handles the HTTP reply to the automatic-fortification command for NewsSetActivity. A success
 * reply is turned into a toast, and a network failure gets the fixed retry notice.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class NewsSetAutomaticFortificationCallback extends AsyncHttpResponseHandler {
  final NewsSetActivity activity;

  NewsSetAutomaticFortificationCallback(NewsSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String content) {
    super.onSuccess(content);
    System.out.println("自动设防:" + content);
    try {
      JSONObject obj = new JSONObject(content);
      // A result of "1" shows fixed text saying the command was sent and the data may lag about
      // two minutes. Any other result shows the server's message.
      if (obj.getString("result").equals("1")) {
        Toast.makeText(activity, "指令发送成功，数据存在延迟，请在2分钟之后查看，请勿多次操作", Toast.LENGTH_SHORT)
            .show();
      } else {
        Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_SHORT)
            .show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Throwable error, String content) {
    super.onFailure(error, content);
    Toast.makeText(activity.getApplicationContext(),
        "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
  }
}
