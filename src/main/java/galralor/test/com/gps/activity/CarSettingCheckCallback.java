/*
 * Handles the server's answer on whether the account already has car settings and routes the user
 * away from ImeiListActivity. A result of "1" opens MainActivity, any other result opens
 * CarSettingActivity, and a network failure goes back to LoginActivity. In each of these three
 * outcomes the progress dialog is cancelled and the list screen is finished, so Back does not
 * return to it.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class CarSettingCheckCallback extends AsyncHttpResponseHandler {
    final ImeiListActivity activity;

    CarSettingCheckCallback(ImeiListActivity imeiListActivity) {
        this.activity = imeiListActivity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("是否存在车辆设置:" + str);
        try {
            this.activity.progressDialog.cancel();
            // A body that is not JSON or has no "result" field throws into the catch. The dialog
            // is already cancelled by then, so the user stays on this screen with only a retry
            // toast.
            if (new JSONObject(str).getString("result").equals("1")) {
                Intent intent = new Intent(this.activity, MainActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
            }
            Intent intent = new Intent(this.activity, CarSettingActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), "操作失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        this.activity.progressDialog.cancel();
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
