/*
 * Fills the segment query list from a history-track reply. It replaces the activity's routeNodes
 * with one VehicleInfo per entry in the "map" array. It also stores the overall startTime, endTime
 * and total distance on the activity, then refreshes the list adapter. Other classes later read
 * those fields.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import galralor.test.com.gps.model.VehicleInfo;

class HistoryTrackCallback extends AsyncHttpResponseHandler {
    final SegmentQueryActivity activity;

    HistoryTrackCallback(SegmentQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String arg0) {
        super.onSuccess(arg0);

        System.out.println("历史轨迹:" + arg0);
        try {
            JSONObject jsonObject = new JSONObject(arg0);
            String result = jsonObject.getString("result");
            if (result.equals("1")) {
                // Both lists are emptied before refilling, so calling loadHistory again does not
                // stack old rows under new ones.
                activity.routeNodes.clear();
                activity.clearedList.clear();
                JSONArray map = jsonObject.getJSONArray("map");
                activity.startTime = jsonObject.getString("startTime");
                activity.endTime = jsonObject.getString("endTime");
                // The total is read from the key spelled allDistence.
                // SegmentQueryViewTrackClickListener compares the stored value against "0.0".
                activity.allDistance = jsonObject.getString("allDistence");
                System.out.println("全部里程：" + activity.allDistance);

                for (int i = 0; i < map.length(); i++) {
                    JSONObject object = map.getJSONObject(i);
                    String startTime = object.getString("startTime");
                    String distance = object.getString("distance");
                    String nodeState = object.getString("nodeState");
                    String time = object.getString("time");
                    String timeNodeId = object.getString("timeNodeId");
                    System.out.println("时间" + startTime + "  " + time);

                    // Entry fields go into VehicleInfo setters under other names: startTime to
                    // model, distance to color, timeNodeId to ownerName, time to vin and nodeState
                    // to plateNumber. Any code reading these rows must use the same mapping.
                    VehicleInfo vehicle = new VehicleInfo();
                    vehicle.setModel(startTime);
                    vehicle.setColor(distance);
                    vehicle.setOwnerName(timeNodeId);
                    vehicle.setVin(time);
                    vehicle.setPlateNumber(nodeState);
                    activity.routeNodes.add(vehicle);
                }
                // The adapter is notified once, after the loop. If any entry lacks a key, the
                // broad catch stops the loop. routeNodes then keeps the rows added so far, and
                // this refresh never runs.
                activity.adapter.notifyDataSetChanged();

            } else if (!result.equals("-1")) {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
        super.onFailure(arg0, arg1);
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
