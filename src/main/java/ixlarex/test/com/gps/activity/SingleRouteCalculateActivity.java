/*
 * Opens a turn-by-turn driving navigation screen from a start point to a destination passed as
 * intent extras. onCreate prepares the navigation view, warns when no location provider is on,
 * converts the destination from GPS coordinates, and registers this activity as a listener on the
 * shared navigation engine. The engine then drives the flow through callbacks. onInitNaviSuccess
 * asks for a drive route between the one-element start and end lists, onCalculateRouteSuccess
 * starts GPS navigation, and onNaviCancel closes the screen. onDestroy stops and releases the
 * engine and the view.
 */
package ixlarex.test.com.gps.activity;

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
import com.amap.api.navi.enums.NaviType;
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

import ixlarex.test.com.gps.utils.NaviEventHelper;

import java.util.ArrayList;
import java.util.List;

import galralor.test.com.gps.R;

public class SingleRouteCalculateActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {
    /**
     * endPoint holds the converted destination; startPoint holds the start exactly as received.
     */
    protected NaviLatLng endPoint;
    protected NaviLatLng startPoint;
    protected List<NaviLatLng> viaPoints;
    /**
     * Each list gets one element at the end of onCreate, and the route request in
     * onInitNaviSuccess reads them.
     */
    protected final List<NaviLatLng> startPoints = new ArrayList();
    protected final List<NaviLatLng> endPoints = new ArrayList();
    protected AMapNavi navi;
    protected AMapNaviView naviView;
    /**
     * Created only on API level 22 and below, so it is null on newer systems.
     */
    protected NaviEventHelper naviHelper;

    /**
     * Returns true when either the GPS or the network provider is on, so network alone is enough
     * and the warning appears only when both are off.
     */
    public static final boolean isGpsEnabled(Context mContext) {
        LocationManager locationManager
                = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if(gps || network) {
            return true;
        }
        return false;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mynavi);
        this.naviView = (AMapNaviView)this.findViewById(R.id.locationtime);
        // The navigation view must receive the activity's lifecycle calls itself: onCreate here
        // and onDestroy later.
        this.naviView.onCreate(savedInstanceState);
        this.naviView.setAMapNaviViewListener(this);

        // The dialog does not stop setup; onCreate goes on building the route inputs whether or
        // not the user acts on it.
        if (!isGpsEnabled(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("请打开GPS");
            builder.setPositiveButton("确定", new SingleRouteLocationSettingsListener(this));
            builder.setNeutralButton("取消", new SingleRouteDismissListener(this));
            builder.show();
        }

        // All four extras are required, because Double.parseDouble throws on a null or non-numeric
        // string and that would end onCreate.
        String latitude = this.getIntent().getStringExtra("latitude");
        String longitude = this.getIntent().getStringExtra("longitude");
        String la = this.getIntent().getStringExtra("la");
        String lo = this.getIntent().getStringExtra("lo");
        LatLng sourceLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        CoordinateConverter converter = new CoordinateConverter(this);
        // The destination arrives as raw GPS coordinates and is converted into the map's
        // coordinate system. The start is used as given, so it must already be in map
        // coordinates.
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();
        this.endPoint = new NaviLatLng(desLatLng.latitude, desLatLng.longitude);
        this.startPoint = new NaviLatLng(Double.parseDouble(la), Double.parseDouble(lo));
        if (Build.VERSION.SDK_INT <= 22) {
            this.naviHelper = NaviEventHelper.getInstance(this.getApplicationContext());
            this.naviHelper.init();
        }

        // The engine is obtained with the application context, and this activity stays registered
        // as its listener until onDestroy.
        this.navi = AMapNavi.getInstance(this.getApplicationContext());
        this.navi.addAMapNaviListener(this);
        this.navi.addAMapNaviListener(this.naviHelper);
        AMapNaviViewOptions options = new AMapNaviViewOptions();
        // A tilt of 0 keeps the navigation map flat rather than angled.
        options.setTilt(0);
        this.naviView.setViewOptions(options);
        this.startPoints.add(this.startPoint);
        this.endPoints.add(this.endPoint);
    }

    protected void onDestroy() {
        super.onDestroy();
        this.naviView.onDestroy();
        // Navigation is stopped before the engine is destroyed.
        this.navi.stopNavi();
        this.navi.destroy();
        // only created on API 22 and below
        if (this.naviHelper != null) {
            this.naviHelper.destroy();
        }
    }

    public void onInitNaviFailure() {
    }

    public void onInitNaviSuccess() {
        // 0 is the fallback strategy used if strategyConvert throws.
        int strategy = 0;

        try {
            strategy = this.navi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
            strategy = 0;
        }

        // startPoints is passed as the first argument and endPoints as the second. viaPoints is
        // never assigned, so it is null here.
        this.navi.calculateDriveRoute(this.startPoints, this.endPoints, this.viaPoints, strategy);
    }

    /**
     * The empty callbacks from here on satisfy the two listener interfaces; only init success,
     * route success and cancel act in this class.
     */
    public void onStartNavi(int i) {
    }

    public void onTrafficStatusUpdate() {
    }

    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
    }

    public void onGetNavigationText(int i, String s) {
    }

    public void onEndEmulatorNavi() {
    }

    public void onArriveDestination() {
    }

    public void onCalculateRouteSuccess() {
        // Starts GPS-driven guidance rather than emulated guidance once a route has been
        // calculated.
        this.navi.startNavi(NaviType.GPS);
    }

    /**
     * A failed route calculation is not handled, so no guidance starts.
     */
    public void onCalculateRouteFailure(int i) {
    }

    public void notifyParallelRoad(int i) {
    }

    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
    }

    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
    }

    public void onNaviInfoUpdate(NaviInfo naviinfo) {
    }

    /**
     * Returns false from the back-button callback, doing no back handling of its own.
     */
    public boolean onNaviBackClick() {
        return false;
    }

    public void onNaviMapMode(int i) {
    }

    /**
     * Cancelling navigation from the view closes this screen, which leads to the cleanup in
     * onDestroy.
     */
    public void onNaviCancel() {
        this.finish();
    }

    public void onNaviTurnClick() {
    }

    public void onNextRoadClick() {
    }

    public void onScanViewButtonClick() {
    }

    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {
    }

    public void onNaviSetting() {
    }

    public void onNaviViewLoaded() {
    }

    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    public void onArrivedWayPoint(int i) {
    }

    public void onGpsOpenStatus(boolean b) {
    }

    public void onPlayRing(int i) {
    }

    public void onReCalculateRouteForTrafficJam() {
    }

    public void onReCalculateRouteForYaw() {
    }

    public void onCalculateMultipleRoutesSuccess(int[] ints) {
    }

    public void onLockMap(boolean b) {
    }

    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
    }

    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    public void hideCross() {
    }

    /**
     * Lane information arrives with two byte arrays and is not drawn here.
     */
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes2) {
    }

    public void hideLaneInfo() {
    }
}
