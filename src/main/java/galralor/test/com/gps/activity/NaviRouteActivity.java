/*
 * Shows the route already calculated in the AMapNavi singleton on a map, together with its length,
 * duration and toll cost, and opens NaviCustomActivity when the start button is tapped. Views and
 * the route overlay are created in onCreate; each onResume reads the current path and draws it.
 * Zooming needs a loaded map, so showRouteInfo zooms only once mapLoaded is set, and onMapLoaded
 * zooms the overlay when loading finishes.
 */
package galralor.test.com.gps.activity;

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
 * 普通导航时路线规划演示界面
 *
 */
public class NaviRouteActivity extends BaseActivity implements View.OnClickListener, AMap.OnMapLoadedListener {

    private Button startNaviButton;
    private MapView mapView;
    private AMap aMap;
    private AMapNavi navi;
    private RouteOverLay routeOverLay;
    private ImageView backView;
    private TextView distanceText, timeText, costText;
    /**
     * Set only by onMapLoaded; until then showRouteInfo draws the route without zooming.
     */
    private boolean mapLoaded = false;

    private void initViews(Bundle savedInstanceState) {
        startNaviButton = (Button) findViewById(R.id.routestartnavi);
        backView = (ImageView) findViewById(R.id.route_back_view);
        distanceText = (TextView) (findViewById(R.id.navi_route_distance));
        timeText = (TextView) (findViewById(R.id.navi_route_time));
        costText = (TextView) (findViewById(R.id.navi_route_cost));
        mapView = (MapView) findViewById(R.id.routemap);
        // The MapView needs onCreate with the saved state before getMap is called on it.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnMapLoadedListener(this);
        startNaviButton.setOnClickListener(this);
        backView.setOnClickListener(this);
        // The overlay starts without a path; showRouteInfo gives it one on each resume.
        routeOverLay = new RouteOverLay(aMap, null, this);
    }

    private void showRouteInfo() {
        navi = AMapNavi.getInstance(this);
        // When no path has been calculated the method returns early, so nothing is drawn and the
        // three text fields keep their previous contents.
        AMapNaviPath path = navi.getNaviPath();
        if (path == null) {
            return;
        }
        routeOverLay.setRouteInfo(path);
        routeOverLay.addToMap();
        if (mapLoaded) {
            routeOverLay.zoomToSpan();
        }
        // Divides the length by 1000 and truncates to one decimal: 12345 gives 12.345, times 10 is
        // 123.45, cast to 123, then divided by 10 gives 12.3.
        double distanceVal = ((int) (path.getAllLength() / 1000.0 * 10)) / 10.0;
        // Divides the time by 60 rounding up: 61 gives (61 + 59) / 60 = 2, 60 gives 1 and 0 stays
        // 0.
        int time = (path.getAllTime() + 59) / 60;
        int tollCost = path.getTollCost();
        distanceText.setText(String.valueOf(distanceVal));
        timeText.setText(String.valueOf(time));
        costText.setText(String.valueOf(tollCost));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.route_back_view:
                finish();
                break;
            case R.id.routestartnavi:
                Bundle bundle = new Bundle();
                // NaviCustomActivity.restoreSettings reads this "theme" extra; no flag extras are
                // sent, so the navigation screen keeps its default options.
                bundle.putInt("theme", 1);
                Intent naIntent = new Intent(this, NaviCustomActivity.class);
                naIntent.putExtras(bundle);
                startActivity(naIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_route);
        initViews(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMapLoaded() {
        // Set before zooming so that a later showRouteInfo zooms as well.
        mapLoaded = true;
        if (routeOverLay != null) {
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
        // Runs after the map has resumed, so the route and figures are refreshed every time the
        // screen returns to the foreground.
        showRouteInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Forwards state to the map so a recreated activity can hand it back through initViews.
        mapView.onSaveInstanceState(bundle);
    }
}
