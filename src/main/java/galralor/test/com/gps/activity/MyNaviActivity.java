/*
 * Shows a vehicle's last known position on an AMap map and lets the user act on it: route from the
 * car or a searched place to a destination, replay a track with a seek bar, and post remote power
 * and arming instructions to the server. onCreate starts city-level location updates and calls
 * readIntentExtras. That method reads the car position and signal type from the launching intent,
 * binds the views, starts a 5-second timer task and ends in initMap. initMap places the car
 * marker, sends the route and status requests and registers the broadcast receiver that onDestroy
 * unregisters. Server replies, one-shot location fixes, broadcasts and dialog clicks go to
 * separate helper objects built with this activity.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.AppManager;
import galralor.test.com.gps.utils.DataManager;
import galralor.test.com.gps.utils.PoiListDialog;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

/**
 * One instance takes every callback, since it is its own click, seek-bar, location, marker-click,
 * map location-source, navigation and POI-search listener. Of the navigation callbacks, only route
 * success and route failure do anything.
 */
public class MyNaviActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, AMapLocationListener, AMap.OnMarkerClickListener, LocationSource, AMapNaviListener, PoiSearch.OnPoiSearchListener {

    /**
     * Static, so all instances share it, and each run of readIntentExtras overwrites it with the
     * intent's "time" extra.
     */
    public static String recordTime;
    String startAddress;
    String endAddress;
    String timeText;
    String speedText;
    /**
     * readIntentExtras sets both to read GPS coordinates. initMap reuses coordConverter by giving
     * it one point with coord() and then calling convert().
     */
    CoordinateConverter coordConverter;
    CoordinateConverter routeConverter;
    String regionName;
    boolean isPoiSearched;
    String pendingLabel;
    boolean navi;
    Timer mTimer;
    private PoiSearch.Query query;
    private UiSettings mUiSettings;
    private ImageView back;
    private ImageView trackBtn;
    ImageView remoteflameOut;
    private RelativeLayout relative, relative1;
    private CityLocationListener locationUpdateListener;
    private LinearLayout popWindow;
    private ProgressDialog locationDialog;
    private LocationManagerProxy aMapLocationManager;
    private LocationSource.OnLocationChangedListener mOnLocationChangedListener;
    private LocationManagerProxy mLocationManagerProxy;
    private TextView playButton;
    private TextView mapTime;
    String districtPhoneNumber;
    String gpsstart_latitude, gpsstart_longitude;
    /**
     * Picks the instruction that buildInstructParams sends: 5 sends "08" and 9 sends "07". The
     * flame-out button sets 5 itself when MyApplication.powerOn is false.
     */
    int instructCode;
    String alarm, countState;
    boolean voicePrompt;
    String soundSelection;
    AMap aMap;
    private com.amap.api.maps.MapView mapView;
    private Button searchBtn;
    private TextView historyRoute;
    private TextView sales;
    TextView speedView, stateText, mileageText;
    TextView locationTime;
    private ImageView navigate;
    EditText endPoint;
    private TextView tvTime;
    private SeekBar seekbar;
    private Marker carMarker;
    Marker startMarker, lookMarker, trackMarker, pointMarker;
    private Runnable runnable;
    private View popView;
    PopupWindow popupWindow;
    private TextView silentMode;
    private TextView newAddress;
    ImageView signalIcon;
    private ImageView refresh;
    Polyline routeLine;
    double lastDistance;
    LatLng currentLatLng;
    Timer navTimer;
    /**
     * longitude and latitude hold the car position read from the intent, and 0 means none was
     * passed. endlatitude and endlongitude are read as the destination by navigation and by the
     * new-address button.
     */
    double longitude = 0, latitude = 0, endlongitude = 0, endlatitude = 0, enlatitude = 0, enlongitude = 0;
    // The car or the chosen place, as last handed to startNavigation; the in-app route screens get it.
    double routeLatitude, routeLongitude;
    String pendingName;
    String pendingValue;
    String serialNumber;
    String localState;

