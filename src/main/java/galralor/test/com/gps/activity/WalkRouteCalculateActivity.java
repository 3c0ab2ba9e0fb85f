/*
 * Walking navigation from a caller-supplied start point to a phone's reported position, using the
 * AMap navigation SDK. onCreate reads four coordinate strings from the intent, sets up the navi
 * view, registers this activity as navigation listener and offers to open location settings if no
 * provider is on. The SDK then drives the flow: onInitNaviSuccess converts the destination and
 * requests a walking route, and onCalculateRouteSuccess starts navigation. The view's lifecycle
 * calls are forwarded from the activity's, and most listener callbacks are left empty.
 */
package galralor.test.com.gps.activity;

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

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.AppManager;

/**
 * 步行导航
 */
public class WalkRouteCalculateActivity extends BaseActivity implements AMapNaviListener,
        AMapNaviViewListener {

    /**
     * Destination latitude and longitude as strings from the "latitude" and "longitude" extras;
     * parsed only in onInitNaviSuccess.
     */
    String latitude;
    String longitude;
    /**
     * Start position from the "lo" and "la" extras, used without coordinate conversion.
     */
    String startLongitude;
    String startLatitude;
    protected AMapNaviView naviView;
    protected AMapNavi navi;
    /**
     * Stays null on API levels above 22, which is why onPause and onDestroy check it before use.
     */
    protected AppManager naviHelper;

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(
            AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    /**
     * 检测GPS或网络定位是否开启
     */
    public static final boolean isGpsOrNetworkEnabled(Context ctx) {
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsOn = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkOn = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsOn || networkOn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navicustom);

        naviView = (AMapNaviView)findViewById(R.id.customnavimap);
        // The map view needs the saved state and its lifecycle calls forwarded, matched here and
        // in onResume, onPause and onDestroy.
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
        naviView.setNaviMode(1);

        if(Build.VERSION.SDK_INT <= 22){
            naviHelper = AppManager.getInstance(this.getApplicationContext());
            naviHelper.init();
        }

        // 获取电话位置
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");

        // 当前位置
        startLongitude = getIntent().getStringExtra("lo");
        startLatitude = getIntent().getStringExtra("la");

        navi = AMapNavi.getInstance(this);
        navi.addAMapNaviListener(this);
        navi.addAMapNaviListener(naviHelper);

        // Navigation setup continues regardless; the dialog only offers the settings screen or
        // dismissal.
        if(!isGpsOrNetworkEnabled(this)){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("温馨提示");
            dialog.setMessage("请打开GPS");
            dialog.setPositiveButton("确定", new LocationSettingsClickListener(this));
            dialog.setNeutralButton("取消",new DismissDialogListener2(this));
            dialog.show();
        }
    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    /**
     * Stops navigation before destroying the shared AMapNavi instance, then releases the helper if
     * one was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        naviView.onDestroy();
        navi.stopNavi();
        navi.destroy();
        if (naviHelper != null) {
            naviHelper.destroy();
        }
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {
        // Double.parseDouble throws if an extra is absent or not numeric, so the caller must
        // supply all four values.
        LatLng phoneLocation = new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude));

        CoordinateConverter converter  = new CoordinateConverter(this);
        // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(phoneLocation);
        // 执行转换操作
        LatLng desLatLng = converter.convert();

        // Argument order is latitude then longitude for both points, the reverse of the extras'
        // naming order "lo"/"la".
        navi.calculateWalkRoute(new NaviLatLng(Double.parseDouble(startLatitude),Double.parseDouble(startLongitude)), new NaviLatLng(desLatLng.latitude, desLatLng.longitude));
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int wayID) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    /**
     * 路径规划成功
     */
    @Override
    public void onCalculateRouteSuccess() {
        // Reached only after calculateWalkRoute succeeds; a failed calculation goes to the empty
        // onCalculateRouteFailure and navigation never starts.
        navi.startNavi(1);
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    /**
     * Cancelling navigation in the view closes the activity, which in turn stops and destroys
     * navigation in onDestroy.
     */
    @Override
    public void onNaviCancel() {
        this.finish();
    }

    @Override
    public void onNaviMapMode(int i) {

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

    /**
     * The helper is paused only when it exists, i.e. on API 22 and below.
     */
    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();

        if (naviHelper != null) {
            naviHelper.pause();
        }
    }

    /**
     * Resumes only the map view; the helper paused in onPause gets no matching resume call here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();

    }

    @Override
    public void onNaviSetting() {

    }

}
