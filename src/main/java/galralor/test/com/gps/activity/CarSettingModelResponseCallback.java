/*
 * Handles the car model list response. The body is logged and passed to
 * CarSettingActivity.parseModelListResult, and then the activity's showModelPopup is called. A
 * network failure shows a retry toast instead.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

class CarSettingModelResponseCallback extends AsyncHttpResponseHandler {
  final CarSettingActivity activity;

  CarSettingModelResponseCallback(CarSettingActivity carSettingActivity)
  {
    this.activity = carSettingActivity;
  }

  public void onSuccess(String paramString)
  {
    super.onSuccess(paramString);
    System.out.println("url_getCarModel:" + paramString);
    CarSettingActivity.parseModelListResult(this.activity, paramString);
    // This is called after parsing has returned. If parseModelListResult throws, the popup is not
    // shown.
    this.activity.showModelPopup();
  }

  public void onFailure(Throwable paramThrowable, String paramString)
  {
    super.onFailure(paramThrowable, paramString);
    Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
  }
}