    private final String tag = "MyNaviActivity";
    private ProgressDialog progressDialog = null;
    LatLonPoint searchPoint = null;
    /**
     * One-shot flag. locateMe() sets it, and the next location fix moves the camera to the user
     * and clears it.
     */
    private boolean locateMe = false;
    ArrayList<NaviLatLng> routePoints = new ArrayList<>();
    private ArrayList<NaviLatLng> poiList = new ArrayList<>();
    NaviLatLng startPoint = new NaviLatLng();
    /**
     * City that POI searches are limited to. It starts as "010", and each location fix that
     * reaches onLocationChanged replaces it with that fix's city code.
     */
    private String cityCode = "010";
    private List<ArrayList> mapList = new ArrayList<ArrayList>();
    private List<Double> historyDisList = new ArrayList<Double>();
    private List<String> addressList = new ArrayList<String>();
    private List<Double> speedList = new ArrayList<Double>();
    private Handler handler = new Handler();
    private ArrayList<LatLng> latlngList = new ArrayList<>();
    private ArrayList<LatLng> carlatlngList = new ArrayList<>();
    private ArrayList<String> timeList = new ArrayList<>();
    /**
     * Stays true until the first fix seen by onLocationChanged, which zooms the map to 16 once and
     * clears it.
     */
    private boolean firstfix = true;
    int playIndex = 0;
    private DataManager dataManager = null;
    int zoomLevel = 0;
    boolean isFlag = true, visible = true, gpsSignal = true, enable = true;
    final List<LatLng> latLngs = new ArrayList<>();
    ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
    int zoomIndex = 0;
    int num_history = 0;
    double lastLongitude = 0, lastLatitude = 0, endDistance = 0, startDistance = 0;
    double lastSpeed = 0;
    Handler dataHandler = new NaviMessageHandler(this);
    private AMapLocationListener aMapNalELocationListener = new NaviLocationListener(this);
    private final BroadcastReceiver myBroadCast = new NaviBroadcastReceiver(this);

    /**
     * Fills seven positional slots, %1$s to %7$s, in argument order to build an AMap-app route
     * URI; dev, m and t are fixed.
     */
    public static String buildAmapUri(String sourceApplication, String slat, String slon, String sname,
                                      String dlat, String dlon, String dname) {
        return String.format("androidamap://route?sourceApplication=%1$s&slat=%2$s&slon=%3$s&sname=%4$s&dlat=%5$s&dlon=%6$s&dname=%7$s&dev=0&m=0&t=2", sourceApplication, slat, slon, sname, dlat, dlon, dname);
    }

    /**
     * Builds a Baidu web driving-direction URL: each end is given as latlng plus a name, the
     * region is the city and the output is html. The eight arguments fill %1$s to %8$s in order.
     */
    public static String buildBaiduUrl(String slat, String slon, String sname,
                                       String dlat, String dlon, String dname, String city, String src) {
        return String.format("http://api.map.baidu.com/direction?origin=latlng:%1$s,%2$s|name:%3$s&destination=latlng:%4$s,%5$s|name:%6$s&mode=driving&region=%7$s&output=html&src=%8$s", slat, slon, sname, dlat, dlon, dname, city, src);
    }

    /**
     * Only the first point is converted from GPS to map coordinates; the second is taken as
     * already converted. The straight-line distance is in metres. Under 100 m the user only gets a
     * toast; otherwise navigation starts from the raw first point to the second. For example, a
     * car 80 m from the destination gets the toast and no route. The distance is returned in both
     * cases.
     */
    private double calculateDistance(double longitude1, double latitude1, double longitude2, double latitude2) {

        Log.i("MyNaviActivity", "两点距离的经纬度" + longitude1 + "  " + latitude1 + "    " + longitude2 + "  " + latitude2);

        LatLng frm = new LatLng(latitude1, longitude1);
        CoordinateConverter converter = new CoordinateConverter(this);
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(frm);
        LatLng desLatLng = converter.convert();
        LatLng to = new LatLng(latitude2, longitude2);
        float distance = AMapUtils.calculateLineDistance( desLatLng, to);
        Log.i("MyNaviActivity", "两点距离" + distance);
        if (distance < 100) {
            ToastUtils.show(this, "距离太近");
        } else {
            startNavigation(latitude1, longitude1, "起点", latitude2, longitude2, "终点");
        }
        return distance;
    }

