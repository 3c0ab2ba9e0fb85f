/*
 * Turns the day-summary feed into TrackRecord rows in the static newsList. On a "1" result every
 * "map" entry is appended after the rows already there, which is why the refresh paths clear the
 * list before loading. Any other result is ignored, and a network failure is only logged.
 */
package ixlarex.test.com.gps.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixlarex.test.com.gps.model.TrackRecord;

/**
 * 报警消息
 */
class ReportListCallback extends AsyncHttpResponseHandler {
    final NewsListFragment fragment;

    ReportListCallback(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("报警消息:" + response);

        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("result");
            if(result.equals("1")) {
                JSONArray jsonArray = object.getJSONArray("map");

                for(int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    TrackRecord record = new TrackRecord();
                    // "date" becomes the trip name, which is later used as the "time" extra for
                    // the detail screen and is passed to loadNewsByDate. "size" becomes the
                    // distance and "state" becomes the note.
                    record.setTripName(jsonObject.getString("date"));
                    record.setDistance(jsonObject.getInt("size"));
                    record.setNote(jsonObject.getString("state"));
                    // getJSONArray throws if "List" is missing, which ends the loop; entries added
                    // before that point stay in the list.
                    JSONArray list = jsonObject.getJSONArray("List");
                    // Only the first entry of the day sets the label; a day with an empty "List"
                    // gets an empty label.
                    record.setLabel(list.length() > 0 ? list.getJSONObject(0).getString("TYPE") : "");
                    NewsListFragment.newsList.add(record);
                    System.out.println("报警消息i:" + i);
                    // The adapter is notified once per entry, so a feed of five days triggers five
                    // notifications.
                    this.fragment.adapter.notifyDataSetChanged();
                }
            } else if(result.equals("-1")) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
        super.onFailure(error, response);
        System.out.println("报警消息1:" + response);
    }
}
