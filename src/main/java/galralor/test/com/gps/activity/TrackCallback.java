/*
 * Handles the reply to the latest-track request for MyNaviActivity. On result "1" it shows the
 * distance travelled, rebuilds the shared MyApplication.trackPoints list from the returned points,
 * draws them as a polyline on the map and marks the first point with a start marker. Any other
 * result just empties the list. The wait dialog is hidden at the start of every successful reply,
 * and a network failure hides it and shows a toast.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;

/**
 * HTTP callback for latest track retrieval.
 * Handles parsing of track data from server response and draws polyline on map.
 */
class TrackCallback extends AsyncHttpResponseHandler {
    final MyNaviActivity activity;
    
    TrackCallback(MyNaviActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("获取当前最新轨迹接口:" + s);
        try {
            // Hidden before parsing so that the dialog closes even if the body fails to parse.
            activity.hideWaitDialog();
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            
            if (result.equals("1")) {
                JSONArray jsonArray = jsonObject.getJSONArray("List");
                // The distance is treated as metres, since the km branch divides it by 1000.
                MyApplication.totalDistance = Double.parseDouble(jsonObject.getString("distance"));
                
                // Display distance with km/m formatting
                if (MyApplication.totalDistance > 1000) {
                    // Above 1000 it shows kilometres with one decimal; for example, 2345 becomes
                    // 2.345 and prints "2.3 km". lastLongitude and lastSpeed both take that km
                    // value.
                    DecimalFormat df = new DecimalFormat("0.0");
                    activity.lastLongitude = MyApplication.totalDistance / 1000;
                    double lastLongitude = activity.lastLongitude;
                    activity.lastSpeed = lastLongitude;
                    activity.mileageText.setText("行驶里程: " + df.format(activity.lastLongitude) + " km");
                } else {
                    // Up to and including 1000 it prints whole metres; for example, 850 gives "850
                    // m" and 1000 gives "1000 m".
                    DecimalFormat df = new DecimalFormat("0");
                    activity.lastLongitude = MyApplication.totalDistance;
                    activity.mileageText.setText("行驶里程: " + df.format(Double.parseDouble("" + activity.lastLongitude)) + " m");
                }
                
                // Cleared before the loop so that the polyline holds only the points from this
                // reply.
                MyApplication.trackPoints.clear();
                
                // Parse trajectory points
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    activity.startAddress = jsonObject1.getString("latitude");
                    activity.endAddress = jsonObject1.getString("longitude");
                    activity.timeText = jsonObject1.getString("locationTime");
                    
                    LatLng la = new LatLng(
                            Double.parseDouble(activity.startAddress),
                            Double.parseDouble(activity.endAddress));
                    // Each raw point is set into coordConverter with coord and read back with
                    // convert, and the converted point is the one stored.
                    activity.coordConverter.coord(la);
                    LatLng sourceLatLng = activity.coordConverter.convert();
                    MyApplication.trackPoints.add(sourceLatLng);
                }
                
                // Draw polyline
                activity.routeLine = activity.aMap.addPolyline(new PolylineOptions()
                        .addAll(MyApplication.trackPoints)
                        .width(6)
                        .color(activity.getResources().getColor(R.color.pickerview_timebtn_nor)));
                
                // Add start marker
                activity.startAddress = jsonArray.getJSONObject(0).getString("latitude");
                // The first element is read and converted again for the start marker. An empty
                // list throws at this point, after the polyline has been added, and the catch only
                // logs it.
                activity.endAddress = jsonArray.getJSONObject(0).getString("longitude");
                LatLng la = new LatLng(
                        Double.parseDouble(activity.startAddress),
                        Double.parseDouble(activity.endAddress));
                activity.coordConverter.coord(la);
                LatLng sourceLatLng = activity.coordConverter.convert();
                
                MarkerOptions options = new MarkerOptions()
                        .position(sourceLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.qidian));
                activity.aMap.addMarker(options);
                
            } else {
                MyApplication.trackPoints.clear();
            }
        } catch (Exception e) {
            // Catching Exception covers unparsable numbers and missing keys; anything drawn before
            // the failure stays on the map.
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        activity.hideWaitDialog();
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