    private void startNavigation(double slatitude, double slongitude, String sname, double elatidude, double elongitude, String ename) {
        // A route screen closed before destroys the shared navigator and its listeners; this map
        // listens again, so the route asked for now opens its preview.
        AMapNavi.getInstance(this).addAMapNaviListener(this);
        routeLatitude = slatitude;
        routeLongitude = slongitude;
        // Branch when the AMap app is found: convert the start from GPS, build the app URI and
        // send a VIEW intent limited to that package. An exception from the conversion or from
        // startActivity is only printed, so the user sees nothing.
        if (isAMapAppInstalled()) {
            try {
                LatLng frm = new LatLng(slatitude, slongitude);
                CoordinateConverter converter = new CoordinateConverter(this);
                converter.from(CoordinateConverter.CoordType.GPS);
                converter.coord(frm);
                LatLng desLatLng = converter.convert();
                if (desLatLng != null) {
                    if (desLatLng != null) {
                        String latitude = desLatLng.latitude + "";
                        String longitude = desLatLng.longitude + "";
                        String url = buildAmapUri("保镖", elatidude + "", elongitude + "", sname, latitude, longitude, ename);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setPackage("com.autonavi.minimap");
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        startActivity(intent);

                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isBaiduAppInstalled()) {
            LatLng frm = new LatLng(slatitude, slongitude);
            CoordinateConverter converter = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(frm);
            LatLng desLatLng = converter.convert();

            // GCJ-02 to BD-09
            double x = desLatLng.longitude, y = desLatLng.latitude;
            // Each point is turned into polar form. Its radius and its angle each get a small term
            // that depends on the other coordinate, and the point is turned back. Then 0.0065 is
            // added to longitude and 0.006 to latitude.
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
            slongitude = z * Math.cos(theta) + 0.0065;
            slatitude = z * Math.sin(theta) + 0.006;

            double xx = elongitude, yy = elatidude;

            double zz = Math.sqrt(xx * xx + yy * yy) + 0.00002 * Math.sin(yy * 52.35987755982988);
            double thetaa = Math.atan2(yy, xx) + 0.000003 * Math.cos(xx * 52.35987755982988);
            elongitude = zz * Math.cos(thetaa) + 0.0065;
            elatidude = zz * Math.sin(thetaa) + 0.006;

            // regionName fills the URL's region parameter.
            failedStartLocalMap(elatidude, elongitude, "起点", slatitude, slongitude, "终点", regionName);

        } else {
            // Neither map app: the in-app screen is chosen by the straight-line distance between
            // the converted start and the end.
            LatLng frm = new LatLng(slatitude, slongitude);
            CoordinateConverter converter = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(frm);
            LatLng desLatLng = converter.convert();
            float distance = AMapUtils.calculateLineDistance(desLatLng, new LatLng(elatidude, elongitude));
            // Strictly between 100 m and 5000 m the user picks driving or walking in the popup.
            // The popup needs initPopupWindow to have run, and both callers in this class run it
            // first. At 100 m or less, or 5000 m or more, the single-route screen opens. For
            // example, 3000 m shows the popup and 8000 m opens the route screen.
            if (100 < distance && distance < 5000) {
                showPopup();
            } else {
                // The extras are strings built from routeLatitude and routeLongitude and from the
                // endlatitude and endlongitude fields, not from the end parameters.
                Intent intent = new Intent(MyNaviActivity.this, SingleRouteCalculateActivity.class);
                intent.putExtra("longitude", routeLongitude + "");
                intent.putExtra("latitude", routeLatitude + "");
                intent.putExtra("lo", endlongitude + "");
                intent.putExtra("la", endlatitude + "");
                startActivity(intent);
            }
        }
    }

    /**
     * Opens the Baidu web URL with a plain ACTION_VIEW intent, so whatever app handles the http
     * link shows it.
     */
    private void failedStartLocalMap(double slatitude, double slongitude, String sname, double elatidude, double elongitude, String ename, String city) {
        Uri uri = Uri.parse(buildBaiduUrl(slatitude + "", slongitude + "", sname, elatidude + "", elongitude + "", ename, city, "保镖"));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Does nothing when the map or the update is null. Any exception from moveCamera is printed
     * and swallowed, so callers never see camera errors.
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

    /**
     * Counts an app as installed when a directory named after its package exists under /data/data.
     * The package manager is not asked.
     */
    private static boolean isAppInstalled(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    public static boolean isAMapAppInstalled() {
        return isAppInstalled("com.autonavi.minimap");
    }

    public static boolean isBaiduAppInstalled() {
        return isAppInstalled("com.baidu.BaiduMap");
    }

    /**
     * Makes target the only entry in poiList and asks for network fixes with a -1 interval,
     * delivered to aMapNalELocationListener, while a cancelable location spinner shows;
     * hideLocatingDialog closes it. This shares aMapLocationManager with activate and deactivate,
     * so a later deactivate destroys this manager as well.
     */
    public void requestLocation(LatLonPoint target) {
        poiList.clear();
        poiList.add(new NaviLatLng(target.getLatitude(), target.getLongitude()));
        if (aMapLocationManager == null) {
            aMapLocationManager = LocationManagerProxy.getInstance(this);
        }
        // single location request
        aMapLocationManager.requestLocationData(
                LocationProviderProxy.AMapNetwork, -1, 15, aMapNalELocationListener);
        showLocationProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_navi);
        // Listens for route results. onDestroy removes this listener and then destroys the shared
        // navigator.
        AMapNavi.getInstance(this).addAMapNaviListener(this);
        locationUpdateListener = new CityLocationListener(this);
        mLocationManagerProxy = LocationManagerProxy.getInstance(this);
        // Network fixes arrive every 5000 ms or every 10 m of movement and go to
        // CityLocationListener. onDestroy removes them and destroys the proxy.
        mLocationManagerProxy.requestLocationUpdates(LocationProviderProxy.AMapNetwork, 5000, 10, locationUpdateListener);
        mapView = (MapView) findViewById(R.id.my_navi_route_map);
        mapView.onCreate(savedInstanceState);
        mapView.setOnClickListener(this);
        soundSelection = PreferenceStore.getInstance().getString("Soundselection", "");
        // Must come after mapView.onCreate: readIntentExtras ends in initMap, and initMap calls
        // mapView.getMap.
        readIntentExtras();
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
        // Also releases aMapLocationManager and drops the map's location listener. Fixes for the
        // map stop until activate is called again and builds a new manager.
        deactivate();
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
        AMapNavi.getInstance(this).removeAMapNaviListener(this);
        AMapNavi.getInstance(this).destroy();
        AppManager.getInstance(this).stop();
        AppManager.getInstance(this).destroy();
        mLocationManagerProxy.removeUpdates(locationUpdateListener);
        mLocationManagerProxy.destory();
        if (dataManager != null) {
            dataManager.release();
            dataManager = null;
        }
        if (navTimer != null) {
            navTimer.cancel();
            navTimer = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Matches the registerReceiver call at the end of initMap.
        unregisterReceiver(myBroadCast);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Empties the history distance list each time the screen is no longer visible.
        historyDisList.clear();
    }

    /**
     * Closes the search spinner and marks that a search has answered, then acts on the result
     * code. Code 1000 with at least one POI shows the pick list, and 1000 with none shows
     * no_result. Code 27 shows the network message, 32 the key message, and any other code is
     * appended to error_other.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        hideWaitDialog();
        isPoiSearched = true;
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null && result.getPois() != null && result.getPois().size() > 0) {// 搜索poi的结果
                // When the result's query differs from the current query field, it belongs to an
                // earlier search and is dropped without a message.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    ArrayList<PoiItem> poiItems = result.getPois();
                    PoiListDialog _placeDialog = new PoiListDialog(this,
                            poiItems);
                    _placeDialog.setTitle(getString(R.string.poi_place_title));
                    _placeDialog.show();
                    // PoiSelectListener gets the user's choice from the list.
                    _placeDialog.setOnPoiSelectedListener(new PoiSelectListener(this));
                }
            } else {
                ToastUtils.show(MyNaviActivity.this,
                        R.string.no_result);
            }
        } else if (rcode == 27) {
            ToastUtils.show(MyNaviActivity.this,
                    R.string.error_network);
        } else if (rcode == 32) {
            ToastUtils.show(MyNaviActivity.this,
                    R.string.error_key);
        } else {
            ToastUtils.show(MyNaviActivity.this, getString(R.string.error_other) + rcode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem arg0, int arg1) {
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mOnLocationChangedListener = onLocationChangedListener;
        Log.e("MyNaviActivity", "定个位");
        if (aMapLocationManager == null) {
            aMapLocationManager = com.amap.api.location.LocationManagerProxy.getInstance(this);
            aMapLocationManager.requestLocationData(LocationProviderProxy.AMapNetwork, 2000, 10, this);
        }
    }

    @Override
    public void deactivate() {
        mOnLocationChangedListener = null;
        if (aMapLocationManager != null) {
            aMapLocationManager.removeUpdates(this);
            aMapLocationManager.destroy();
        }
        aMapLocationManager = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        if (mOnLocationChangedListener != null) {
            mOnLocationChangedListener.onLocationChanged(aLocation);
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.userposition));
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
            aMap.setMyLocationStyle(myLocationStyle);
            Log.e("MyNaviActivity", "aLocation" + aLocation);
            cityCode = aLocation.getCityCode();
            if (firstfix) {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                firstfix = false;
            }
            if (locateMe) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aLocation.getLatitude(), aLocation.getLongitude())));
                Log.e("MyNaviActivity", "定个位");
                locateMe = false;
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    /**
     * Removes every marker and line from the map, including the car marker. It resets the location
     * icon and turns the location layer back on, which makes the map call activate, then sets
     * locateMe so the next fix centres the camera on the user.
     */
    private void locateMe() {
        aMap.clear();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.userposition));
        aMap.setMyLocationStyle(myLocationStyle);
        setUpMap();
        locateMe = true;
    }

    @Override
    public void onGetNavigationText(int type, String s) {

    }


    void Toast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onArrivedWayPoint(int wayID) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    // 位置变化回调函数
    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void showCross(AMapNaviCross amapnavicross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] alaneinfo, byte[] abyte0, byte[] abyte1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    /**
     * REORDER_TO_FRONT brings an existing NaviRouteActivity forward instead of stacking another
     * one on top.
     */
    @Override
    public void onCalculateRouteSuccess() {
        Log.i(tag, "收到规划成功");
        Intent intent = new Intent(MyNaviActivity.this, NaviRouteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void onCalculateRouteFailure(int i) {
        // The failure code is not used; every failure shows the same message.
        Toast(getString(R.string.navi_route_failed));
    }


    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {

    }


    @Override
    public void notifyParallelRoad(int i) {
    }


    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 1.0 is fully opaque. showPopup uses 0.4 to dim the screen behind the popup.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams wlBackground = getWindow().getAttributes();
        wlBackground.alpha = alpha;
        getWindow().setAttributes(wlBackground);
    }

    /**
     * Session values come from MyApplication's static fields. Any instructCode other than 5 or 9
     * leaves out the instruct parameter, and the request is sent without it.
     */
    public RequestParams buildInstructParams() {
        RequestParams para = new RequestParams();
        para.put("memberId", MyApplication.memberId);
        para.put("imei", MyApplication.imei);
        para.put("start", "TRVBP04");
        para.put("sessionId", MyApplication.sessionId);

        if (instructCode == 5) {
            para.put("instruct", "08");
            System.out.println("instruct恢复电路");
        } else if (instructCode == 9) {
            para.put("instruct", "07");
            System.out.println("instruct断电");
        }
        System.out.println(MyApplication.imei + "  " + MyApplication.memberId + "  " + instructCode);
        return para;
    }

    void sendInstruct() {
        AsyncHttpClient client = new AsyncHttpClient();
        // SerialNumberCallback handles the server's reply.
        client.post(ApiUrls.instructMainUrl, buildInstructParams(), new SerialNumberCallback(this));
    }

    public RequestParams buildSessionParams() {
        RequestParams para = new RequestParams();
        para.put("memberId", MyApplication.memberId);
        para.put("imei", MyApplication.imei);
        para.put("sessionId", MyApplication.sessionId);
        return para;
    }

    /**
     * Posts the session parameters to the route URL, and TrackCallback handles the reply. initMap
     * shows the spinner before calling this.
     */
    void queryRouteData() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.getRouteUrl, buildSessionParams(), new TrackCallback(this));
    }

    /**
     * Each call inflates a new view and a new popup, and showPopup wires up the newest pair. The
     * popup takes no focus, and touches outside it do not close it.
     */
    void initPopupWindow() {
        popView = getLayoutInflater().inflate(R.layout.takephoto, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupDismissListener3(this));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * initPopupWindow must run first, because popView and popupWindow are null until then. This
     * dims the window and wires the cancel, driving and walking options before showing the popup
     * over the popwindows layout.
     */
    void showPopup() {
        setWindowAlpha(0.4f);
        ((TextView) popView.findViewById(R.id.cannel)).setOnClickListener(new PopupCloseClickListener2(this));
        TextView tv1 = (TextView) popView.findViewById(R.id.takephoto);
        tv1.setText("驾车导航");
        tv1.setOnClickListener(new SingleRouteClickListener(this));
        TextView tv2 = (TextView) popView.findViewById(R.id.choosephoto);
        tv2.setText("步行导航");
        tv2.setOnClickListener(new WalkRouteClickListener(this));
        int versionCode = Build.VERSION.SDK_INT;
        // On API level 24 the popup goes at a fixed offset of 1200 from the bottom; on every other
        // level it sits bottom-left at 0,0.
        if (versionCode != 24) {
            int[] location = new int[2];
            popView.getLocationOnScreen(location);
            popupWindow.showAtLocation(popWindow, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        } else {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();

            int[] location = new int[2];
            popView.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];

            popupWindow.showAtLocation(popWindow, Gravity.BOTTOM, x, 1200);

        }
        // The animation style is set after the popup is shown, and update() applies it to the
        // window already on screen.
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popupWindow.update();
    }

    /**
     * Every call builds the same arming request: start TRVBP08 with instruct "1" and the session
     * values.
     */
    public RequestParams buildSettingParams() {
        RequestParams para = new RequestParams();
        para.put("memberId", MyApplication.memberId);
        para.put("imei", MyApplication.imei);
        para.put("start", "TRVBP08");
        para.put("sessionId", MyApplication.sessionId);
        para.put("instruct", "1");
        System.out.println("instruct设防");
        System.out.println(MyApplication.imei + "  " + MyApplication.memberId + "  ");
        return para;
    }

    /**
     * Runs at the end of initMap and when refresh is tapped. InstructCallback handles the reply.
     */
    void queryStatus() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.instructMainUrl, buildSettingParams(), new InstructCallback(this));

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficfacilityinfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] arg0) {

    }

