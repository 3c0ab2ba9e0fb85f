/*
 * Reacts to ACTION_SPORT_STATE broadcasts that carry the vehicle's latest coordinates, lock state,
 * motion state and timestamp, writing them into MyNaviActivity fields. If no track point has been
 * recorded yet and a route line is drawn, the map is cleared and a single car marker is placed. A
 * "station" location uses the stored GPS start point and any other state uses the broadcast
 * coordinates. A moving state schedules InstructUpdateTask one second later; any other state shows
 * zero speed and a stationary label. Finally, message 10 with "newtime" is posted to the
 * activity's dataHandler.
 */
package galralor.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;

class NaviBroadcastReceiver extends BroadcastReceiver {
    final MyNaviActivity activity;

    NaviBroadcastReceiver(MyNaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseActivity.ACTION_SPORT_STATE.equals(intent.getAction())) {
            String latitude = intent.getStringExtra("latitude");
            String longitude = intent.getStringExtra("longitude");
            // The broadcast coordinates are kept in startDistance and endDistance, a pair that
            // message 20 in NaviMessageHandler turns back into a LatLng. Double.parseDouble throws
            // on a missing or non-numeric extra, and onReceive does not catch it.
            activity.startDistance = Double.parseDouble(latitude);
            activity.endDistance = Double.parseDouble(longitude);
            activity.pendingValue = intent.getStringExtra("lockState");
            // This runs only while MyApplication.trackPoints is empty; once the track has points,
            // the drawn route is left in place.
            if (MyApplication.trackPoints.size() == 0) {
                if (activity.routeLine != null) {
                    if (activity.localState != null && activity.localState.equals("station")) {
                        //清除航线
                        activity.routeLine.setWidth(0);
                        // aMap.clear() removes the line and every marker. routeLine is then nulled
                        // so later drawing code creates a new polyline instead of touching the
                        // cleared one.
                        activity.aMap.clear();
                        activity.routeLine = null;
                        LatLng lLatLng = new LatLng(Double.parseDouble(activity.gpsstart_latitude),
                                Double.parseDouble(activity.gpsstart_longitude));
                        // Raw coordinates pass through coordConverter before display, so the
                        // marker sits at the converted position rather than the broadcast one.
                        activity.coordConverter.coord(lLatLng);
                        lLatLng = activity.coordConverter.convert();

                        if (activity.lookMarker != null) {
                            activity.lookMarker.destroy();
                        }
                        // 改变地图中心点。
                        activity.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(lLatLng, 16, 30, 0)));
                        activity.lookMarker = activity.aMap.addMarker(new MarkerOptions().position(lLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));

                    } else {
                        //清除航线
                        activity.routeLine.setWidth(0);
                        activity.aMap.clear();
                        activity.routeLine = null;
                        LatLng lLatLng = new LatLng(Double.parseDouble(latitude),
                                Double.parseDouble(longitude));
                        activity.coordConverter.coord(lLatLng);
                        lLatLng = activity.coordConverter.convert();

                        if (activity.lookMarker != null) {
                            activity.lookMarker.destroy();
                        }
                        // 改变地图中心点。
                        activity.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(lLatLng, 16, 30, 0)));
                        activity.lookMarker = activity.aMap.addMarker(new MarkerOptions().position(lLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));
                    }

                }

            }
            activity.pendingName = intent.getStringExtra("sport_STATE");
            if (activity.pendingName.equals("1")) {//运动状态
                // In the moving state, InstructUpdateTask runs 1000 ms later on this thread's
                // looper with this receiver, the intent and the raw coordinate strings.
                new Handler().postDelayed(new InstructUpdateTask(this, intent, latitude, longitude),
                        1000L);

            } else {
                activity.speedView.setText("当前车速: " + 0 + " km/h");
                activity.stateText.setText("当前状态: " + "静止中");
                if (activity.lastSpeed == 0) {
                }
            }
            String newtime = intent.getStringExtra("newtime");
            // Message code 10 carries "newtime" in a Bundle; the handler case that reads this key,
            // as in NaviMessageHandler, shows the time and refreshes the power icon.
            Message message = activity.dataHandler.obtainMessage(10);
            Bundle bundle = new Bundle();
            bundle.putString("newtime", newtime);
            message.setData(bundle);
            message.sendToTarget();
            System.out.println("是否不走这里");


        }
    }
}
