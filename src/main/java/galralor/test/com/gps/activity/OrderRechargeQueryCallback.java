/*
 * Parses the recharge-record query reply for OrderListActivity. On a "result" of "1", each entry
 * of "varList" becomes a UserProfile appended to the activity's orderList, and the adapter is told
 * to redraw. Any other result toasts the server "message". Rows are appended and never replaced,
 * which is why TimeRefreshTask clears orderList before it requests again.
 */
package galralor.test.com.gps.activity;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.model.UserProfile;
import galralor.test.com.gps.utils.ToastUtils;

class OrderRechargeQueryCallback extends AsyncHttpResponseHandler {

    final OrderListActivity activity;

    OrderRechargeQueryCallback(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    @Override
     public void onSuccess(String str) {
        super.onSuccess(str);
        Log.i("Orderdeatil", "查看充值记录接口:" + str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("result").equals("1")) {
                JSONArray jSONArray = jSONObject.getJSONArray("varList");
                for (int i = 0; i < jSONArray.length(); i++) {
                    // jSONObject is reused for each entry, so after the loop it no longer points
                    // at the top-level reply; the return after the loop means it is not read
                    // again.
                    jSONObject = jSONArray.getJSONObject(i);
                    UserProfile userProfile = new UserProfile();
                    // SUBJECT goes into phone and GMT_CLOSE into password; OrderItemClickListener
                    // reads these back as order fields.
                    userProfile.setPhone(jSONObject.getString("SUBJECT"));
                    userProfile.setPassword(jSONObject.getString("GMT_CLOSE"));
                    userProfile.setNickname(jSONObject.getString("RECEIPT_AMOUNT"));
                    userProfile.setAvatar(jSONObject.getString("TRADE_NO"));
                    activity.orderList.add(userProfile);
                    // The adapter is notified after each row is added, so the list redraws once
                    // per entry.
                    activity.mAdapter.notifyDataSetChanged();
                }
                return;
            }
            ToastUtils.show(activity, jSONObject.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
     public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
