/*
 * Dispatches coded messages to UI updates on MyNaviActivity's map and status views, reading and
 * writing the activity's fields and static fields of MyApplication. Code 10 refreshes the time
 * label and power icon, and 20 recentres the car marker. 30 and 80 stop navTimer, 40 sets the
 * signal icon and redraws the car at a new timestamp, 50 calls queryStatus, and 60 redraws the
 * user marker. 70 takes one location sample, moves the car marker, extends or redraws the track
 * and updates speed and mileage. Each coordinate shown on the map first goes through
 * coordConverter.coord and then convert, in that order.
 */
package galralor.test.com.gps.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.PreferenceStore;

class NaviMessageHandler extends Handler {
    private final MyNaviActivity activity;

    NaviMessageHandler(MyNaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        final MyNaviActivity callBack = activity;
        switch (msg.what) {
            case 10:
                Bundle bundle = msg.getData();
                String newTime = bundle.getString("newtime");
                // The literal text "null" is skipped the same way as a missing value.
                if (newTime != null && !newTime.equals("null")) {
                    try {
                        // Dropping the first five characters turns a "yyyy-MM-dd HH:mm:ss" value
                        // into "MM-dd HH:mm:ss". A string shorter than five characters throws and
                        // is caught, leaving the label unchanged.
                        String locationTime = newTime.substring(5);
                        callBack.locationTime.setText(locationTime + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The static MyApplication.powerOn flag picks which of the two images the
                // remoteflameOut button shows.
                if (MyApplication.powerOn) {
                    callBack.remoteflameOut.setImageResource(R.mipmap.remote_flameout_image);
                } else {
                    callBack.remoteflameOut.setImageResource(R.mipmap.recovery_circuit);
                }

                break;
            case 20:
                // localState must be non-null here because equals is called on it. For "station"
                // the stored gpsstart coordinates are shown, and for any other state the
                // startDistance/endDistance pair from the broadcast receiver is shown.
                if (callBack.localState.equals("station")) {
                    if (callBack.lookMarker != null) {
                        callBack.lookMarker.destroy();
                    }
                    // A startDistance of 0 skips drawing, but the old car marker has already been
                    // destroyed, so the map then shows no car.
                    if (callBack.startDistance != 0) {
                        LatLng lLatLng = new LatLng(Double.parseDouble(callBack.gpsstart_latitude),
                                Double.parseDouble(callBack.gpsstart_longitude));
                        callBack.coordConverter.coord(lLatLng);
                        lLatLng = callBack.coordConverter.convert();
                        // 改变地图中心点。
                        callBack.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(lLatLng, 16, 30, 0)));
                        callBack.lookMarker = callBack.aMap.addMarker(new MarkerOptions().position(lLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));
                    }

                } else {
                    if (callBack.lookMarker != null) {
                        callBack.lookMarker.destroy();
                    }
                    if (callBack.startDistance != 0) {
                        LatLng lLatLng = new LatLng(
                                Double.valueOf(callBack.startDistance), callBack.endDistance);
                        callBack.coordConverter.coord(lLatLng);
                        lLatLng = callBack.coordConverter.convert();
                        // 改变地图中心点。
                        callBack.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(lLatLng, 16, 30, 0)));
                        callBack.lookMarker = callBack.aMap.addMarker(new MarkerOptions().position(lLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));
                    }

                }
                break;
            // navTimer is cancelled and set to null, so later null checks treat it as stopped.
            case 30:
                callBack.hideWaitDialog();
                Toast.makeText(callBack, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                if (callBack.navTimer != null) {
                    callBack.navTimer.cancel();
                    callBack.navTimer = null;
                }
                break;
            case 40:
                // "null" hides the signal icon, "gprs" shows the GPS image and "station" shows the
                // base-station image. Any other value leaves the icon as it was.
                if (callBack.localState.equals("null")) {
                    callBack.signalIcon.setVisibility(View.GONE);

                } else if (callBack.localState.equals("gprs")) {
                    callBack.signalIcon.setVisibility(View.VISIBLE);
                    callBack.signalIcon.setImageResource(R.mipmap.image_gps);

                } else if (callBack.localState.equals("station")) {
                    callBack.signalIcon.setVisibility(View.VISIBLE);
                    callBack.signalIcon.setImageResource(R.mipmap.image_jizhan);
                }
                try {

                    String newText = callBack.speedText;
                    SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 如果是MM就表示的是月份
                    SimpleDateFormat sim_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 直接将字符串转为时间日期格式
                    Date curDate = new Date(System.currentTimeMillis());
                    String str = time.format(curDate); /* 获取当前系统时间 */
                    // Formatting the current time and parsing it back drops its milliseconds, so
                    // diff comes out in whole seconds times 1000.
                    Date nowTime = sim_format.parse(str); /* 时间格式化 */
                    Date mDate12 = sim_format.parse(newText);
                    long diff = nowTime.getTime() - mDate12.getTime();/* 获取时间差的毫秒数 */
                    long day = diff / (24 * 60 * 60 * 1000); /* 计算差多少天 */
                    // Months are counted as 30 days and years as 360 days, so a diff of 400 days
                    // gives month = 13 and year = 1.
                    long month = diff / (24 * 60 * 60 * 1000) / 30; /* 计算差多月 */
                    long year = diff / (24 * 60 * 60 * 1000) / 30 / 12; /* 计算差多少年 */
                    // Keeps what is left of diff after whole hours. For example, diff = 90061000 ms
                    // gives mm = 61000, minutes = 1.
                    long mm = diff % (3600 * 1000);
                    long minutes = mm / (60 * 1000); /* 计算差多少分钟 */
                    // This is the hours left after whole days: for diff = 90061000 ms, day = 1 and
                    // hour = (90061000 - 86400000) / 3600000 = 1.
                    long hour = (diff - 24 * 60 * 60 * 1000 * day) / (3600 * 1000);
                    System.out.println("时间ELECTRIC_STATE" + year + "年" + month + "月" + day + "天" + hour + "小时" + minutes + "分");
                    String time1 = String.valueOf(minutes);
                    if (time1.equals("0")) {
                        System.out.println("minutes " + minutes);
                    }
                } catch (Exception e) {

                }
                System.out.println("setInstructMain时间： 旧时间 " + MyNaviActivity.recordTime + " 新时间： "
                        + callBack.speedText + "  frequency: " + callBack.zoomIndex);
                // The static recordTime is compared with speedText; an unchanged timestamp returns
                // early and leaves the marker as it is. When zoomIndex is exactly 90, navTimer is
                // also stopped first.
                if (MyNaviActivity.recordTime.equals(callBack.speedText)) {
                    if (callBack.zoomIndex == 90) {
                        if (callBack.navTimer != null) {
                            callBack.navTimer.cancel();
                            callBack.navTimer = null;
                        }
                    }
                    return;
                }
                if (callBack.lookMarker != null) {
                    callBack.lookMarker.destroy();
                }
                // startAddress and endAddress must hold numeric strings; Double.valueOf throws on
                // null or non-numeric text, and no handler catches it.
                LatLng lLatLng = new LatLng(Double.valueOf(callBack.startAddress),
                        Double.valueOf(callBack.endAddress));

                callBack.coordConverter.coord(lLatLng);
                lLatLng = callBack.coordConverter.convert();

                // The zoom to 17 is applied before the camera position, which asks for zoom 18 at
                // the converted point.
                callBack.aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                callBack.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(lLatLng, 18, 30, 0)));
                callBack.lookMarker = callBack.aMap.addMarker(
                        new MarkerOptions().position(lLatLng).icon(
                                BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));
                // Once a new position is drawn, navTimer is stopped and cleared.
                if (callBack.navTimer != null) {
                    callBack.navTimer.cancel();
                    callBack.navTimer = null;
                }


