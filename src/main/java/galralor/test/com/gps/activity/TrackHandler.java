/*
 * Updates ActivityTrack's live map from messages chosen by message.what: 10 shows the latest fix
 * time, and 70 carries a new position and speed. For 70 it converts the position, leaves a
 * track-point marker at the previous spot, moves the car marker and camera, and redraws the route
 * from the points list. It also re-places endMarker at the activity's own converted latitude and
 * longitude, and adds the step length to a running mileage.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.text.DecimalFormat;

import galralor.test.com.gps.R;

class TrackHandler extends Handler {
    final ActivityTrack track;

    TrackHandler(ActivityTrack activityTrack) {
        this.track = activityTrack;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 10:
                String string = message.getData().getString("newtime");
                if (string != null && !string.equals("")) {
                    // Null or empty times leave the label unchanged; otherwise the first five
                    // characters are dropped before display.
                    track.mLocationtime.setText("" + string.substring(5));
                    return;
                }
                return;

            case 70:
                Bundle data = message.getData();
                String string2 = data.getString("latitude");
                String string3 = data.getString("longitude");
                String string4 = data.getString("speed");
                // The "0" pattern rounds the speed to a whole number, for example "42.6" shows as
                // 43 km/h.
                track.mNowSpeed.setText("当前车速: " + new DecimalFormat("0").format(Double.parseDouble(string4)) + " km/h");
                LatLng latLng = new LatLng(Double.parseDouble(string2), Double.parseDouble(string3));
                track.reverseConverter.coord(latLng);
                latLng = this.track.reverseConverter.convert();
                // The marker goes at lastLatLng, the previous converted position, before
                // lastLatLng is updated, so each step leaves a track point where the car was.
                this.track.startMarker = this.track.aMap.addMarker(new MarkerOptions().position(this.track.lastLatLng).visible(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.trackingpoints)));
                this.track.lastLatLng = latLng;
                // Only one car marker is kept: the old one is destroyed before the new one is
                // added.
                if (track.carMarker != null) {
                    track.carMarker.destroy();
                }
                track.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16.0f, 30.0f, 30.0f)));
                this.track.carMarker = this.track.aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));
                System.out.println("获取的位置; " + latLng);
                this.track.points.add(latLng);
                // The route is removed and rebuilt from the whole points list each time instead of
                // being extended.
                if (this.track.routePolyline != null) {
                    this.track.routePolyline.remove();
                }
                this.track.routePolyline = this.track.aMap.addPolyline(new PolylineOptions().addAll(this.track.points).width(6.0f).color(this.track.getResources().getColor(R.color.pickerview_timebtn_nor)));
                if (this.track.endMarker != null) {
                    this.track.endMarker.destroy();
                }
                latLng = new LatLng(this.track.latitude, this.track.longitude);
                this.track.startConverter.coord(latLng);
                latLng = this.track.startConverter.convert();
                System.out.println("获取的位置latLng1" + latLng);
                this.track.endMarker = this.track.aMap.addMarker(new MarkerOptions().position(latLng).visible(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.qidian)));
                // speed holds the straight-line distance in metres between the new car position
                // and the previous track point, for example 120.5, and is added to distance.
                this.track.speed = AMapUtils.calculateLineDistance(this.track.carMarker.getPosition(), this.track.startMarker.getPosition());
                this.track.distance += this.track.speed;
                System.out.println("Alldistance" + this.track.distance);
                // Above 1000 m the total shows in km with one decimal, so 1534.2 m shows as 1.5
                // km; otherwise intValue truncates it to whole metres, so 987.9 m shows as 987 m.
                if (this.track.distance > 1000.0d) {
                    this.track.lastDistance = this.track.distance / 1000.0d;
                    this.track.mMileage.setText("行驶里程: " + new DecimalFormat("0.0").format(this.track.lastDistance) + " km");
                    return;
                }
                this.track.lastDistance = this.track.distance;
                this.track.mMileage.setText("行驶里程: " + new Double(this.track.lastDistance).intValue() + " m");
                return;
        }
    }
}
