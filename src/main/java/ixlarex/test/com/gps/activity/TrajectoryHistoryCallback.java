/*
 * Handles the response for one day's history. The loading dialog is cancelled first, then the
 * result code is checked. Result "1" with a non-empty map array stores the whole body under the
 * "historical" preference and opens SegmentQueryActivity with the date as title and the start and
 * end times.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

class TrajectoryHistoryCallback extends AsyncHttpResponseHandler {
  final Trajectoryactivity trajectoryActivity;
  final String startTime;
  final String endTime;

  TrajectoryHistoryCallback(Trajectoryactivity trajectoryactivity, String s, String s1) {
    super();
	trajectoryActivity = trajectoryactivity;
	startTime = s;
	endTime = s1;
  }

  @Override
  public void onSuccess(String s) {
    super.onSuccess(s);
    System.out.println((new StringBuilder()).append("\u5386\u53f2\u8f68\u8ff9:").append(s).toString());
    try {
    	trajectoryActivity.loadingDialog.cancel();
      JSONObject jsonobject = new JSONObject(s);
      String s1 = jsonobject.getString("result");
      // Result "-1" is passed over silently; any value other than "1" and "-1" shows the server's
      // own message.
      if (!s1.equals("1")) {
        if (!s1.equals("-1")) {
          Toast.makeText(trajectoryActivity, jsonobject.getString("message"), Toast.LENGTH_SHORT).show();
        } 
      }
      else
      if (jsonobject.getJSONArray("map").length() > 0) {
        Intent intent=new Intent(trajectoryActivity,SegmentQueryActivity.class);
        // The full JSON goes to the next screen through the "historical" preference, not as an
        // extra; only the title and the two times travel in the intent.
        PrefsHelper.getInstance().putString("historical", s);
        intent.putExtra("title",trajectoryActivity.selectedDate);
        intent.putExtra("startTime",startTime);
        intent.putExtra("endTime",endTime);
       trajectoryActivity.startActivity(intent);
      System.out.println("\u6267\u884c\u5728\u8fd91");
      } else {
        // Result "1" with an empty map array means the day has no points, so only a toast is
        // shown.
        ToastUtil.show(trajectoryActivity, "\u6ca1\u6709\u6570\u636e");
      }
    } catch (Exception e) {
      // Any parse error, such as a missing result or map key, is only logged; the dialog was
      // already cancelled before parsing began.
      e.printStackTrace();
    } 
  }

  @Override
  public void onFailure(Throwable throwable, String s) {
    super.onFailure(throwable, s);
    trajectoryActivity.loadingDialog.cancel();
    Toast.makeText(trajectoryActivity, "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
  }
}
