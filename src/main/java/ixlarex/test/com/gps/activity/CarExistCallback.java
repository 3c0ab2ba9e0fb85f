/*
 * Handles the reply to the car-settings check, closing the progress dialog first. A "result" of
 * "1" opens the main screen in a fresh task and finishes this activity. Any other value opens
 * CarSettingActivity with the extra finish set to "1" and leaves this activity open. A parse error
 * or a network failure shows a retry toast.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class CarExistCallback extends AsyncHttpResponseHandler {
    final HandBindingActivity activity;

    CarExistCallback(HandBindingActivity handBindingActivity) {
        super();
        this.activity = handBindingActivity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("是否存在车辆设置:" + str);
        try {
            this.activity.dialog.cancel();
            // Only the exact string "1" counts as success; a missing result key throws and is
            // handled in the catch block.
            if (new JSONObject(str).getString("result").equals("1")) {
                Intent intent = new Intent(this.activity, GpsMainActivity.class);
                // The flags clear the back stack behind the main screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
            }
            Intent intent = new Intent(this.activity, CarSettingActivity.class);
            intent.putExtra("finish", "1");
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        this.activity.dialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
