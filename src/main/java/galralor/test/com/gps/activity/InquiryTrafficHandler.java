/*
 * Fills InquiryActivity's traffic view from the inquiry reply. On result "1" it stores and shows
 * the activation, off and remaining times, parses the remaining value into remainingHours and
 * posts a message to activity.handler so the progress can be drawn. Otherwise it shows the
 * server's message.
 */
package galralor.test.com.gps.activity;

import android.os.Message;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

/**
 * Response handler for the traffic inquiry; onSuccess(String) gets the body, onFailure(Throwable, String) the
 * failure.
 */
class InquiryTrafficHandler extends AsyncHttpResponseHandler {
  final InquiryActivity activity;

  InquiryTrafficHandler(InquiryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String t) {
    super.onSuccess(t);
    System.out.println("查询流量使用情况接口:" + t);
    try {
      activity.progressDialog.cancel();
      JSONObject response = new JSONObject(t);
      String result = response.getString("result");
      if (result.equals("1")) {
        // ProgressUpdateHandler parses lastValue as the start of the span and pendingValue as its
        // end, so both must be in the form yyyy-MM-dd HH:mm:ss.
        activity.lastValue = response.getString("ACTIVATION_TIME");
        activity.pendingValue = response.getString("OFF_TIME");
        activity.pendingText = response.getString("REMAIN_TIME");
        activity.activation_time.setText(activity.lastValue);
        activity.off_time.setText(activity.pendingValue);
        activity.remain_time.setText(activity.pendingText);
        // REMAIN_TIME must be numeric; a non-number throws NumberFormatException, which is
        // caught below, so the progress is not drawn.
        activity.remainingHours = Double.parseDouble(activity.pendingText);
        // The message carries no data (what is 0); the fields set above carry the state it depends
        // on.
        Message msg = activity.handler.obtainMessage();
        msg.sendToTarget();

      } else {
        ToastUtils.show(activity, response.getString("message"));
      }
    } catch (JSONException e) {
      // The dialog is already cancelled here, and views set before the failing key keep their new
      // text.
      e.printStackTrace();
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Throwable throwable, String t) {
    super.onFailure(throwable, t);
    activity.progressDialog.cancel();
    Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
  }
}
