package ixlarex.test.com.gps.activity;

import android.util.Log;
import android.widget.Toast;

import ixlarex.test.com.gps.utils.ToastUtil;

import com.a.a.a.f;

import org.json.JSONException;
import org.json.JSONObject;

class NewsSetAlarmCallback extends f {
  final NewsSetActivity activity;

  NewsSetAlarmCallback(NewsSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(String content) {
    super.a(content);
    Log.i("SettingActivity", "电话报警:" + content);
    try {
      JSONObject parent = new JSONObject(content);
      if (parent.getString("result").equals("1")) {
        ToastUtil.show(activity, parent.getString("message"));
      } else {
        ToastUtil.show(activity, parent.getString("message"));
      }

    } catch (JSONException e) {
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
