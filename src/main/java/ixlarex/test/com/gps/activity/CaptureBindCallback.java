package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

/**
 * Reply to binding a scanned IMEI: result "2" (another member owns the tracker) keeps the owner's
 * phone and shows the no-permission dialog; any other answer hands the IMEI back to binding, which
 * goes on with it as with a typed one.
 */
class CaptureBindCallback extends AsyncHttpResponseHandler {
    final MipcaActivityCapture activity;

    CaptureBindCallback(MipcaActivityCapture activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("扫码绑定" + s);
        try {
            JSONObject object = new JSONObject(s);
            if (object.getString("result").equals("2")) {
                activity.resultText = object.getString("phone");
                activity.handler.obtainMessage(1).sendToTarget();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.returnResult(activity.scannedText);
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        activity.returnResult(activity.scannedText);
    }
}
