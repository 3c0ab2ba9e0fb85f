/*
 * Live-tracking map: onCreate reads the last known position and time from the launching intent,
 * converts the GPS coordinates to the map's system, seeds points with that position, centres the
 * camera and places the car marker there. It then registers sportReceiver for ACTION_SPORT_STATE.
 * The receiver and TrackHandler are built with this activity, so they can reach its fields
 * (points, lastLatLng, speed, distance, lastTime). MapView lifecycle calls are forwarded from the
 * matching activity callbacks, and the receiver is unregistered in onDestroy.
 */
package galralor.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

import galralor.test.com.gps.R;

/**
 * 实时追踪：从车辆最后的位置开始，随状态广播移动车辆标记、画出行驶路线，显示车速、运动状态和行驶里程
 */
public class ActivityTrack extends BaseActivity implements View.OnClickListener {

    TextView mNowSpeed, mNowState, mMileage, mLocationtime;
    AMap aMap;
    private MapView mapView;
    /**
     * Both converters are set to read GPS input; onCreate uses only startConverter, for the first
     * point.
     */
    CoordinateConverter startConverter, reverseConverter;
    Marker startMarker, endMarker, carMarker;
    Polyline routePolyline;
    LatLng lastLatLng;
    /**
     * Route points in map coordinates; the first entry is the converted start position added in
     * onCreate.
     */
    final List<LatLng> points = new ArrayList<>();
    double latitude, longitude;
    double speed, distance, lastDistance;
    String lastTime;
    Handler handler = new TrackHandler(this);
    private final BroadcastReceiver sportReceiver = new TrackSportReceiver(this);

    /**
     * Skips the move when the map or the update is null, and catches any exception from
     * moveCamera, so a camera failure only prints a stack trace and does not crash.
     */
    void moveCameraSafely(CameraUpdate update) {
        try {
            if (aMap != null && update != null) {
                aMap.moveCamera(update);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);
        initStatusBar();
        ((TextView) findViewById(R.id.title)).setText("正在追踪中");
        findViewById(R.id.title_left).setOnClickListener(this);
        mNowSpeed = (TextView) findViewById(R.id.now_speed);
        mNowState = (TextView) findViewById(R.id.now_state);
        mMileage = (TextView) findViewById(R.id.mileage);
        mLocationtime = (TextView) findViewById(R.id.locationtime);
        mapView = (MapView) findViewById(R.id.my_navi_route_map);
        // MapView needs onCreate with the saved state before getMap is called.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        startConverter = new CoordinateConverter(this);
        reverseConverter = new CoordinateConverter(this);
        startConverter.from(CoordinateConverter.CoordType.GPS);
        reverseConverter.from(CoordinateConverter.CoordType.GPS);

        // 从最后的位置开始：车辆标记、起点和路线的第一个点
        lastTime = getIntent().getStringExtra("time");
        // substring(5) drops the first five characters. The null check skips display when the
        // extra is missing, and the length check skips strings of six or fewer characters; for
        // example, a 7-character value shows its last 2 characters.
        if (lastTime != null && lastTime.length() > 6) {
            mLocationtime.setText(lastTime.substring(5));
        }
        // Missing extras default to 0, which puts the start point at latitude 0, longitude 0.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        startConverter.coord(new LatLng(latitude, longitude));
        lastLatLng = startConverter.convert();
        points.add(lastLatLng);
        // CameraPosition arguments are target, zoom 16, tilt 30 and bearing 30.
        moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(lastLatLng, 16, 30, 30)));
        carMarker = aMap.addMarker(new MarkerOptions().position(lastLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));
        registerReceiver(sportReceiver, new IntentFilter(ACTION_SPORT_STATE));
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        unregisterReceiver(sportReceiver);
    }
}
