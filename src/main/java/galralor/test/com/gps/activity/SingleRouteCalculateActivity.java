/*
 * Builds one drive route inside an AMapNaviView and then reacts to AMapNavi engine callbacks.
 * onCreate parses the destination and start from intent extras and converts only the destination.
 * It fills the start and end lists and registers this activity as a navigation listener, together
 * with an AppManager on SDK 22 and below. The route request reads startPoints, endPoints and
 * wayPoints, so those lists must be filled before the engine reports it is ready. The view's
 * lifecycle is forwarded in onCreate and onDestroy, and most remaining callbacks are left empty.
 */
package galralor.test.com.gps.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;

import java.util.ArrayList;
import java.util.List;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.AppManager;

/**
 * Drive navigation from the phone's position to a destination in GPS coordinates. A route is calculated as soon
 * as the engine initialises, and GPS navigation starts once that calculation succeeds.
 */
public class SingleRouteCalculateActivity extends Activity implements
        AMapNaviListener, AMapNaviViewListener {
    protected AMapNaviView naviView;
    protected AMapNavi naviEngine;
    protected AppManager naviHelper;
    protected NaviLatLng endPoint;
    /**
     * These are single-element lists, since calculateDriveRoute takes lists of points. onCreate
     * adds startPoint and endPoint to them.
     */
    protected final List<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();
    /**
     * Not assigned in this class, and passed to calculateDriveRoute as it stands.
     */
    protected List<NaviLatLng> wayPoints;
    protected final List<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();
    protected NaviLatLng startPoint;


    /**
     * Returns true when either the network or the GPS provider is on, so a device with only
     * network location enabled skips the dialog.
     */
    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(
                Context.LOCATION_SERVICE);
        boolean networkProvider = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return networkProvider || gpsProvider;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navicustom);
        naviView = (AMapNaviView) findViewById(R.id.customnavimap);
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);

        // The dialog does not stop onCreate. The route setup below runs whether or not location is
        // on.
        if (!isLocationEnabled(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("请打开GPS");
            builder.setPositiveButton("确定", new LocationSettingsDialogListener(this));
            builder.setNeutralButton("取消",new LocationDialogDismissListener(this));
            builder.show();
        }

        // latitude and longitude give the destination in GPS coordinates, and la and lo give the
        // start. All four must be present numeric strings, because Double.parseDouble throws on
        // null or other text.
        String latitude = getIntent().getStringExtra("latitude");
        String longitude = getIntent().getStringExtra("longitude");

        String la = getIntent().getStringExtra("la");
        String lo = getIntent().getStringExtra("lo");
        double  m = Double.parseDouble(latitude);
        double  n = Double.parseDouble(longitude);
        LatLng sourceLatLng = new LatLng(m, n);
        CoordinateConverter converter = new CoordinateConverter(this);
        // Only the destination is converted from GPS coordinates into the map's coordinate system.
        // The start from la and lo is used as given, so the caller must already supply it in map
        // coordinates.
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();

        endPoint = new NaviLatLng(desLatLng.latitude, desLatLng.longitude);
        startPoint = new NaviLatLng(Double.parseDouble(la),Double.parseDouble(lo));


        // AppManager is created and initialised only on SDK 22 or lower. Above that, naviHelper
        // stays null.
        if (Build.VERSION.SDK_INT <= 22) {
            naviHelper = AppManager.getInstance(getApplicationContext());
            naviHelper.init();
        }

        naviEngine = AMapNavi.getInstance(getApplicationContext());
        naviEngine.addAMapNaviListener(this);

        naviEngine.addAMapNaviListener(naviHelper);


        AMapNaviViewOptions options = new AMapNaviViewOptions();
        // A tilt of 0 keeps the navigation map flat.
        int position =0;
        options.setTilt(position);
        naviView.setViewOptions(options);

        // The points go into the lists last, after the engine listener is registered and the view
        // options are set.
        startPoints.add(startPoint);
        endPoints.add(endPoint);
    }

    /**
     * Tears down the view first, then stops and destroys the engine. naviHelper exists only on
     * older SDKs, hence the null check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        naviView.onDestroy();

        naviEngine.stopNavi();
        naviEngine.destroy();
        if (naviHelper != null) {
            naviHelper.destroy();
        }
    }

    /**
     * An initialisation failure is ignored, so no route is requested.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {
        // All avoidance flags are false and saveConfig is true. If strategyConvert throws,
        // strategy stays 0 and the route is still requested with that value.
        int strategy = 0;
        try {
            boolean saveConfig = true;
            boolean noHighWay = false;
            boolean noCost = false;
            boolean aviodJam = false;
            boolean noShortwayCost= false;
            strategy = naviEngine.strategyConvert(saveConfig, noHighWay, noCost, aviodJam, noShortwayCost);
        } catch (Exception e) {

            e.printStackTrace();
        }
        naviEngine.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
    }


    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }


    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }


    /**
     * A failed calculation is ignored, so navigation does not start.
     */
    @Override
    public void onCalculateRouteFailure(int errorInfo) {

    }



    @Override
    public void onCalculateRouteSuccess() {
        // 算路成功后开始导航
        naviEngine.startNavi(AMapNavi.GPSNaviMode);
    }


    @Override
    public void onArrivedWayPoint(int wayID) {
    }


    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void showCross(AMapNaviCross arg0) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfoList, byte[] Background, byte[] backgroundArrow) {

    }


    @Override
    public void notifyParallelRoad(int arg0) {

    }

    /**
     * The three OnUpdateTrafficFacility overloads take different traffic-facility types, and none
     * of them acts on its argument here.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfo) {
    }
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int type) {

    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {
    }
    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int i) {
    }
    /**
     * Cancelling from the navigation view closes the activity, which leads to the engine teardown
     * in onDestroy.
     */
    @Override
    public void onNaviCancel() {
        finish();
    }
    @Override
    public void onNaviTurnClick() {
    }
    @Override
    public void onNextRoadClick() {
    }
    @Override
    public void onScanViewButtonClick() {
    }
    @Override
    public void onNaviViewLoaded() {
    }
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
    }

    @Override
    public void onLockMap(boolean isLock) {
    }


    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] arg0) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreas) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }



}
