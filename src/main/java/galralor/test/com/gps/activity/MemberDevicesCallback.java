/*
 * Handles the reply to the binding activity's member-devices request. Result 1 opens
 * LoginActivity, blanks the saved memberId and finishes the binding screen; any other result shows
 * a failure toast. A network failure shows a retry toast, and a malformed body is only printed.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

class MemberDevicesCallback extends AsyncHttpResponseHandler {

    final HandBindingActivity activity;

    MemberDevicesCallback(HandBindingActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void onSuccess( String response) {
        super.onSuccess(response);
        Log.i("", "测试接口111:" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.getString("result").equals("1")) {
                Intent intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
                // memberId is overwritten with an empty string, not removed.
                PreferenceStore.getInstance().putString("memberId", "");
                this.activity.finish();
                ToastUtils.show(this.activity, "返回成功");
            } else {
                ToastUtils.show(this.activity, "返回失败");
            };
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure( Throwable error,  String message) {
        super.onFailure(error, message);
        Toast.makeText(this.activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }

}