    /**
     * Besides reading the extras, this binds every view, shows the signal and offline dialogs,
     * starts the timer and finally builds the map. onCreate calls it once, after mapView.onCreate.
     */
    private void readIntentExtras() {
        voicePrompt = PreferenceStore.getInstance().getBoolean("voice_prompt", true);
        // A missing number extra reads as 0.0, and a missing "mynavi" reads as true.
        latitude = getIntent().getDoubleExtra("latitude", 0.0);
        longitude = getIntent().getDoubleExtra("longitude", 0.0);
        enlatitude = getIntent().getDoubleExtra("la", 0.0);
        enlongitude = getIntent().getDoubleExtra("lo", 0.0);
        recordTime = getIntent().getStringExtra("time");
        localState = getIntent().getStringExtra("localState");
        navi = getIntent().getBooleanExtra("mynavi", true);
        gpsstart_latitude = getIntent().getStringExtra("localStatelatitude");
        gpsstart_longitude = getIntent().getStringExtra("localStatelongitude");
        dataManager = DataManager.getInstance(this);

        Log.i(tag, "latitude  " + latitude + "   longitude   " + longitude + "   desLatLng : ");
        locationTime = (TextView) findViewById(R.id.locationtime);
        // Drops the first five characters of the time text. A shorter string throws, and the
        // exception is only printed, so the label stays as the layout set it.
        try {
            if (recordTime != null && !recordTime.equals("null")) {
                locationTime.setText("" + recordTime.substring(5));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchBtn = (Button) findViewById(R.id.my_navi_btn_search);
        endPoint = (EditText) findViewById(R.id.my_navi_end_point);
        back = (ImageView) findViewById(R.id.my_navi_back);
        trackBtn = (ImageView) findViewById(R.id.track);
        remoteflameOut = (ImageView) findViewById(R.id.remote_flameout);
        remoteflameOut.setOnClickListener(this);
        relative = (RelativeLayout) findViewById(R.id.relative);
        relative1 = (RelativeLayout) findViewById(R.id.relative1);
        historyRoute = (TextView) findViewById(R.id.historical_route_btn);
        navigate = (ImageView) findViewById(R.id.navigate_btn);
        sales = (TextView) findViewById(R.id.sales_network_btn);
        popWindow = (LinearLayout) findViewById(R.id.popwindows);
        silentMode = (TextView) findViewById(R.id.text_arrow_top);
        newAddress = (TextView) findViewById(R.id.new_address);
        playButton = (TextView) findViewById(R.id.map_determine);
        speedView = (TextView) findViewById(R.id.now_speed);
        stateText = (TextView) findViewById(R.id.now_state);
        mileageText = (TextView) findViewById(R.id.mileage);
        signalIcon = (ImageView) findViewById(R.id.gps);
        refresh = (ImageView) findViewById(R.id.refresh);
        refresh.setOnClickListener(this);

        // navi false means the car is offline. That case gets only this notice and never the
        // base-station warning below.
        if (!navi) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("温馨提示");
            alert.setMessage("车辆已离线，仅支持查看历史轨迹！");
            alert.setPositiveButton("知道了", new NaviDialogClickListener(this));
            alert.show();
        }

        // A null or "null" state hides the signal icon. "gprs" and "station" each show their own
        // icon. Any other value leaves the icon as the layout set it.
        if (localState != null && !localState.equals("null")) {
            if (localState != null && localState.equals("gprs")) {
                signalIcon.setVisibility(View.VISIBLE);
                signalIcon.setImageResource(R.mipmap.image_gps);
            } else if (localState != null && localState.equals("station")) {
                signalIcon.setVisibility(View.VISIBLE);
                signalIcon.setImageResource(R.mipmap.image_jizhan);
                if (navi) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    alert.setTitle("温馨提示");
                    alert.setMessage("当前信号不稳定，已切换到基站定位，定位偏差可能比较大！");
                    alert.setPositiveButton("知道了", new PoliceDialogClickListener(this));
                    alert.show();
                }
            }
        } else {
            signalIcon.setVisibility(View.GONE);
        }
        mapTime = (TextView) findViewById(R.id.map_time);
        // tvTime and mapTime are the same view, so setting either changes the same text.
        tvTime = mapTime;

        silentMode.setOnClickListener(this);
        playButton.setOnClickListener(this);
        relative.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        historyRoute.setOnClickListener(this);
        navigate.setOnClickListener(this);
        sales.setOnClickListener(this);
        newAddress.setOnClickListener(this);
        trackBtn.setOnClickListener(this);
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        seekbar.setOnSeekBarChangeListener(this);

        coordConverter = new CoordinateConverter(this);
        routeConverter = new CoordinateConverter(this);
        coordConverter.from(CoordinateConverter.CoordType.GPS);
        routeConverter.from(CoordinateConverter.CoordType.GPS);
        // The null check keeps a second timer from starting. ActiveCheckTask runs at once and then
        // every 5000 ms until onDestroy cancels it.
        if (mTimer == null) {

            mTimer = new Timer();
            mTimer.schedule(new ActiveCheckTask(this), 0, 5000);
        }
        initMap();
    }

