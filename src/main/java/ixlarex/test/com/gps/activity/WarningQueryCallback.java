/*
 * Parses one day's warnings into VehicleInfo rows in NewListDetailActivity's warningList. On a "1"
 * result every "varList" entry is appended and the adapter is told after each one. Any other
 * result is ignored, and a network failure is only logged.
 */
package ixlarex.test.com.gps.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.model.VehicleInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询某天报警列表的回调
 */
class WarningQueryCallback extends AsyncHttpResponseHandler {
    final NewListDetailActivity activity;

    WarningQueryCallback(NewListDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("获取某天警告接口:" + response);

        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("result");
            if(result.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("varList");

                for(int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    VehicleInfo info = new VehicleInfo();
                    // Mapping: WARNING_ID to vin, TIME to owner, WARNING_TIME to model, IMEI to
                    // plate, LON to color, SHOW_STATE to year, SUBTITLE to engineNo, LAN to
                    // mileage, URL to fuel, TYPE to status, TITLE to driver, LOCATION to remark.
                    // Every key is read with getString, which throws if the key is missing.
                    info.setVin(jsonObject.getString("WARNING_ID"));
                    info.setOwner(jsonObject.getString("TIME"));
                    info.setModel(jsonObject.getString("WARNING_TIME"));
                    info.setPlate(jsonObject.getString("IMEI"));
                    info.setColor(jsonObject.getString("LON"));
                    info.setYear(jsonObject.getString("SHOW_STATE"));
                    info.setEngineNo(jsonObject.getString("SUBTITLE"));
                    info.setMileage(jsonObject.getString("LAN"));
                    info.setFuel(jsonObject.getString("URL"));
                    info.setStatus(jsonObject.getString("TYPE"));
                    info.setDriver(jsonObject.getString("TITLE"));
                    info.setRemark(jsonObject.getString("LOCATION"));
                    System.out.println("获取某天警告接口1:" + i);
                    // Rows are appended rather than replaced, so ClearAndReloadTask clears the
                    // list first while ReloadTask keeps the existing rows to load more.
                    this.activity.warningList.add(info);
                    this.activity.adapter.notifyDataSetChanged();
                }
            } else if(result.equals("-1")) {
            }
        } catch (JSONException e) {
            // A JSON error partway through the loop keeps the entries that were already added.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
        super.onFailure(error, response);
        System.out.println("报警消息1:" + response);
    }
}
