/*
 * Handles the reply to the check for whether the bound device already has vehicle settings. Result
 * 1 opens GpsMainActivity as the root of a fresh task and finishes the binding screen. Any other
 * result opens CarSettingActivity with extra finish set to "1" and leaves the binding screen on
 * the back stack. A network failure or a malformed body closes the loading dialog and shows the
 * same retry toast.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class BindRequestCallback extends AsyncHttpResponseHandler {

    final HandBindingActivity activity;

    BindRequestCallback(HandBindingActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void onSuccess( String response) {
        super.onSuccess(response);
        System.out.println("是否存在车辆设置:" + response);
        try {
            this.activity.loadingDialog.cancel();
            JSONObject json = new JSONObject(response);
            if(json.getString("result").equals("1")) {
                Intent intent = new Intent(this.activity, GpsMainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
                this.activity.finish();
            } else {
                Intent intent = new Intent(this.activity, CarSettingActivity.class);
                intent.putExtra("finish", "1");
                this.activity.startActivity(intent);
            };
        } catch (Exception e) {
            // The dialog was already cancelled before parsing, so a bad body only needs the toast
            // here.
            e.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure( Throwable error,  String message) {
        super.onFailure(error, message);
        this.activity.loadingDialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }

}
