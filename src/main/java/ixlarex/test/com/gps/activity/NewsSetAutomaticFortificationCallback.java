package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.a.a.a.f;

import org.json.JSONObject;

class NewsSetAutomaticFortificationCallback extends f {
  final NewsSetActivity activity;

  NewsSetAutomaticFortificationCallback(NewsSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(String content) {
    super.a(content);
    System.out.println("自动设防:" + content);
    try {
      JSONObject obj = new JSONObject(content);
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
  public void a(Throwable error, String content) {
    super.a(error, content);
    Toast.makeText(activity.getApplicationContext(),
        "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
  }
}