                break;
            case 50:
                callBack.queryStatus();
                break;

            case 60:

                // The user marker is destroyed before the enable check. While enable is false it
                // is not redrawn, so the next message 60 hides it.
                if (callBack.startMarker != null) {
                    callBack.startMarker.destroy();
                }

                if (callBack.enable) {
                    callBack.startMarker = callBack.aMap.addMarker(new MarkerOptions().position(new LatLng(callBack.endlatitude, callBack.endlongitude)).icon(
                            BitmapDescriptorFactory.fromResource(R.mipmap.userposition)));
                }
                break;
            case 70:
                // The Bundle carries the strings latitude, longitude, localState and speed. A null
                // or non-numeric speed throws, since nothing here catches it.
                Bundle bundle1 = msg.getData();
                String latitude = bundle1.getString("latitude");
                String longitude = bundle1.getString("longitude");
                String locationType = bundle1.getString("localState");
                String speed = bundle1.getString("speed");
                // DecimalFormat("0") rounds to whole km/h, so a speed of 42.6 shows as 43.
                callBack.speedView.setText("当前车速: " + new DecimalFormat("0").format(Double.parseDouble(speed)) + " km/h");
                System.out.println("基站定位：" + locationType);
                // A null or "null" source hides the signal icon and draws nothing for this sample.
                if (locationType == null || locationType.equals("null")) {

                    callBack.signalIcon.setVisibility(View.GONE);
                } else {
                    // The GPS path runs only when currentLatLng, the previously drawn position, is
                    // set.
                    if (locationType != null && locationType.equals("gprs") && callBack.currentLatLng != null) {
                        if (!callBack.currentLatLng.equals("")) {
                            // zoomLevel counts consecutive base-station samples, and each GPS
                            // sample resets it to 0.
                            callBack.zoomLevel = 0;
                            // The latest GPS fix is saved in PreferenceStore so that later
                            // base-station samples can fall back on it.
                            PreferenceStore.getInstance().putString("gpslatitude", latitude);
                            PreferenceStore.getInstance().putString("gpslongitude", longitude);
                            callBack.signalIcon.setVisibility(View.VISIBLE);
                            callBack.signalIcon.setImageResource(R.mipmap.image_gps);
                            LatLng lLatLngMap = new LatLng(Double.parseDouble(latitude),
                                    Double.parseDouble(longitude));
                            callBack.coordConverter.coord(lLatLngMap);
                            lLatLngMap = callBack.coordConverter.convert();
                            // The hidden trackMarker is placed at the previous position before
                            // currentLatLng is overwritten. The distance below measures from that
                            // point to the new car marker, so swapping these two steps would
                            // measure zero.
                            callBack.trackMarker = callBack.aMap.addMarker(new MarkerOptions().position(callBack.currentLatLng)
                                    .visible(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));
                            callBack.currentLatLng = lLatLngMap;

                            if (callBack.lookMarker != null) {
                                callBack.lookMarker.destroy();
                            }

                            callBack.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(lLatLngMap, 18, 30, 0)));
                            //定义Maker坐标点
                            callBack.lookMarker = callBack.aMap.addMarker(new MarkerOptions().position(lLatLngMap)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));

