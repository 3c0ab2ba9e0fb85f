/*
 * Handles the reply to the warning-list request for one day. On result "1" it turns each varList
 * entry into a ReportData, appends it to activity.items and refreshes the adapter; other results
 * add nothing. Entries are only appended and never replace rows already in the list.
 */
package galralor.test.com.gps.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.model.ReportData;

/**
 * HTTP callback for warning list retrieval.
 * Handles parsing of warning data from server response.
 */
class WarningListCallback extends AsyncHttpResponseHandler {
    final NewListDetailActivity activity;
    
    WarningListCallback(NewListDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("获取某天警告接口:" + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            
            if (result.equals("1")) {
                JSONArray jsonArray = jsonObject.getJSONArray("varList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    ReportData msg = new ReportData();
                    // The ReportData setters store keys under other names, and readers must use
                    // the same mapping: WARNING_ID goes to imei, URL to altitude, LAN to
                    // direction, LON to lng, TITLE to battery and LOCATION to address.
                    msg.setImei(jsonObject1.getString("WARNING_ID"));
                    msg.setStatus(jsonObject1.getString("TIME"));
                    msg.setLat(jsonObject1.getString("WARNING_TIME"));
                    msg.setDateTime(jsonObject1.getString("IMEI"));
                    msg.setLng(jsonObject1.getString("LON"));
                    msg.setSpeed(jsonObject1.getString("SHOW_STATE"));
                    msg.setAccuracy(jsonObject1.getString("SUBTITLE"));
                    msg.setDirection(jsonObject1.getString("LAN"));
                    msg.setAltitude(jsonObject1.getString("URL"));
                    msg.setSatellites(jsonObject1.getString("TYPE"));
                    msg.setBattery(jsonObject1.getString("TITLE"));
                    msg.setAddress(jsonObject1.getString("LOCATION"));
                    System.out.println("获取某天警告接口1:" + i);
                    activity.items.add(msg);
                    // Called inside the loop, so the adapter refreshes once for each added entry.
                    activity.adapter.notifyDataSetChanged();
                }
            } else if (result.equals("-1")) {
            }
        } catch (JSONException e) {
            // A missing key stops parsing at that entry; entries already added stay in the list.
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        System.out.println("报警消息1:" + s);
    }
}
