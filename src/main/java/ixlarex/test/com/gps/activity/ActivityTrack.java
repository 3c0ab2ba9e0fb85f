/*
 * Shows a tracked device on an AMap map. onCreate binds views, starts the MapView lifecycle and
 * prepares two coordinate converters with GPS as their source. It then reads the time, latitude
 * and longitude from the launching intent, moves the camera there and places a start marker,
 * keeping that point as the first track point and as lastLatLng. A receiver for ACTION_SPORT_STATE
 * is registered in onCreate and unregistered in onDestroy, and each lifecycle override forwards
 * its event to mapView.
 */
package ixlarex.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

import galralor.test.com.gps.R;

public class ActivityTrack extends BaseActivity {

    /**
     * Holds converted map points; the first entry is the location taken from the intent in
     * showInitialLocation.
     */
    final List<LatLng> trackPoints = new ArrayList<>();
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.gps)
    TextView mNowSpeed;
    @Bind(R.id.navigate_btn)
    TextView mNowState;
    @Bind(R.id.my_navi_end_point)
    TextView mMileage;
    @Bind(R.id.my_navi_btn_search)
    TextView mLocationtime;
    double latitude;
    double longitude;
    double speed;
    //地图相关变量
    private MapView mapView;
    private UiSettings uiSettings;
    Marker startMarker;
    Marker endMarker;
    Marker currentMarker;
    Polyline trackLine;
    CoordinateConverter gpsConverter;
    CoordinateConverter mapConverter;
    LatLng lastLatLng;
    //里程数据
    double mileage = 0;
    double maxSpeed = 0;
    String timeText;


    /**
     * ActivityTrackHandler and TrackTimeReceiver are each given this activity, so they can reach
     * its fields.
     */
    Handler handler = new ActivityTrackHandler(this);
    //状态广播接收器
    private final BroadcastReceiver statusReceiver = new TrackTimeReceiver(this);
    AMap map;

    /**
     * Does nothing when map or update is null, and prints any exception from moveCamera instead of
     * letting it propagate.
     */
    void moveCameraSafely(CameraUpdate update) {
        try {
            if (map != null && update != null) {
                map.moveCamera(update);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void showInitialLocation() {
        //更新位置状态
        timeText = getIntent().getStringExtra("time");
        if (timeText != null && !timeText.equals("")) {
            // substring(5) throws for any non-empty time shorter than 5 characters; for
            // "2024-05-06 10:00" it shows "05-06 10:00".
            mLocationtime.setText("" + timeText.substring(5));
        }
        //移动到位置
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        LatLng latLng1 = new LatLng(latitude, longitude);
        // The GPS source was set in initMap, which must run first; coord then convert turns the
        // raw fix into map coordinates.
        gpsConverter.coord(latLng1);
        LatLng latLng = gpsConverter.convert();
        //设置位置和缩放级别
        moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16F, 30, 30)));
        // Unlike the camera move, this calls map directly, so map must already be set by initMap.
        startMarker = map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.mine)));
        System.out.println("获取的位置latLng1" + latLng);
        trackPoints.add(latLng);
        lastLatLng = latLng;

    }

    private void initMap() {
        //如果地图实例不存在的话
        if (map == null) {
            //初始化地图实例
            map = mapView.getMap();
        }
        uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        gpsConverter = new CoordinateConverter(this);
        mapConverter = new CoordinateConverter(this);
        gpsConverter.from(CoordinateConverter.CoordType.GPS);
        mapConverter.from(CoordinateConverter.CoordType.GPS);

    }

    private IntentFilter buildReceiverFilter() {
        IntentFilter localIntentFilter = new IntentFilter();
        // The receiver gets only broadcasts whose action is ACTION_SPORT_STATE.
        localIntentFilter.addAction(ACTION_SPORT_STATE);
        return localIntentFilter;
    }

    @OnClick(R.id.title_left)
    void left() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_push);
        ButterKnife.bind(this);
        //获取地图控件的引用
        mapView = (MapView) findViewById(R.id.my_navi_route_map);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState),创建地图
        mapView.onCreate(savedInstanceState);
        mTitle.setText("正在追踪中");
        //初始化地图
        initMap();
        //显示位置（在地图上标记）
        showInitialLocation();
        //注册广播
        registerReceiver(this.statusReceiver, buildReceiverFilter());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        unregisterReceiver(this.statusReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves map state into outState so that mapView.onCreate can restore it later.
        mapView.onSaveInstanceState(outState);


    }


}
