/*
 * Parses the charge-record query reply into SpeedInfo objects and appends them to
 * OrderListActivity.orders, refreshing the adapter. Failures are reported through a toast.
 */
package ixlarex.test.com.gps.activity;

import android.util.Log;
import android.widget.Toast;

import ixlarex.test.com.gps.model.SpeedInfo;
import ixlarex.test.com.gps.utils.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderListQueryCallback extends AsyncHttpResponseHandler {
  final OrderListActivity activity;

  OrderListQueryCallback(OrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String content) {
    super.onSuccess(content);
    Log.i("Orderdeatil", "查看充值记录接口:" + content);
    JSONObject rs_object;
    try {
      rs_object = new JSONObject(content);
      //根据result值判断是否请求成功
      if (rs_object.getString("result").equals("1")) {
        // An empty varList adds nothing and never calls notifyDataSetChanged.
        JSONArray ar1 = rs_object.getJSONArray("varList");
        for (int i = 0; i < ar1.length(); i++) {
          JSONObject temp = ar1.getJSONObject(i);
          SpeedInfo orderInfo = new SpeedInfo();
          // The fields are reused across names: SUBJECT goes to avgSpeed, GMT_CLOSE to minSpeed,
          // RECEIPT_AMOUNT to maxSpeed, and TRADE_NO to currentSpeed.
          orderInfo.setAvgSpeed(temp.getString("SUBJECT"));
          orderInfo.setMinSpeed(temp.getString("GMT_CLOSE"));
          orderInfo.setMaxSpeed(temp.getString("RECEIPT_AMOUNT"));
          orderInfo.setCurrentSpeed(temp.getString("TRADE_NO"));
          // Rows are appended without clearing, so callers that reload must clear orders first, as
          // OrderListTimeRefreshRunnable does.
          activity.orders.add(orderInfo);
          // The adapter is notified once per appended row, not once per reply.
          activity.adapter.notifyDataSetChanged();
        }
      } else {
        ToastUtil.show(activity, rs_object.getString("message"));
      }
    } catch (JSONException e) {
      // A bad element stops the loop, and rows added before it stay in the list.
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(Throwable error, String content) {
    super.onFailure(error, content);
    Toast.makeText(activity.getApplicationContext(),
        "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
  }
}
