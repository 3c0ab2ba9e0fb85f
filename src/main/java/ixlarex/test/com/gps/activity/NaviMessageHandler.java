/*
 * Turns numbered messages into map and screen updates for MyNaviActivity, reading and writing its
 * fields in place on the handler's thread. Positions pass through activity.gpsConverter, coord()
 * with the point and then convert(), before they are drawn on aMap. Most position updates destroy
 * the previous myLocationMarker before adding a new one, so one "mine" marker stays on the map.
 * Cases 30, 40 and 80 cancel activity.secondaryTimer and set it to null, so later null checks skip
 * it. Location fixes also grow MyApplication.trackPoints, the application-wide list the route
 * polyline is drawn from.
 */
package ixlarex.test.com.gps.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.PrefsHelper;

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
import android.view.View;

class NaviMessageHandler extends Handler {
    final MyNaviActivity activity;

    NaviMessageHandler(MyNaviActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Unknown what codes reach default and do nothing; no case falls through into another, since
     * each one ends with break.
     */
    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;

        // Recenters on the vehicle. In "station" state it uses the parsed station coordinate
        // strings, otherwise activity.latitude and longitude. In both branches the guard reads
        // activity.latitude, and a value of exactly 0.0 means the old marker is removed and
        // nothing new is drawn.
        case 20:
            if(activity.localState.equals("station"))
            {
                if(activity.myLocationMarker != null)
                    activity.myLocationMarker.destroy();
                if(activity.latitude != 0.0D)
                {
                    LatLng latlng11 = new LatLng(Double.parseDouble(activity.stationLatitude), Double.parseDouble(activity.stationLongitude));
                    // coord() takes the input point and the argument-less convert() returns the
                    // converted LatLng, so these two calls stay together and in this order.
                    activity.gpsConverter.coord(latlng11);
                    LatLng latlng12 = activity.gpsConverter.convert();
                    // CameraPosition arguments are target, zoom 16, tilt 30 degrees and bearing 0;
                    // the new marker is then placed on the same converted point.
                    activity.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng12, 16F, 30F, 0.0F)));
                    activity.myLocationMarker = activity.aMap.addMarker((new MarkerOptions()).position(latlng12).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine)));
                }
            } else
            {
                if(activity.myLocationMarker != null)
                    activity.myLocationMarker.destroy();
                if(activity.latitude != 0.0D)
                {
                    LatLng latlng13 = new LatLng(activity.latitude, activity.longitude);
                    activity.gpsConverter.coord(latlng13);
                    LatLng latlng14 = activity.gpsConverter.convert();
                    activity.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng14, 16F, 30F, 0.0F)));
                    activity.myLocationMarker = activity.aMap.addMarker((new MarkerOptions()).position(latlng14).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine)));
                }
            }
            break;

        case 50:
            activity.showSearchDialog();
            break;

        // The time arrives in the "newtime" bundle entry; both a null and the literal string
        // "null" skip the label update.
        case 10:
            String s = message.getData().getString("newtime");
            if(s != null && !s.equals("null"))
                try
                {
                    // Cuts the first five characters: for a value shaped like yyyy-MM-dd HH:mm:ss
                    // this leaves MM-dd HH:mm:ss. A shorter string throws, and the exception is
                    // printed and ignored.
                    activity.searchButton.setText((new StringBuilder()).append("").append(s.substring(5)).toString());
                }
                catch(Exception exception2)
                {
                    exception2.printStackTrace();
                }
            // The icon follows MyApplication.deviceOnline even when the time text was absent or
            // could not be cut.
            if(MyApplication.deviceOnline)
                activity.refreshIcon.setImageResource(R.mipmap.rssi_2);
            else
                activity.refreshIcon.setImageResource(R.mipmap.remote_flameout_image);
            break;

        // Request failure: hides the search dialog, shows a short failure toast and stops polling.
        case 30:
            activity.hideSearchDialog();
            Toast.makeText(activity, "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
            // Cancelling and nulling together stops further ticks and lets the null checks in
            // cases 40 and 80 skip the timer.
            if(activity.secondaryTimer != null)
            {
                activity.secondaryTimer.cancel();
                activity.secondaryTimer = null;
            }
            break;

        case 60:
            if(activity.startMarker != null)
                activity.startMarker.destroy();
            // When locationSourceEnabled is false the old marker is only removed. destLatitude and
            // destLongitude go on the map without gpsConverter, unlike the other cases.
            if(activity.locationSourceEnabled)
            {
                LatLng latlng1 = new LatLng(activity.destLatitude, activity.destLongitude);
                activity.startMarker = activity.aMap.addMarker((new MarkerOptions()).position(latlng1).icon(BitmapDescriptorFactory.fromResource(R.mipmap.userposition)));
            }
            break;

        // Sets the location-source icon: hidden for the literal "null" string, one image for
        // "gprs", another for "station"; any other value leaves the icon as it was.
        case 40:
            if(activity.localState.equals("null"))
                activity.locationStateIcon.setVisibility(View.GONE);
            else
            if(activity.localState.equals("gprs"))
            {
                activity.locationStateIcon.setVisibility(View.VISIBLE);
                activity.locationStateIcon.setImageResource(R.mipmap.instruction_off);
            } else
            if(activity.localState.equals("station"))
            {
                activity.locationStateIcon.setVisibility(View.VISIBLE);
                activity.locationStateIcon.setImageResource(R.mipmap.instruction_seatlock_off);
            }
            try
            {
                // Formatting the current time and parsing it back drops milliseconds, so both
                // dates have whole-second precision. addressText must match yyyy-MM-dd HH:mm:ss,
                // or parse throws into the catch.
                SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String s2 = simpledateformat.format(new Date(System.currentTimeMillis()));
                Date date = simpledateformat.parse(s2);
                Date date1 = simpledateformat.parse(activity.addressText);
                long l = date.getTime() - date1.getTime();
                // 0x5265c00 is 86,400,000 ms, one day. l2 is whole days, l3 is days/30, l4 is
                // days/360, l6 is hours past the last whole day and l5 is minutes past the last
                // whole hour. Example: a difference of 90,061,000 ms gives l2 = 1, l3 = 0, l4 = 0,
                // l6 = 1 and l5 = 1.
                long l2 = l / 0x5265c00L;
                long l3 = l2 / 30L;
                long l4 = l2 / 30L / 12L;
                long l5 = (l % 3600000L) / 60000L;
                long l6 = (l - 0x5265c00L * l2) / 3600000L;
                System.out.println((new StringBuilder()).append("\u65F6\u95F4ELECTRIC_STATE").append(l4).append("\u5E74").append(l3).append("\u6708").append(l2).append("\u5929").append(l6).append("\u5C0F\u65F6").append(l5).append("\u5206").toString());
                if(String.valueOf(l5).equals("0"))
                    System.out.println((new StringBuilder()).append("minutes ").append(l5).toString());
            }
            catch(Exception exception)
            {
                // the elapsed time is only logged, so parse errors are ignored
            }
            System.out.println((new StringBuilder()).append("setInstructMain\u65F6\u95F4\uFF1A \u65E7\u65F6\u95F4 ").append(MyNaviActivity.timeText).append(" \u65B0\u65F6\u95F4\uFF1A ").append(activity.addressText).append("  frequency: ").append(activity.maxIndex).toString());
            // An unchanged time text means no new fix, and the timer stops only when maxIndex is
            // exactly 90. A changed time recenters on startName and endName, parsed as latitude
            // and longitude, and always stops the timer.
            if(MyNaviActivity.timeText.equals(activity.addressText))
            {
                if(activity.maxIndex == 90 && activity.secondaryTimer != null)
                {
                    activity.secondaryTimer.cancel();
                    activity.secondaryTimer = null;
                }
            } else
            {
                if(activity.myLocationMarker != null)
                    activity.myLocationMarker.destroy();
                LatLng latlng = new LatLng(Double.parseDouble(activity.startName), Double.parseDouble(activity.endName));
                activity.gpsConverter.coord(latlng);
                LatLng latlng4 = activity.gpsConverter.convert();
                // The zoom 17 step is followed at once by a camera position with zoom 18, so the
                // view ends at 18.
                activity.aMap.moveCamera(CameraUpdateFactory.zoomTo(17F));
                activity.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng4, 18F, 30F, 0.0F)));
                activity.myLocationMarker = activity.aMap.addMarker((new MarkerOptions()).position(latlng4).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine)));
                if(activity.secondaryTimer != null)
                {
                    activity.secondaryTimer.cancel();
                    activity.secondaryTimer = null;
                }
            }
            break;

        // Stops polling and resets playbackIndex when vehicleId equals navigationUrl.
        case 80:
            if(activity.vehicleId != null && activity.vehicleId.equals(activity.navigationUrl) && activity.secondaryTimer != null)
            {
                activity.secondaryTimer.cancel();
                activity.secondaryTimer = null;
                activity.playbackIndex = 0;
            }
            // Runs after the first check, which may already have reset playbackIndex to 0. The
            // stop happens only at exactly 20, so a value that skips past 20 does not stop the
            // timer here.
            if(activity.playbackIndex == 20 && activity.secondaryTimer != null)
            {
                activity.secondaryTimer.cancel();
                activity.secondaryTimer = null;
                activity.playbackIndex = 0;
            }
            break;

        // Applies a location fix from the bundle strings latitude, longitude, localState and
        // speed. Coordinates and speed must parse as doubles, since nothing here catches
        // NumberFormatException.
        case 70:
            Bundle bundle = message.getData();
            String s9 = bundle.getString("latitude");
            String s10 = bundle.getString("longitude");
            String s11 = bundle.getString("localState");
            String s12 = bundle.getString("speed");
            // DecimalFormat("0") rounds half-even to a whole number: speed "42.5" shows 42, and
            // "43.5" shows 44.
            activity.gpsText.setText((new StringBuilder()).append("\u5F53\u524D\u8F66\u901F: ").append((new DecimalFormat("0")).format(Double.parseDouble(s12)).toString()).append(" km/h").toString());
            System.out.println((new StringBuilder()).append("\u57FA\u7AD9\u5B9A\u4F4D\uFF1A").append(s11).toString());
            // A null or literal "null" localState hides the icon and draws nothing. Otherwise
            // there are three branches: gprs (only while currentLatLng is set), station, and any
            // other state.
            if(s11 != null && !s11.equals("null"))
            {
                // A gprs fix while currentLatLng is null takes the last else branch instead, which
                // neither updates currentLatLng nor adds to trackPoints.
                if(s11 != null && s11.equals("gprs") && activity.currentLatLng != null && !activity.currentLatLng.equals(""))
                {
                    // minIndex counts station fixes since the last gprs fix; a gprs fix resets it
                    // to 0.
                    activity.minIndex = 0;
                    // The raw, unconverted coordinates are saved so that later station fixes can
                    // fall back to this GPS position.
                    PrefsHelper.getInstance().putString("gpslatitude", s9);
                    PrefsHelper.getInstance().putString("gpslongitude", s10);
                    activity.locationStateIcon.setVisibility(View.VISIBLE);
                    activity.locationStateIcon.setImageResource(R.mipmap.instruction_off);
                    LatLng latlng5 = new LatLng(Double.parseDouble(s9), Double.parseDouble(s10));
                    activity.gpsConverter.coord(latlng5);
                    LatLng latlng6 = activity.gpsConverter.convert();
                    // endMarker is an invisible marker at the previous position, and together with
                    // the new marker it gives the step length. currentLatLng must be read here
                    // before the next line overwrites it.
                    activity.endMarker = activity.aMap.addMarker((new MarkerOptions()).position(activity.currentLatLng).visible(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine)));
                    activity.currentLatLng = latlng6;
                    if(activity.myLocationMarker != null)
                        activity.myLocationMarker.destroy();
                    activity.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng6, 18F, 30F, 0.0F)));
                    activity.myLocationMarker = activity.aMap.addMarker((new MarkerOptions()).position(latlng6).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine)));
                    System.out.println((new StringBuilder()).append("\u83B7\u53D6\u7684\u4F4D\u7F6E; ").append(latlng6).toString());
                    // trackPoints lives on MyApplication, so the route keeps points from earlier
                    // fixes. The old polyline is removed first, so only one route line is drawn.
                    activity.markerList.add(latlng6);
                    MyApplication.trackPoints.add(latlng6);
                    if (activity.routePolyline != null) {
                        activity.routePolyline.remove();
                    }
                    activity.routePolyline = activity.aMap.addPolyline((new PolylineOptions()).addAll(MyApplication.trackPoints).width(6F).color(activity.getResources().getColor(R.color.pickerview_bg_topbar)));
                    if(activity.carMarker != null)
                        activity.carMarker.destroy();
                    // trackPoints is not empty here because a point was just added. The car marker
                    // sits on the first stored point, the start of the track.
                    LatLng latlng9 = MyApplication.trackPoints.get(0);
                    System.out.println((new StringBuilder()).append("\u83B7\u53D6\u7684\u4F4D\u7F6ElatLng1").append(latlng9).toString());
                    activity.routeConverter.coord(latlng9);
                    activity.routeConverter.convert();
                    activity.carMarker = activity.aMap.addMarker((new MarkerOptions()).position(latlng9).visible(true).icon(BitmapDescriptorFactory.fromResource(R.mipmap.recovery_circuit)));
                    // Step distance in metres between the new marker and the previous position,
                    // added up in offsetY. The mileage text below uses
                    // MyApplication.totalDistance, not offsetY.
                    activity.distanceValue = AMapUtils.calculateLineDistance(activity.myLocationMarker.getPosition(), activity.endMarker.getPosition());
                    activity.offsetY = activity.offsetY + activity.distanceValue;
                    System.out.println((new StringBuilder()).append("Alldistance").append(MyApplication.totalDistance).toString());
                    // Above 1000 m the text shows kilometres with one decimal (1234.5 m shows 1.2
                    // km). Otherwise it shows whole metres truncated by intValue (987.9 m shows
                    // 987 m).
                    if(MyApplication.totalDistance > 1000D)
                    {
                        activity.offsetZ = MyApplication.totalDistance / 1000D;
                        activity.endPointText.setText((new StringBuilder()).append("\u884C\u9A76\u91CC\u7A0B: ").append((new DecimalFormat("0.0")).format(activity.offsetZ).toString()).append(" km").toString());
                    } else
                    {
                        activity.offsetZ = MyApplication.totalDistance;
                        int l1 = (new Double(activity.offsetZ)).intValue();
                        activity.endPointText.setText((new StringBuilder()).append("\u884C\u9A76\u91CC\u7A0B: ").append(l1).append(" m").toString());
                    }
                } else
                if(s11 != null && s11.equals("station"))
                {
                    // The station position is used only from the eleventh station fix in a row,
                    // when minIndex exceeds 10. Before that the saved GPS position is shown if one
                    // exists; otherwise the station position is shown anyway.
                    activity.minIndex = 1 + activity.minIndex;
                    activity.locationStateIcon.setVisibility(View.VISIBLE);
                    activity.locationStateIcon.setImageResource(R.mipmap.instruction_seatlock_off);
                    String s13 = PrefsHelper.getInstance().getString("gpslatitude", "");
                    String s14 = PrefsHelper.getInstance().getString("gpslongitude", "");
                    if(activity.minIndex > 10)
                    {
                        LatLng latlng3 = new LatLng(Double.parseDouble(s9), Double.parseDouble(s10));
                        activity.gpsConverter.coord(latlng3);
                        LatLng latlng8 = activity.gpsConverter.convert();
                        activity.endMarker = activity.aMap.addMarker((new MarkerOptions()).position(activity.currentLatLng).visible(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine)));
                        activity.currentLatLng = latlng8;
                        if(activity.myLocationMarker != null)
                            activity.myLocationMarker.destroy();
                        activity.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng8, 18F, 30F, 0.0F)));
                        activity.myLocationMarker = activity.aMap.addMarker((new MarkerOptions()).position(latlng8).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine)));
                        System.out.println((new StringBuilder()).append("\u83B7\u53D6\u7684\u4F4D\u7F6E; ").append(latlng8).toString());
                        activity.markerList.add(latlng8);
                        if(s11.equals("gprs"))
                            MyApplication.trackPoints.add(latlng8);
                        if (activity.routePolyline != null) {
                            activity.routePolyline.remove();
                        }
                        activity.routePolyline = activity.aMap.addPolyline((new PolylineOptions()).addAll(MyApplication.trackPoints).width(6F).color(activity.getResources().getColor(R.color.pickerview_bg_topbar)));
                        activity.distanceValue = AMapUtils.calculateLineDistance(activity.myLocationMarker.getPosition(), activity.endMarker.getPosition());
                        activity.offsetY = activity.offsetY + activity.distanceValue;
                        // Same kilometre/metre switch as the gprs branch, except that metres are
                        // rounded half-even by DecimalFormat instead of truncated, and offsetX
                        // takes the kilometre value.
                        if(MyApplication.totalDistance > 1000D)
                        {
                            activity.offsetZ = MyApplication.totalDistance / 1000D;
                            activity.offsetX = activity.offsetZ;
                            activity.endPointText.setText((new StringBuilder()).append("\u884C\u9A76\u91CC\u7A0B: ").append((new DecimalFormat("0.0")).format(activity.offsetZ).toString()).append(" km").toString());
                        } else
                        {
                            activity.offsetZ = MyApplication.totalDistance;
                            activity.endPointText.setText((new StringBuilder()).append("\u884C\u9A76\u91CC\u7A0B: ").append((new DecimalFormat("0")).format(Double.parseDouble((new StringBuilder()).append("").append(activity.offsetZ).toString())).toString()).append(" m").toString());
                        }
                    } else
                    if(!s13.equals("") && !s14.equals(""))
                    {
                        // fall back to the last saved GPS position
                        LatLng latlng7 = new LatLng(Double.parseDouble(s13), Double.parseDouble(s14));
                        activity.gpsConverter.coord(latlng7);
                        LatLng latlng2 = activity.gpsConverter.convert();
                        if(activity.myLocationMarker != null)
                            activity.myLocationMarker.destroy();
                        activity.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng2, 18F, 30F, 0.0F)));
                        activity.myLocationMarker = activity.aMap.addMarker((new MarkerOptions()).position(latlng2).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine)));
                        System.out.println((new StringBuilder()).append("\u83B7\u53D6\u7684\u4F4D\u7F6E; ").append(latlng2).toString());
                        activity.markerList.add(latlng2);
                        // Each station fix in this window appends the same saved point again, so
                        // trackPoints can hold repeats.
                        MyApplication.trackPoints.add(latlng2);
                        if (activity.routePolyline != null) {
                            activity.routePolyline.remove();
                        }
                        activity.routePolyline = activity.aMap.addPolyline((new PolylineOptions()).addAll(MyApplication.trackPoints).width(6F).color(activity.getResources().getColor(R.color.pickerview_bg_topbar)));
                    } else
                    {
                        // No saved GPS position yet, so the station fix itself is drawn and added
                        // to the track.
                        LatLng latlng1 = new LatLng(Double.parseDouble(s9), Double.parseDouble(s10));
                        activity.gpsConverter.coord(latlng1);
                        LatLng latlng = activity.gpsConverter.convert();
                        if(activity.myLocationMarker != null)
                            activity.myLocationMarker.destroy();
                        activity.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 18F, 30F, 0.0F)));
                        activity.myLocationMarker = activity.aMap.addMarker((new MarkerOptions()).position(latlng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine)));
                        System.out.println((new StringBuilder()).append("\u83B7\u53D6\u7684\u4F4D\u7F6E; ").append(latlng).toString());
                        activity.markerList.add(latlng);
                        MyApplication.trackPoints.add(latlng);
                        if (activity.routePolyline != null) {
                            activity.routePolyline.remove();
                        }
                        activity.routePolyline = activity.aMap.addPolyline((new PolylineOptions()).addAll(MyApplication.trackPoints).width(6F).color(activity.getResources().getColor(R.color.pickerview_bg_topbar)));
                    }
                } else
                {
                    // Any other state moves the marker and camera but adds nothing to trackPoints,
                    // so the redrawn polyline has the same points as before.
                    LatLng latlng6 = new LatLng(Double.parseDouble(s9), Double.parseDouble(s10));
                    activity.gpsConverter.coord(latlng6);
                    LatLng latlng10 = activity.gpsConverter.convert();
                    if(activity.myLocationMarker != null)
                        activity.myLocationMarker.destroy();
                    activity.moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng10, 18F, 30F, 0.0F)));
                    activity.myLocationMarker = activity.aMap.addMarker((new MarkerOptions()).position(latlng10).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine)));
                    System.out.println((new StringBuilder()).append("\u83B7\u53D6\u7684\u4F4D\u7F6E; ").append(latlng10).toString());
                    activity.markerList.add(latlng10);
                    if (activity.routePolyline != null) {
                        activity.routePolyline.remove();
                    }
                    activity.routePolyline = activity.aMap.addPolyline((new PolylineOptions()).addAll(MyApplication.trackPoints).width(6F).color(activity.getResources().getColor(R.color.pickerview_bg_topbar)));
                }
            } else
            {
                activity.locationStateIcon.setVisibility(View.GONE);
            }
            break;
        }
    }
}
