/*
 * Shows the driving route already planned in the shared AMapNavi instance on a map, with its
 * length, time and toll in three text views. onCreate builds the views and the map, and each
 * onResume reads the current path and draws it through one RouteOverLay. Fitting the route to the
 * screen needs a loaded map, so whichever of onResume and onMapLoaded runs last does the zoom,
 * with mapLoaded recording the load. The lifecycle overrides forward to the MapView, and the two
 * buttons either close the screen or open NaviCustomActivity.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.view.RouteOverLay;

import galralor.test.com.gps.R;

/**
 * 显示规划好的导航路线及其距离、时间和过路费
 */
public class NaviRouteActivity extends BaseActivity implements
        View.OnClickListener, AMap.OnMapLoadedListener {
    private MapView mapView;
    private AMap aMap;// 地图控制器对象
    private Button routeButton;
    private ImageView qrButton;
    private TextView distanceView;
    private TextView timeView;
    private TextView tollView;
    /**
     * Set once by onMapLoaded; until then updateRouteInfo draws the route without zooming.
     */
    private boolean mapLoaded = false;

    private AMapNavi aMapNavi;
    private RouteOverLay routeOverLay;

    private void initMapView(Bundle savedInstanceState) {
        routeButton = (Button) findViewById(R.id.routemap);
        qrButton = (ImageView) findViewById(R.id.erweima);
        distanceView = (TextView) findViewById(R.id.image_layout);
        timeView = (TextView) findViewById(R.id.image_layout1);
        tollView = (TextView) findViewById(R.id.next_register);

        mapView = (MapView) findViewById(R.id.descript);
        // The MapView has to receive onCreate with the saved state before getMap is used; the
        // lifecycle methods below forward to it the same way.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnMapLoadedListener(this);
        routeButton.setOnClickListener(this);
        qrButton.setOnClickListener(this);

        routeOverLay = new RouteOverLay(aMap, null, this);
    }

    /**
     * 更新界面
     */
    private void updateRouteInfo() {

        aMapNavi = AMapNavi.getInstance(this);
        AMapNaviPath naviPath = aMapNavi.getNaviPath();

        // With no path, nothing is drawn and the three text views keep their current text.
        if (naviPath == null) {
            return;
        }
        // 绘制一条驾车导航路线
        routeOverLay.setRouteInfo(naviPath);
        // 将这条路线绘制到地图上
        routeOverLay.addToMap();
        // 地图加载完成后才缩放
        if (mapLoaded) {
            // 计算并显示缩放比例，使路线全部在手机可见范围内
            routeOverLay.zoomToSpan();
        }
        // 显示整个路程的长度，过路费用等
        double distance = (int) (naviPath.getAllLength() / 1000d * 10) / 10d;
        distanceView.setText(String.valueOf(distance));
        // Rounds up to whole minutes: 61 gives (61+59)/60 = 2, 120 gives 2, and 0 gives 0.
        int time = (naviPath.getAllTime() + 59) / 60;
        timeView.setText(String.valueOf(time));
        int toll = naviPath.getTollCost();
        tollView.setText(String.valueOf(toll));
    }

    /**
     * 按钮的点击回调方法
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.erweima:
                finish();
                break;
            case R.id.routemap:
                // Opens NaviCustomActivity with the int extra theme set to 1; this screen stays on
                // the stack behind it.
                Bundle bundle = new Bundle();
                bundle.putInt("theme", 1);
                Intent routecustom = new Intent(NaviRouteActivity.this, NaviCustomActivity.class);
                routecustom.putExtras(bundle);
                this.startActivity(routecustom);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_TRANSLUCENT_STATUS exists from API 19 on, hence the version check.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_register);
        initMapView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Finishes the screen itself, then still passes the key on to the default
                // handling.
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMapLoaded() {
        mapLoaded = true;
        // If onResume already drew the route, this zoom brings the whole of it into view now that
        // the map can size it.
        if (routeOverLay != null) {
            // 缩放地图，使所有Overlay都在合适的视野内
            routeOverLay.zoomToSpan();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Runs on every resume, so the path is read again each time this screen comes to the
        // front.
        updateRouteInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
