/*
 * Response handler for the car list request. On a result of "1" it rebuilds the activity's carList
 * from the "varList" array and refreshes the adapter; network failures and parse errors end in a
 * toast.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.widget.Toast;

import ixlarex.test.com.gps.model.Attitude;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CarListResponseCallback extends AsyncHttpResponseHandler {
  final CarListActivity activity;

  CarListResponseCallback(CarListActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(String response) {
    super.onSuccess(response);
    System.out.println("测试接口111:" + response);
    try {
      activity.loadingDialog.cancel();
      JSONObject jsonObject = new JSONObject(response);
      String result = jsonObject.getString("result");
      if (result.equals("1")) {
        JSONArray jsonVarList = jsonObject.getJSONArray("varList");
        // Clearing happens only after varList is read, so a response without that array keeps the
        // old entries.
        activity.carList.clear();
        for (int jcou = 0; jcou < jsonVarList.length(); jcou++) {
          JSONObject varListJson = jsonVarList.getJSONObject(jcou);
          // Each entry maps IMEI to roll, ROLE to yaw and DEVICE_NAME to pitch; a missing key
          // throws, ends the loop and leaves a partly filled list, which the catch still shows.
          Attitude score = new Attitude();
          score.setRoll(varListJson.getString("IMEI"));
          score.setYaw(varListJson.getString("ROLE"));
          score.setPitch(varListJson.getString("DEVICE_NAME"));
          activity.carList.add(score);
          // The list view becomes visible only when at least one entry is parsed; an empty varList
          // leaves its visibility as it was.
          activity.mListView.setVisibility(View.VISIBLE);
        }
        activity.adapter.notifyDataSetChanged();
      } else if (result.equals("-1")) {

      }
    } catch (JSONException t) {
      t.printStackTrace();
      activity.adapter.notifyDataSetChanged();
      Toast.makeText(activity.getApplicationContext(), "数据解析失败，请重试", Toast.LENGTH_SHORT)
          .show();
    }
  }

  @Override public void onFailure(Throwable error, String response) {
    super.onFailure(error, response);
    Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT)
        .show();
  }
}
