package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

/**
 * Reply to binding a scanned IMEI: result 2 (another member owns the tracker) keeps the owner's
 * phone and shows the no-permission dialog; any other answer hands the IMEI back to binding, which
 * goes on with it as with a typed one.
 */
class CaptureBindCallback extends AsyncHttpResponseHandler {
    final MipcaActivityCapture activity;

    CaptureBindCallback(MipcaActivityCapture activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("扫码绑定" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("result").equals("2")) {
                activity.characterSet = jsonObject.getString("phone");
                activity.handler.obtainMessage(1).sendToTarget();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.returnResult(activity.resultString);
    }

    @Override
    public void onFailure(Throwable error, String message) {
        super.onFailure(error, message);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        activity.returnResult(activity.resultString);
    }
}
