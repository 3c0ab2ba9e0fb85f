/*
 * Handles the response to marking a warning as read. On result "1" it opens CallPoliceH5Activity
 * for the matching row, passing four of the row's fields as extras. Result "-1" does nothing, and
 * any other result shows the server message. Parse errors and network failures show a toast.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ixlarex.test.com.gps.model.VehicleInfo;
import ixlarex.test.com.gps.utils.ToastUtil;

class ReadStatusCallback extends AsyncHttpResponseHandler {
    final NewListDetailActivity activity;
    final int position;

    ReadStatusCallback(NewListDetailActivity act,int position) {
        this.activity = act;
        this.position = position;
    }

    @Override
    public void onSuccess(String localCity) {
        super.onSuccess(localCity);
        System.out.println("阅读状态:"+localCity);
        try {
            JSONObject object = new JSONObject(localCity);
            String result = object.getString("result");
            if(result.equals("1")){
                // The click position is one past the list index, so position must be at least 1;
                // for example, position 3 opens warningList element 2.
                VehicleInfo list = activity.warningList.get(position-1);//阅读状态修改成功才允许点击并跳转
                Intent intent = new Intent(activity, CallPoliceH5Activity.class);
                intent.putExtra("URL",list.getFuel());
                intent.putExtra("la",list.getMileage());
                intent.putExtra("lo",list.getColor());
                intent.putExtra("WARNING_ID",list.getVin());
                activity.startActivity(intent);
            }else if(result.equals("-1")){

            }else{
                ToastUtil.show(activity,object.getString("message"));
            }
        } catch (JSONException e) {
            // A missing key or a non-JSON body lands here and shows a retry toast instead of
            // opening the page.
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
