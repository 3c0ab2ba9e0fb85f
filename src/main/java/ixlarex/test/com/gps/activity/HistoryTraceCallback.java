/*
 * Parses the server reply for one day's track segments and loads it into the segment query
 * activity. On result "1" it clears routeSegments and items and stores the day's start time, end
 * time and total distance. It then turns each entry of the "map" array into a TrackPoint and
 * notifies the adapter. Result "-1" is ignored silently, and any other code shows the server's
 * message.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import ixlarex.test.com.gps.model.TrackPoint;

class HistoryTraceCallback extends AsyncHttpResponseHandler {//某天内轨迹查询

    HistoryTraceCallback(SegmentQueryActivity activity) {
        this.activity = activity;
    }

    private final SegmentQueryActivity activity;

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("历史轨迹:" + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            if (result.equals("1")) {
                // Clearing first makes a repeated query, such as the one run after a single
                // delete, replace the list instead of appending to it.
                activity.routeSegments.clear();
                activity.items.clear();

                JSONArray locaArray = jsonObject.getJSONArray("map");
                activity.dayStartTime = jsonObject.getString("startTime");
                activity.dayEndTime = jsonObject.getString("endTime");
                // This text is later compared with "0.0" by ViewHistoryClickListener, so its exact
                // string form decides whether the full track can be opened.
                activity.totalDistance = jsonObject.getString("allDistence");
                System.out.println("全部里程：" + activity.totalDistance);
                for (int i = 0; i < locaArray.length(); i++) {
                    JSONObject object = locaArray.getJSONObject(i);
                    String startTime = object.getString("startTime");
                    String distance = object.getString("distance");
                    String nodeState = object.getString("nodeState");
                    String time = object.getString("time");
                    String timeNodeId = object.getString("timeNodeId");
                    System.out.println("时间" + startTime + "  " + time);

                    // TrackPoint fields are reused for other meanings, as the setters below show,
                    // so any code that reads these points must follow the same mapping.
                    TrackPoint trackPoint = new TrackPoint();
                    trackPoint.setHeading(startTime);//开始时间
                    trackPoint.setAccuracy(distance);//行程
                    trackPoint.setAltitude(timeNodeId);//当前点的nodeID
                    trackPoint.setTimestamp(time);
                    trackPoint.setSpeed(nodeState);//节点状态
                    activity.routeSegments.add(trackPoint);
                }
                activity.adapter.notifyDataSetChanged();
            } else if (!result.equals("-1")) {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // A missing key in any entry lands here. Points added before that entry stay in
            // routeSegments, but the adapter is not notified of them.
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        // Failure shows a generic retry hint and keeps the previously loaded segments.
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