                            System.out.println("获取的位置; " + lLatLngMap);
                            //绘制航迹线
                            callBack.latLngs.add(lLatLngMap);
                            MyApplication.trackPoints.add(lLatLngMap);
                            if (callBack.routeLine != null) {
                                callBack.routeLine.remove();
                            }
                            callBack.routeLine = callBack.aMap.addPolyline(new PolylineOptions().
                                    addAll(MyApplication.trackPoints).width(6).color(callBack.getResources().getColor(R.color.pickerview_timebtn_nor)));
                            if (callBack.pointMarker != null) {
                                callBack.pointMarker.destroy();
                            }
                            // trackPoints is non-empty here because a point was just added. Its
                            // first entry, the start of the recorded track, gets the start-point
                            // marker.
                            LatLng latLng1 = MyApplication.trackPoints.get(0);
                            System.out.println("获取的位置latLng1" + latLng1);
                            callBack.routeConverter.coord(latLng1);
                            callBack.routeConverter.convert();
                            callBack.pointMarker = callBack.aMap.addMarker(new MarkerOptions().position(latLng1)
                                    .visible(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.qidian)));
                            // calculateLineDistance returns metres between the new car position
                            // and the previous one, and lastLatitude accumulates these steps.
                            callBack.lastDistance = AMapUtils.calculateLineDistance(callBack.lookMarker.getPosition(), callBack.trackMarker.getPosition());
                            callBack.lastLatitude += callBack.lastDistance;
                            System.out.println("Alldistance" + MyApplication.totalDistance);
                            // Above 1000 m the mileage is shown in km with one decimal, so 2345 m
                            // shows "2.3 km". Otherwise intValue truncates to whole metres, so
                            // 999.9 shows "999 m".
                            if (MyApplication.totalDistance > 1000) {
                                callBack.lastLongitude = MyApplication.totalDistance / 1000;
                                callBack.mileageText.setText("行驶里程: " + new DecimalFormat("0.0").format(callBack.lastLongitude) + " km");
                            } else {
                                callBack.lastLongitude = MyApplication.totalDistance;

                                int t = new Double(callBack.lastLongitude).intValue();
                                callBack.mileageText.setText("行驶里程: " + t + " m");
                            }
                        }
                    } else if (locationType != null && locationType.equals("station")) {
                        // Each base-station sample raises zoomLevel, and the 11th in a row, when
                        // it passes 10, is the first to use the station coordinates directly.
                        callBack.zoomLevel++;
                        callBack.signalIcon.setVisibility(View.VISIBLE);
                        callBack.signalIcon.setImageResource(R.mipmap.image_jizhan);
                        // An empty string from PreferenceStore means no GPS fix has been saved,
                        // which selects the station coordinates in the fallback branch below.
                        String gpsLatitude = PreferenceStore.getInstance().getString("gpslatitude", "");
                        String gpsLongitude = PreferenceStore.getInstance().getString("gpslongitude", "");
                        if (callBack.zoomLevel > 10) {
                            LatLng lLatLngMap = new LatLng(Double.parseDouble(latitude),
                                    Double.parseDouble(longitude));
                            callBack.coordConverter.coord(lLatLngMap);
                            lLatLngMap = callBack.coordConverter.convert();
                            // As in the GPS branch, the hidden trackMarker takes the previous
                            // position before currentLatLng moves, so the step distance below is
                            // measured between the two.
                            callBack.trackMarker = callBack.aMap.addMarker(new MarkerOptions().position(callBack.currentLatLng)
                                    .visible(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));
                            callBack.currentLatLng = lLatLngMap;

                            if (callBack.lookMarker != null) {
                                callBack.lookMarker.destroy();
                            }

                            callBack.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(lLatLngMap, 18, 30, 0)));
                            //定义Maker坐标点
                            callBack.lookMarker = callBack.aMap.addMarker(new MarkerOptions().position(lLatLngMap)
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));

                            System.out.println("获取的位置; " + lLatLngMap);
                            //绘制航迹线
                            callBack.latLngs.add(lLatLngMap);
                            if (locationType.equals("gprs")) {
                                MyApplication.trackPoints.add(lLatLngMap);
                            }
                            if (callBack.routeLine != null) {
                                callBack.routeLine.remove();
                            }
                            callBack.routeLine = callBack.aMap.addPolyline(new PolylineOptions().
                                    addAll(MyApplication.trackPoints).width(6).color(callBack.getResources().getColor(R.color.pickerview_timebtn_nor)));
                            callBack.lastDistance = AMapUtils.calculateLineDistance(callBack.lookMarker.getPosition(), callBack.trackMarker.getPosition());
                            callBack.lastLatitude += callBack.lastDistance;
                            if (MyApplication.totalDistance > 1000) {
                                callBack.lastLongitude = MyApplication.totalDistance / 1000;
                                callBack.lastSpeed = callBack.lastLongitude;
                                callBack.mileageText.setText("行驶里程: " + new DecimalFormat("0.0").format(callBack.lastLongitude) + " km");
                            } else {
                                callBack.lastLongitude = MyApplication.totalDistance;
                                // Here DecimalFormat("0") rounds rather than truncates, so 999.6
                                // shows "1000 m" instead of "999 m".
                                callBack.mileageText.setText("行驶里程: " + new DecimalFormat("0").format(Double.parseDouble(callBack.lastLongitude + "")) + " m");
                            }

                        } else {
                            // 有保存的GPS位置时使用该位置，否则使用基站位置
                            if (!gpsLatitude.equals("") && !gpsLongitude.equals("")) {
                                // Before the 11th consecutive station sample, the saved GPS
                                // position is shown and appended to trackPoints. Repeated station
                                // samples therefore add the same saved point again.
                                LatLng lLatLngMap = new LatLng(Double.parseDouble(gpsLatitude),
                                        Double.parseDouble(gpsLongitude));
                                callBack.coordConverter.coord(lLatLngMap);
                                lLatLngMap = callBack.coordConverter.convert();

                                if (callBack.lookMarker != null) {
                                    callBack.lookMarker.destroy();
                                }

                                callBack.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(lLatLngMap, 18, 30, 0)));
                                //定义Maker坐标点
                                callBack.lookMarker = callBack.aMap.addMarker(new MarkerOptions().position(lLatLngMap)
                                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));

                                System.out.println("获取的位置; " + lLatLngMap);
                                //绘制航迹线
                                callBack.latLngs.add(lLatLngMap);
                                MyApplication.trackPoints.add(lLatLngMap);
                                if (callBack.routeLine != null) {
                                    callBack.routeLine.remove();
                                }
                                callBack.routeLine = callBack.aMap.addPolyline(new PolylineOptions().
                                        addAll(MyApplication.trackPoints).width(6).color(callBack.getResources().getColor(R.color.pickerview_timebtn_nor)));
                            } else {
                                // With no saved GPS fix, the station coordinates are shown and
                                // appended to trackPoints.
                                LatLng lLatLngMap = new LatLng(Double.parseDouble(latitude),
                                        Double.parseDouble(longitude));
                                callBack.coordConverter.coord(lLatLngMap);
                                lLatLngMap = callBack.coordConverter.convert();

                                if (callBack.lookMarker != null) {
                                    callBack.lookMarker.destroy();
                                }

                                callBack.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(lLatLngMap, 18, 30, 0)));
                                //定义Maker坐标点
                                callBack.lookMarker = callBack.aMap.addMarker(new MarkerOptions().position(lLatLngMap)
                                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));

                                System.out.println("获取的位置; " + lLatLngMap);
                                //绘制航迹线
                                callBack.latLngs.add(lLatLngMap);
                                MyApplication.trackPoints.add(lLatLngMap);
                                if (callBack.routeLine != null) {
                                    callBack.routeLine.remove();
                                }
                                callBack.routeLine = callBack.aMap.addPolyline(new PolylineOptions().
                                        addAll(MyApplication.trackPoints).width(6).color(callBack.getResources().getColor(R.color.pickerview_timebtn_nor)));
                            }

                        }

                    } else {

                        // For any other source the marker moves and the route is redrawn, but the
                        // point is added only to latLngs, not to trackPoints.
                        LatLng lLatLngMap = new LatLng(Double.parseDouble(latitude),
                                Double.parseDouble(longitude));
                        callBack.coordConverter.coord(lLatLngMap);
                        lLatLngMap = callBack.coordConverter.convert();

                        if (callBack.lookMarker != null) {
                            callBack.lookMarker.destroy();
                        }
                        callBack.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(lLatLngMap, 18, 30, 0)));
                        //定义Maker坐标点
                        callBack.lookMarker = callBack.aMap.addMarker(new MarkerOptions().position(lLatLngMap)
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));

                        System.out.println("获取的位置; " + lLatLngMap);

                        //绘制航迹线
                        callBack.latLngs.add(lLatLngMap);
                        if (callBack.routeLine != null) {
                            callBack.routeLine.remove();
                        }
                        callBack.routeLine = callBack.aMap.addPolyline(new PolylineOptions().
                                addAll(MyApplication.trackPoints).width(6).color(callBack.getResources().getColor(R.color.pickerview_timebtn_nor)));
                    }

                }
                break;

            // navTimer stops when pendingLabel equals pendingValue, the lock state taken from the
            // broadcast. playIndex is reset to 0 only if a timer was actually running.
            case 80:
                if (callBack.pendingLabel != null && callBack.pendingLabel.equals(callBack.pendingValue)) {
                    if (callBack.navTimer != null) {
                        callBack.navTimer.cancel();
                        callBack.navTimer = null;
                        callBack.playIndex = 0;
                    }
                }
                // The timer also stops once playIndex reaches exactly 20.
                if (callBack.playIndex == 20) {

                    if (callBack.navTimer != null) {
                        callBack.navTimer.cancel();
                        callBack.navTimer = null;
                        callBack.playIndex = 0;
                    }
                }

                break;


        }

    }
}