    private void setUpMap() {
        aMap.setLocationSource(this);// 设置定位监听
        // Turning on the location layer makes the map call activate with its listener.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    private void initMap() {
        aMap = mapView.getMap();
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setZoomPosition(2);
        // Opens at zoom 11. The car branches below move the camera to zoom 16.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(11));

        setVolumeControlStream(AudioManager.STREAM_MUSIC);    //设置媒体音监听
        aMap.clear();
        // String.valueOf(0.0) is "0.0", so this branch runs when the intent carried no latitude,
        // or exactly 0. The map then shows the user's own location, enable is cleared, and no
        // route is requested.
        if (String.valueOf(latitude).equals("0.0")) {
            setUpMap();
            enable = false;
        } else {
            // Base-station fixes take their position from the localStatelatitude and
            // localStatelongitude string extras, not from the numeric ones.
            if (localState != null && localState.equals("station")) {
                System.out.println("定位基站定位" + gpsstart_latitude + "  " + gpsstart_longitude);
                LatLng Convetrlatlng = new LatLng(Double.parseDouble(gpsstart_latitude), Double.parseDouble(gpsstart_longitude));
                coordConverter.coord(Convetrlatlng);
                LatLng dest = coordConverter.convert();
                // Zoom 16, tilt 30 and bearing 0, centred on the converted car position.
                CameraPosition cameraPosition = new CameraPosition(dest, 16, 30, 0);
                moveCameraSafely(CameraUpdateFactory.newCameraPosition(cameraPosition));
                lookMarker = aMap.addMarker(new MarkerOptions().position(dest).icon(BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));
                currentLatLng = dest;
            } else {
                LatLng frm = new LatLng(latitude, longitude);
                coordConverter.coord(frm);
                LatLng desLatLng = coordConverter.convert();
                CameraPosition cameraPosition = new CameraPosition(desLatLng, 16, 30, 0);

                moveCameraSafely(CameraUpdateFactory.newCameraPosition(cameraPosition));
                lookMarker = aMap.addMarker(new MarkerOptions().position(desLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.lookcar)));
                this.currentLatLng = desLatLng;
                System.out.println("定位GPS定位");
            }
            // The spinner stays up until hideWaitDialog runs; in this class only onPoiSearched
            // calls it.
            showProgressDialog();
            queryRouteData();
        }
        queryStatus();
        registerReceiver(myBroadCast, intentFilter());
    }


    /**
     * Matches only ACTION_SPORT_STATE broadcasts, which go to NaviBroadcastReceiver.
     */
    private IntentFilter intentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SPORT_STATE);
        return filter;
    }

    /**
     * The trimmed keyword runs an async search of the first page of up to 20 results in cityCode,
     * answered in onPoiSearched. An empty keyword only shows a toast.
     */
    private void searchPoi() {
        String endPoint_name = endPoint.getText().toString().trim();
        if (endPoint_name != null && endPoint_name.length() > 0) {
            showProgressDialog();
            query = new PoiSearch.Query(endPoint_name, "", cityCode);// 第一个参数表示查询关键字，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
            query.setPageNum(0);// 设置查询页码
            query.setPageSize(20);// 设置每页最多返回多少条poiitem
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } else {
            Toast(getString(R.string.poi_not_insert));
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * One dialog is kept and reused on every call, so repeated calls show the same spinner instead
     * of stacking new ones.
     */
    final void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("请稍后");
        progressDialog.show();
    }

    final void hideWaitDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showLocationProgressDialog() {
        if (locationDialog == null) {
            locationDialog = new ProgressDialog(this);
        }
        locationDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        locationDialog.setIndeterminate(false);
        locationDialog.setCancelable(true);
        locationDialog.setMessage(getString(R.string.location_getting_location));
        locationDialog.show();
    }

    final void hideLocatingDialog() {
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
    }

    /**
     * searchPoint must already be set. The popup is prepared because startNavigation may show it.
     * The start is the search point turned back into approximate GPS, and the end is endlatitude
     * and endlongitude.
     */
    final void navigateToSearchPoint() {
        searchPoint.getLatitude();
        initPopupWindow();

        LatLng poiGps = toGpsApprox(searchPoint);
        startNavigation(poiGps.latitude, poiGps.longitude, "起点", endlatitude, endlongitude, "终点");
    }

    /**
     * Turns a map (GCJ-02) point back into an approximate GPS point, which startNavigation converts
     * again.
     */
    private LatLng toGpsApprox(LatLonPoint p) {
        LatLng point = new LatLng(p.getLatitude(), p.getLongitude());
        CoordinateConverter converter = new CoordinateConverter(this);
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(point);
        LatLng shifted = converter.convert();
        // Subtracts the forward shift once. If converting p moves its latitude up by 0.0013, the
        // result lies 0.0013 below p. Converting that point lands close to p again, because the
        // shift barely changes over such a short distance.
        return new LatLng(2 * point.latitude - shifted.latitude, 2 * point.longitude - shifted.longitude);
    }

    // 获取车辆详情之历史轨迹
    void queryDeviceTrack() {
        // Posts the session parameters to the last-location URL, and LastGpsCallback handles the
        // reply. The track button shows the spinner before calling this.
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(ApiUrls.lastLocationUrl, buildSessionParams(), new LastGpsCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the header area closes this screen.
            case R.id.relative:
                this.finish();
                break;

            case R.id.map_determine:
                // The label is trimmed because the code sets it with padding, such as " 停止 ".
                // Playback starts only when there are track points, and it restarts from 0 if the
                // bar is already at its end. The other label stops the posted runnable.
                if (playButton.getText().toString().trim().equals("回放")) {

                    if (latlngList.size() > 0) {
                        if (seekbar.getProgress() == seekbar.getMax()) {
                            seekbar.setProgress(0);
                            Log.i(tag, "回放");
                        }
                        playButton.setText(" 停止 ");
                        handler.postDelayed(runnable, 10);

                    }
                } else {
                    handler.removeCallbacks(runnable);
                    playButton.setText(" 回放 ");
                    Log.i(tag, "回放2");
                }
                break;

            case R.id.new_address:
                // The camera first goes to the destination at zoom 18, then at once to zoom 16, so
                // zoom 16 is what remains.
                CameraPosition cameraPosition = new CameraPosition(new LatLng(endlatitude, endlongitude), 18, 30, 0);
                moveCameraSafely(CameraUpdateFactory.newCameraPosition(cameraPosition));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                break;

            case R.id.historical_route_btn:
                // Prepares the popup and routes from the car to the destination. Base-station
                // fixes use the string start extras. calculateDistance takes longitude before
                // latitude.
                initPopupWindow();

                if (localState != null && localState.equals("station")) {
                    calculateDistance(Double.parseDouble(gpsstart_longitude), Double.parseDouble(gpsstart_latitude), endlongitude, endlatitude);
                } else {
                    calculateDistance(longitude, latitude, endlongitude, endlatitude);
                }
                break;

            case R.id.sales_network_btn:
                // The trajectory screen opens only when MyApplication.trailEnabled is set;
                // otherwise a toast reports that the user lacks the right.
                if (MyApplication.trailEnabled) {
                    Intent intent = new Intent(this, Trajectoryactivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.show(this, "您不具备查看历史轨迹权限");
                }
                break;

            case R.id.refresh:
                // Asks the server for the status again and sends message 20 to dataHandler.
                queryStatus();
                dataHandler.obtainMessage(20).sendToTarget();
                break;

            case R.id.my_navi_btn_search:
                searchPoi();
                break;
            case R.id.navigate_btn:
                locateMe();
                break;
            case R.id.track:
                showProgressDialog();
                queryDeviceTrack();
                break;

            case R.id.remote_flameout:
                // Needs MyApplication.powerEnabled. When power is on, the user must confirm in a
                // dialog; when it is off, instruction code 5 is sent at once.
                if (MyApplication.powerEnabled) {
                    if (MyApplication.powerOn) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(this);
                        alert.setTitle("温馨提示");
                        alert.setMessage("熄火将导致车辆无法正常工作，请您确定");
                        alert.setPositiveButton("确定", new LockCarDialogListener(this));
                        alert.setNegativeButton("取消", new ExitDialogClickListener(this));
                        alert.show();
                    } else {
                        instructCode = 5;
                        sendInstruct();
                    }
                } else {
                    ToastUtils.show(this, "您不具备该权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Progress 0 draws nothing, and any other value i shows track point i-1. So the bar's maximum
     * must not exceed the size of latlngList.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (i != 0) {
            showHistoryMarker(i);
            Log.i(tag, "回放3");
        }

        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the last car marker and adds a new one centred on latlngList[progress-1] by the 0.5
     * anchor; for example, progress 1 draws the first point. The time view shows timeText as it
     * already is, because this method does not change it.
     */
    private void showHistoryMarker(int progress) {

        if (carMarker != null) {
            carMarker.destroy();
        }
        Log.i(tag, "回放4");
        LatLng p1 = latlngList.get(progress - 1);

        mapTime.setText(timeText);
        tvTime.setText(timeText);
        MarkerOptions options = new MarkerOptions();
        options.position(p1)
                .visible(true)
                .draggable(false)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.car))
                .anchor(0.5f, 0.5f);
        carMarker = aMap.addMarker(options);
    }

    /**
     * Returning false lets the map also run its default marker handling after the info window is
     * shown.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        return false;
    }
}
