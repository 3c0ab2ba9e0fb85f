package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import org.json.JSONObject;

/**
 * Reply to binding a scanned IMEI: result "2" (another member owns the tracker) keeps the owner's
 * phone and shows the no-permission dialog; any other answer hands the IMEI back to binding, which
 * goes on with it as with a typed one.
 */
class CaptureBindCallback extends com.a.a.a.f {
    final MipcaActivityCapture activity;

    CaptureBindCallback(MipcaActivityCapture activity) {
        this.activity = activity;
    }

    @Override
    public void a(String s) {
        super.a(s);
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
    public void a(Throwable throwable, String s) {
        super.a(throwable, s);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        activity.returnResult(activity.scannedText);
    }
}
