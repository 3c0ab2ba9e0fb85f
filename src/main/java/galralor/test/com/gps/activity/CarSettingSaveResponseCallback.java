/*
 * Handles the save-settings response. The body must be JSON with string keys "result" and
 * "message". Result "0" hides progress and toasts the message, and "-1" hides progress without a
 * toast. Any other value stores CarSetting "1" in the loginInfo preferences and opens
 * GpsMainActivity in a fresh task with whereActivity "1", finishing this screen. Parse errors and
 * network failures both hide progress and show the retry toast.
 */
package galralor.test.com.gps.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class CarSettingSaveResponseCallback extends AsyncHttpResponseHandler {
  final CarSettingActivity activity;

  CarSettingSaveResponseCallback(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onSuccess(String paramString)
  {
    super.onSuccess(paramString);
    System.out.println("url_saveInfo:" + paramString);
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      // Both keys are required; if either is missing a JSONException is thrown and handled below.
      String result = localJSONObject.getString("result");
      String message = localJSONObject.getString("message");
      // For example, {"result":"0","message":"m"} stops here and shows "m".
      if (result.equals("0"))
      {
        this.activity.hideProgress();
        Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        return;
      }

      if (result.equals("-1"))
      {
        this.activity.hideProgress();
        return;
      }

      // This is reached for every result other than "0" or "-1", such as "1" or "2".
      SharedPreferences.Editor editor = this.activity.getSharedPreferences("loginInfo", Context.MODE_PRIVATE).edit();
      editor.putString("CarSetting", "1");
      // commit() writes synchronously, so the flag is stored before GpsMainActivity starts.
      editor.commit();
      this.activity.hideProgress();
      Intent localIntent = new Intent();
      localIntent.setClass(this.activity, GpsMainActivity.class);
      Bundle localBundle = new Bundle();
      localBundle.putString("whereActivity", "1");
      localIntent.putExtras(localBundle);
      // start in a new task, clearing the existing one
      localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.activity.startActivity(localIntent);
      this.activity.finish();
      return;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      // Progress is hidden on every exit path, including this parse failure.
      this.activity.hideProgress();
      Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
  }

  public void onFailure(Throwable paramThrowable, String paramString)
  {
    super.onFailure(paramThrowable, paramString);
    this.activity.hideProgress();
    Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
  }
}
