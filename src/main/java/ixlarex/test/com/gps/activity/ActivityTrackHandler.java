/*
 * Turns location and time messages into map drawing and trip figures for an ActivityTrack screen,
 * reading and writing that screen's fields directly. A message with what 70 carries latitude,
 * longitude and speed strings in its Bundle. The point is converted through track.gpsConverter and
 * the markers are replaced. The point is then appended to track.trackPoints, the polyline is
 * redrawn, and the distance from the previous fix is added to track.mileage. A message with what
 * 10 carries a time string for track.mLocationtime; other what values do nothing.
 */
package ixlarex.test.com.gps.activity;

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

class ActivityTrackHandler extends Handler {
  final ActivityTrack track;

  ActivityTrackHandler(ActivityTrack track) {
    this.track = track;
  }

  @Override
  public void handleMessage(Message msg) {
    //处理发来的更新消息
    super.handleMessage(msg);
    Bundle data = msg.getData();
     switch (msg.what) {
       // Position update: every Bundle value is parsed with Double.parseDouble, so a missing or
       // non-numeric string throws out of handleMessage because nothing here catches it.
       case 70:
         String lat = data.getString("latitude");
         String lng = data.getString("longitude");
         // The "0" pattern rounds the speed to a whole number, so "42.6" is shown as 43 km/h.
         String savedspeedfrompage = data.getString("speed");//获取页面返回来的速度
         //服务器获取当前速度进行设置
         track.mNowSpeed.setText("当前车速: "+new DecimalFormat("0").format(Double.parseDouble(savedspeedfrompage))+" km/h");
         LatLng address = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
         // coord must come before convert, because convert returns the converted form of the point
         // last passed to coord.
         track.gpsConverter.coord(address);
         LatLng latLng = track.gpsConverter.convert();
         //监听位置变化，画线路
         track.endMarker = track.map.addMarker(new MarkerOptions()
                 .position(track.lastLatLng)
                 .visible(true)
                 .icon(BitmapDescriptorFactory.fromResource(R.mipmap.trackingpoints)));
         // lastLatLng is overwritten only after the end marker was placed at its old value, so
         // endMarker marks the previous fix and startMarker marks the new one.
         track.lastLatLng = latLng;
         // Only the start marker is destroyed; each end marker stays on the map, leaving a trail
         // of track-point icons.
         if (track.startMarker != null) {
           track.startMarker.destroy();
           //生成之前清除掉上一次的
         }
         // The camera is centred on the new point with zoom 16, tilt 30 and bearing 30.
         track.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,
                 16f, 30f, 30f)));
         //配置地图缩放比例,重至当前点
         track.startMarker = track.map.addMarker(new MarkerOptions()
                 .position(latLng)
                 .icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine)));
         System.out.println("获取的位置; " + latLng);
         track.trackPoints.add(latLng);
         // The whole line is removed and rebuilt from every stored point on each update, so the
         // work grows with the length of trackPoints.
         if (track.trackLine != null) {
             track.trackLine.remove();
         }
         track.trackLine = track.map.addPolyline(new PolylineOptions().
                 addAll(track.trackPoints).
                 width(6).color(track.getResources().getColor(R.color.pickerview_bg_topbar)));
         //画线
         if (track.currentMarker != null) {
           track.currentMarker.destroy();
         }
         // The current marker uses track.latitude and track.longitude through mapConverter, and
         // this handler never changes those values.
         LatLng address1 = new LatLng(track.latitude, track.longitude);
         track.mapConverter.coord(address1);
         LatLng latLng1 = track.mapConverter.convert();
         System.out.println("获取的位置latLng1" + latLng1);
         track.currentMarker = track.map.addMarker(new MarkerOptions()
                 .position(latLng1)
                 .visible(true)
                 .icon(BitmapDescriptorFactory.fromResource(R.mipmap.recovery_circuit)));
         //将上一次计算的距离加上本次计算的距离相加
         track.speed = AMapUtils.calculateLineDistance(track.startMarker.getPosition(), track.endMarker.getPosition());
         // calculateLineDistance returns meters, so mileage accumulates meters from fix to fix.
         track.mileage = track.mileage + track.speed;
         System.out.println("Alldistance" + track.mileage);
         // Example: 1534.2 m gives 1534.2 / 1000 = 1.5342, shown as 1.5 km. Exactly 1000 m falls
         // to the meters branch.
         if (track.mileage > 1000) {
           track.maxSpeed = track.mileage / 1000.0;
           track.mMileage.setText("行驶里程: " + new DecimalFormat("0.0").format(track.maxSpeed) + " km");
         } else {
           track.maxSpeed = track.mileage;
           // intValue truncates, so 820.7 m is shown as 820 m.
           int miles = new Double(track.maxSpeed).intValue();
           track.mMileage.setText("行驶里程: " + miles + " m");
         }
         break;

       case 10:
         String timeStr = data.getString("newtime");
         if (timeStr != null && !timeStr.equals("")) {
           // substring(5) drops the first five characters; a string shorter than five characters
           // throws.
           track.mLocationtime.setText("" + timeStr.substring(5));
         }
         break;
     }
  }
}
