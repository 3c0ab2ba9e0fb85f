/*
 * Handles the server's reply to a request for a recharge page. Result "1" loads the returned url
 * through the activity, and every other result shows the server's message.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

class RechargeH5Callback extends AsyncHttpResponseHandler {

    final RechargeActivity activity;
    RechargeH5Callback(RechargeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("H5生成 " + response);
        JSONObject jsonObject = null;
        try {
            // A missing key or a non-JSON body throws JSONException, which is only printed, so the
            // user sees nothing.
            jsonObject = new JSONObject(response);
            String ishttp = jsonObject.getString("result");
            // getString turns a numeric result into text, so both 1 and "1" in the JSON take this
            // branch.
            if (ishttp.equals("1") ) {
                String url = jsonObject.getString("url");
                activity.loadPage(url);
            }else {
                String message = jsonObject.getString("message");
                ToastUtils.show(activity,message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
