/*
 * Handles sport-state broadcasts for MyNaviActivity. It stores the reported position and lock
 * state, and redraws the map around a single marker once the stored track is empty but a track
 * line is still shown. It then updates the moving or stationary status and always posts the
 * broadcast's newtime to the handler as message 10. In the moving state, further updates go to
 * DelayedUpdateTask after one second.
 */
package ixlarex.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import ixlarex.test.com.gps.application.MyApplication;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import galralor.test.com.gps.R;

/**
 * 接收地图定位信息
 */
class NaviStateReceiver extends BroadcastReceiver {
    final MyNaviActivity activity;

    NaviStateReceiver(MyNaviActivity act) {
        this.activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (BaseActivity.ACTION_SPORT_STATE.equals(intent.getAction())) {

            String slatitude = intent.getStringExtra("latitude");
            String slongitude = intent.getStringExtra("longitude");
            // Double.parseDouble throws on a missing or malformed extra, so both coordinate extras
            // must be present.
            activity.latitude = Double.parseDouble(slatitude);
            activity.longitude = Double.parseDouble(slongitude);
            activity.navigationUrl = intent.getStringExtra("lockState");
            // TrackCallback empties routeLatLngs when its result is not "1", so this reset runs
            // when the track is gone but its polyline is still on the map. Setting routePolyline
            // to null below stops the reset repeating until a new polyline is drawn.
            if (MyApplication.routeLatLngs.size() == 0 && activity.routePolyline != null) {
                // In the station state the marker goes to the stored station coordinates;
                // otherwise it goes to the broadcast position.
                if (activity.localState != null && activity.localState.equals("station")) {
                    activity.routePolyline.setWidth(0);
                    activity.aMap.clear();
                    activity.routePolyline = null;
                    LatLng marker1 = new LatLng(Double.parseDouble(activity.stationLatitude), Double.parseDouble(activity.stationLongitude));
                    activity.gpsConverter.coord(marker1);
                    LatLng desLatLng = activity.gpsConverter.convert();
                    // The old marker is destroyed first, so only one position marker remains after
                    // addMarker; the converted point is the camera target at zoom 16, tilt 30 and
                    // bearing 0.
                    if (activity.myLocationMarker != null) {
                        activity.myLocationMarker.destroy();
                    }
                    final CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(desLatLng, 16, 30, 0));
                    activity.moveCameraSafely(cameraUpdate);
                    activity.myLocationMarker = activity.aMap.addMarker(new MarkerOptions().position(desLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine)));
                }else{
                    activity.routePolyline.setWidth(0);
                    activity.aMap.clear();
                    activity.routePolyline = null;
                    LatLng marker1 = new LatLng(Double.parseDouble(slatitude), Double.parseDouble(slongitude));
                    activity.gpsConverter.coord(marker1);
                    LatLng desLatLng = activity.gpsConverter.convert();
                    if (activity.myLocationMarker != null) {
                        activity.myLocationMarker.destroy();
                    }
                    final CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(desLatLng, 16, 30, 0));
                    activity.moveCameraSafely(cameraUpdate);
                    activity.myLocationMarker = activity.aMap.addMarker(new MarkerOptions().position(desLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine)));
                }
            }
            // sport_STATE must be present, since equals is called on it. Value "1" leads to the
            // moving path; any other value shows speed 0 and the stationary status.
            activity.cityCode = intent.getStringExtra("sport_STATE");
            if (activity.cityCode.equals("1")) {

                // new Handler() uses the looper of the thread running onReceive, and the task
                // reads the intent's extras only after the one-second delay.
                new Handler().postDelayed(new DelayedUpdateTask(this, intent, slatitude, slongitude), 1000);

            } else {
                activity.gpsText.setText("当前车速: 0 km/h");
                activity.navigateBarButton.setText("当前状态: " + "静止中");
                if (activity.offsetX == 0.0) {
                }
            }
            // Sent for every matching broadcast, whatever the sport state.
            String newtime = intent.getStringExtra("newtime");
            Message msg = activity.messageHandler.obtainMessage(10);
            Bundle data = new Bundle();
            data.putString("newtime", newtime);
            msg.setData(data);
            msg.sendToTarget();
            System.out.println("是否不走这里");
        }
    }
}
