/*
 * Handles the latest-track response for MyNaviActivity. It shows the travelled distance, rebuilds
 * the shared route list in MyApplication from converted track points, draws them as a polyline and
 * marks the first point. A result other than "1" only empties the route list, which
 * NaviStateReceiver checks before resetting the map.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import ixlarex.test.com.gps.application.MyApplication;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

import galralor.test.com.gps.R;

class TrackCallback extends AsyncHttpResponseHandler {
    final MyNaviActivity activity;

    TrackCallback(MyNaviActivity act) {
        this.activity = act;
    }

    @Override
    public void onSuccess(String localCity) {
        super.onSuccess(localCity);
        System.out.println("获取当前最新轨迹接口:" + localCity);
        try {
            // Hidden before parsing, so the dialog closes even if the body is malformed.
            activity.hideSearchDialog();
            JSONObject object = new JSONObject(localCity);
            String result = object.getString("result");
            if (result.equals("1")) {
                JSONArray lists = object.getJSONArray("List");
                String distance = object.getString("distance");
                MyApplication.totalDistance = Double.parseDouble(distance);
                // Distance is treated as metres: 2500 becomes offsetZ 2.5 and shows "2.5 km",
                // while 640 shows "640 m" and exactly 1000 shows "1000 m". offsetX is updated only
                // in the km branch.
                if (MyApplication.totalDistance > 1000) {
                    activity.offsetZ = MyApplication.totalDistance / 1000;
                    activity.offsetX = activity.offsetZ;
                    activity.endPointText.setText("行驶里程: " + new DecimalFormat("0.0").format(activity.offsetZ) + " km");
                } else {
                    activity.offsetZ = MyApplication.totalDistance;
                    activity.endPointText.setText("行驶里程: " + new DecimalFormat("0").format(Double.parseDouble(activity.offsetZ + "")) + " m");
                }
                // Cleared before the loop so the list holds only this response's points.
                MyApplication.routeLatLngs.clear();
                for (int i = 0; i < lists.length(); i++) {
                    JSONObject list = lists.getJSONObject(i);
                    // These three fields end up holding the last point's values, then latitude and
                    // longitude are overwritten with the first point's below.
                    activity.deviceLabel = list.getString("latitude");
                    activity.plateNumber = list.getString("longitude");
                    activity.displayText = list.getString("locationTime");
                    LatLng marker1 = new LatLng(Double.parseDouble(activity.deviceLabel), Double.parseDouble(activity.plateNumber));
                    // Each raw point goes through gpsConverter, and only the converted point is
                    // stored and drawn.
                    activity.gpsConverter.coord(marker1);
                    LatLng desLatLng = activity.gpsConverter.convert();
                    MyApplication.routeLatLngs.add(desLatLng);
                }
                // Kept on the activity so NaviStateReceiver can later find and clear this line.
                activity.routePolyline = activity.aMap.addPolyline(new PolylineOptions().addAll(MyApplication.routeLatLngs).width(6).color(activity.getResources().getColor(R.color.pickerview_bg_topbar)));

                // With an empty List, the polyline above has no points and getJSONObject(0)
                // throws, so the catch skips the start marker.
                activity.deviceLabel = lists.getJSONObject(0).getString("latitude");
                activity.plateNumber = lists.getJSONObject(0).getString("longitude");
                LatLng marker1 = new LatLng(Double.parseDouble(activity.deviceLabel), Double.parseDouble(activity.plateNumber));
                activity.gpsConverter.coord(marker1);
                LatLng desLatLng = activity.gpsConverter.convert();
                activity.aMap.addMarker(new MarkerOptions().position(desLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.recovery_circuit)));
            } else {
                MyApplication.routeLatLngs.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        activity.hideSearchDialog();
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
