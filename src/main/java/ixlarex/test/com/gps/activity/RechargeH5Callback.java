/*
 * Response handler for the request that creates the recharge payment page. A JSON reply with
 * result "1" passes its url to the activity's loadPayPage. Any other result shows the server's
 * message through ToastUtil. A network failure shows a retry toast using the application context.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ixlarex.test.com.gps.utils.ToastUtil;

class RechargeH5Callback extends AsyncHttpResponseHandler {
    final RechargeActivity activity;

    RechargeH5Callback(RechargeActivity rechargeactivity) {
        super();
        activity = rechargeactivity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println((new StringBuilder()).append("H5\u751F\u6210 ").append(s).toString());
        try {
            JSONObject jsonobject = new JSONObject(s);
            // A missing result, url or message key throws JSONException, which is only printed, so
            // nothing is loaded or shown.
            if (jsonobject.getString("result").equals("1")) {
                String url = jsonobject.getString("url");
                activity.loadPayPage(url);
            } else {
                String message = jsonobject.getString("message");
                ToastUtil.show(activity, message);
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        Toast.makeText(activity.getApplicationContext(), "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
    }
}
