/*
 * Computes a walking route from a start point to a destination passed in the launching intent, and
 * runs turn-by-turn navigation in an AMap navigation view. Setup happens in onCreate, and the
 * engine drives the rest through listener callbacks. When it reports that initialisation
 * succeeded, the destination is converted and a walk route is requested; when that route is ready,
 * navigation starts. Lifecycle events are forwarded to the navigation view, and on API 22 and
 * below a NaviEventHelper also listens to the engine.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import ixlarex.test.com.gps.utils.NaviEventHelper;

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

/**
 * 步行导航计算
 */
public class WalkRouteCalculateActivity extends BaseActivity implements AMapNaviListener,
    AMapNaviViewListener {

  /* 导航View控件 */
  protected AMapNaviView naviView;
  /* 导航引擎 */
  protected AMapNavi naviEngine;
  /* 导航事件监听，仅在 API 22 及以下创建 */
  protected NaviEventHelper naviListener;

  /**
   * These stay as strings from the intent and are parsed with Double.parseDouble only in
   * onInitNaviSuccess, so a missing or non-numeric extra throws there, not here.
   */
  String destLongitude;
  String destLatitude;
  String startLongitude;
  String startLatitude;

  /**
   * Returns true when either the network provider or the GPS provider is enabled; only both being
   * off gives false.
   */
  public static final boolean isLocationEnabled(Context context) {
    LocationManager locationManager = (LocationManager) context
        .getSystemService(Context.LOCATION_SERVICE);
    boolean networkProvider = locationManager
        .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    boolean gpsProvider = locationManager
        .isProviderEnabled(LocationManager.GPS_PROVIDER);
    if (networkProvider || gpsProvider)
      return true;
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mynavi);
    naviView = (AMapNaviView) findViewById(R.id.locationtime);
    // The navigation view needs the activity lifecycle forwarded to it, starting with this
    // onCreate; onPause, onResume and onDestroy below continue the chain.
    naviView.onCreate(savedInstanceState);
    naviView.setAMapNaviViewListener(this);
    naviView.setNaviMode(1);
    // LOLLIPOP_MR1 is API 22, so on API 23 and above naviListener stays null, including when it is
    // registered with the engine below.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
      naviListener = NaviEventHelper.getInstance(getApplicationContext());
      naviListener.init();
    }
    destLongitude = getIntent().getStringExtra("longitude");// 终点经度
    destLatitude = getIntent().getStringExtra("latitude");// 终点纬度
    startLongitude = getIntent().getStringExtra("lo");// 起始经度
    startLatitude = getIntent().getStringExtra("la");// 起始纬度
    // 获取实例
    naviEngine = AMapNavi.getInstance(this);
    // 设置监听
    naviEngine.addAMapNaviListener(this);
    naviEngine.addAMapNaviListener(naviListener);
    // The dialog does not block the rest of setup; what its buttons do is defined in the two
    // listener classes.
    if (!isLocationEnabled(this)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("温馨提示");
      builder.setMessage("请打开GPS");
      builder.setPositiveButton("确定", new WalkRouteLocationSettingsListener(this));
      builder.setNeutralButton("取消", new WalkRouteDismissListener(this));
      builder.show();
    }
  }

  /**
   * 销毁
   */
  @Override
  protected void onDestroy() {
    // Teardown runs in order: the view is destroyed first, then navigation is stopped before the
    // engine is destroyed, and last the helper, if it was created.
    super.onDestroy();
    // 销毁导航视图
    naviView.onDestroy();
    // 停止导航
    naviEngine.stopNavi();
    // 销毁引擎
    naviEngine.destroy();
    if (naviListener != null) {
      naviListener.destroy();
    }
  }

  /**
   * With no body here, an init failure ends the flow and no route is requested.
   */
  @Override
  public void onInitNaviFailure() {
  }

  /**
   * 初始化成功
   */
  @Override
  public void onInitNaviSuccess() {
    // LatLng takes latitude first. Only the destination is converted from GPS coordinates into the
    // map SDK's coordinate system; the start point goes to the engine as given.
    LatLng sourceLatLng = new LatLng(Double.parseDouble(destLatitude), Double.parseDouble(destLongitude));
    CoordinateConverter converter = new CoordinateConverter(this);
    // CoordType.GPS 待转换坐标类型
    converter.from(CoordinateConverter.CoordType.GPS);
    // sourceLatLng待转换坐标点 LatLng类型
    converter.coord(sourceLatLng);
    LatLng cellEncrypt = converter.convert();

    NaviLatLng startPoint = new NaviLatLng(Double.parseDouble(startLatitude), Double.parseDouble(startLongitude));
    NaviLatLng endPoint = new NaviLatLng(cellEncrypt.latitude, cellEncrypt.longitude);
    // The result arrives asynchronously through onCalculateRouteSuccess or
    // onCalculateRouteFailure.
    naviEngine.calculateWalkRoute(startPoint, endPoint);
  }

  /**
   * 路线计算失败
   */
  @Override
  public void onCalculateRouteFailure(int arg0) {
  }

  /**
   * 路线计算成功
   */
  @Override
  public void onCalculateRouteSuccess() {
    // This is the last step of the chain onInitNaviSuccess, calculateWalkRoute,
    // onCalculateRouteSuccess: navigation begins along the route just computed.
    naviEngine.startNavi(1);
  }

  /**
   * 模拟导航结束
   */
  @Override
  public void onEndEmulatorNavi() {
  }

  /**
   * 获得导航的播报文字
   */
  @Override
  public void onGetNavigationText(int type, String text) {

  }

  @Override
  public void onGpsOpenStatus(boolean enabled) {

  }

  @Override
  public void onLocationChange(AMapNaviLocation location) {
  }

  @Override
  public void onNaviInfoUpdate(NaviInfo naviinfo) {
  }

  /**
   * 地图锁住回调
   */
  @Override
  public void onLockMap(boolean isLock) {
  }

  /**
   * 返回按钮点击回调
   */
  @Override
  public boolean onNaviBackClick() {
    return false;
  }

  /**
   * 点击取消导航
   */
  @Override
  public void onNaviCancel() {
    // Cancelling from the view closes the activity, which leads to onDestroy and the engine
    // teardown.
    finish();
  }

  /**
   * 导航设置点击回调
   */
  @Override
  public void onNaviSetting() {
  }

  /**
   * 当导航转向点击
   */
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
  public void onCalculateMultipleRoutesSuccess(int[] ints) {

  }

  /**
   * 导航视图加载完毕
   */
  @Override
  public void onNaviViewLoaded() {
  }

  /**
   * 暂停
   */
  @Override
  protected void onPause() {
    super.onPause();
    naviView.onPause();
    // The helper exists only on API 22 and below, hence the null check.
    if (naviListener != null) {
      naviListener.stop();
    }
  }

  /**
   * 播放提示音回调
   */
  @Override
  public void onPlayRing(int arg0) {
  }

  /**
   * 交通状态改变
   */
  @Override
  public void onTrafficStatusUpdate() {
  }

  /**
   * 恢复
   */
  @Override
  protected void onResume() {
    super.onResume();
    naviView.onResume();
  }

  /**
   * 启动导航成功回调
   */
  @Override
  public void onStartNavi(int type) {
  }

  @Override
  public void onReCalculateRouteForYaw() {
  }

  @Override
  public void onReCalculateRouteForTrafficJam() {
  }

  @Override
  public void onArrivedWayPoint(int arg0) {
  }

  /**
   * 导航到达目的地时回调
   */
  @Override
  public void onArriveDestination() {

  }

  /**
   * This and the callbacks below are required by the two listener interfaces and have empty
   * bodies, so those events change nothing here.
   */
  @Override
  public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

  }

  @Override
  public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

  }

  @Override
  public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {

  }

  @Override
  public void onNaviMapMode(int i) {

  }

  @Override
  public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

  }

  @Override
  public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

  }

  @Override
  public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfo) {

  }

  @Override
  public void showCross(AMapNaviCross aMapNaviCross) {

  }

  @Override
  public void hideCross() {

  }

  @Override
  public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

  }

  @Override
  public void hideLaneInfo() {

  }

  @Override
  public void notifyParallelRoad(int i) {

  }

  @Override
  public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

  }

  @Override
  public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

  }
}
