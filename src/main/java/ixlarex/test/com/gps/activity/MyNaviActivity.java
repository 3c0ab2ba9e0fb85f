/*
 * Shows a tracked vehicle on an AMap map and lets the user search places, route to the vehicle or
 * a chosen place, replay a stored track, and send power-cut or power-restore commands to the
 * device. onCreate registers listeners, binds the map view, then calls readIntentExtras, which
 * reads the launch extras, wires every button to onClick, starts a five-second timer and ends in
 * initMap. initMap centres on the vehicle (or on the phone when no vehicle position was passed),
 * starts the server requests and registers networkReceiver, which onDestroy unregisters together
 * with the timers, location updates and the shared navigator. Routing goes through routeToPoint,
 * which hands off to an installed map app, a Baidu web page or the in-app route screens.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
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
import android.view.Display;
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

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.NaviEventHelper;
import ixlarex.test.com.gps.utils.PoiListDialog;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.SoundPlayer;
import ixlarex.test.com.gps.utils.ToastUtil;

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

public class MyNaviActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, AMapLocationListener, AMap.OnMarkerClickListener, LocationSource, AMapNaviListener, PoiSearch.OnPoiSearchListener {

    @SuppressWarnings("rawtypes")
    private List<ArrayList> routeLists = new ArrayList<>();
    /**
     * Cleared in onStop, so anything stored here lasts only while the screen is visible.
     */
    private List<Double> positionHistory = new ArrayList<>();
    private List<String> markerTitles = new ArrayList<>();
    private List<Double> distanceList = new ArrayList<>();

    private RelativeLayout relativeLayout;
    private TextView mapTimeText;
    private RelativeLayout relativeLayout1;
    private Handler uiHandler = new Handler();
    /**
     * Points replayed by the seek bar; showHistoryPoint reads entry progress - 1, so a progress of
     * 1 shows the first point and the bar's useful range is 1..size.
     */
    private ArrayList<LatLng> historyLatLngs = new ArrayList<>();
    private ArrayList<LatLng> trackLatLngs = new ArrayList<>();
    private ArrayList<String> trackTimes = new ArrayList<>();
    //用于标记轨道变化坐标
    private Marker historyMarker;
    /**
     * True until the first phone fix arrives; onLocationChanged then zooms to 16 once and clears
     * it.
     */
    private boolean firstFix = true;
    private Runnable playbackRunnable;
    int playbackIndex = 0;
    //提示音
    private SoundPlayer connectionManager = null;
    String soundSelection;
    private View popupView;
    private LinearLayout popwindowsLayout;
    PopupWindow popupWindow;
    private TextView arrowTopText;

    private SeekBar progressSeekBar;
    /**
     * Static, so the value outlives this activity and is shared by every instance;
     * readIntentExtras overwrites it from the "time" extra on each launch.
     */
    public static String timeText;
    String cityCode;
    double distanceValue;
    LatLonPoint destPoint = null;
    NaviLatLng currentNaviPoint = new NaviLatLng();
    /**
     * Set by showMyLocation and cleared by the next fix in onLocationChanged, so the camera pans
     * to the phone exactly once per button press.
     */
    private boolean locateOnce = false;

    /**
     * Reports installation by checking whether the package's private data directory exists on
     * disk; no package manager query is made.
     */
    private static boolean isAppInstalled(String packageName) {
        String filePath = "/data/data/" + packageName;
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 判断是否安装目标应用
     *
     * @return 是否安装目标应用
     */
    public static boolean isAmapInstalled() {
        // Fixed package name of the AMap app, also used as the target package of the route intent
        // in routeToPoint.
        String pakageName = "com.autonavi.minimap";
        return isAppInstalled(pakageName);
    }

    /**
     * 判断是否安装百度地图
     */
    public static boolean isBaiduInstalled() {
        // Same directory check as isAmapInstalled, for the Baidu Maps package.
        return isAppInstalled("com.baidu.BaiduMap");
    }

    /**
     * build URI
     */
    public static String buildAmapRouteUri(String sourceApplication, String sourceLat, String sourceLon,
                                           String sourceName, String destinationLat, String destinationLon,
                                           String destinationName) {
        // Placeholders are positional (%1$s to %7$s), so the seven arguments must arrive in the
        // order of the parameters; dev, m and t are fixed flags appended to every URI.
        StringBuilder stringBuilder = new StringBuilder()
                .append("androidamap://route?")
                .append("sourceApplication=%1$s")
                .append("&slat=%2$s")
                .append("&slon=%3$s")
                .append("&sname=%4$s")
                .append("&dlat=%5$s")
                .append("&dlon=%6$s")
                .append("&dname=%7$s")
                .append("&dev=0")
                .append("&m=0")
                .append("&t=2");
        // Values are inserted as given, without URL encoding, so names with spaces or reserved
        // characters reach the URI unchanged.
        return String.format(stringBuilder.toString(), sourceApplication,
                sourceLat, sourceLon, sourceName,
                destinationLat, destinationLon, destinationName);
    }

    private final String logTag = "MyNaviActivity";


    /**
     * Chooses a routing path by what is installed: the AMap app first, then Baidu Maps, and
     * otherwise the in-app screens. Both coordinates are expected as GPS values; each branch
     * converts the start to map coordinates before use.
     */
    private void routeToPoint(double slat, double slng, String sname, double dlat, double dlng, String dname) {
        // A route screen closed before destroys the shared navigator and its listeners; this map
        // listens again, so the route asked for now opens its preview.
        AMapNavi.getInstance(this).addAMapNaviListener(this);
        // Stored before any branch can change slat or slng, so the in-app route screens always
        // receive the coordinates exactly as passed in.
        routeLatitude = slat;
        routeLongitude = slng;

        // A failure anywhere in this branch, including a bad URI or no activity able to take the
        // intent, is caught and only logged; nothing else is tried.
        if (isAmapInstalled()) {//如果安装了高德地图启动路径规划

            try {
                // CoordinateConverter set to GPS input returns the point in the map's own
                // coordinate system; the destination is passed through unconverted.
                LatLng startPoint = new LatLng(slat, slng);
                CoordinateConverter converter = new CoordinateConverter(this);
                converter.from(CoordinateConverter.CoordType.GPS);
                converter.coord(startPoint);
                LatLng convertedStart = converter.convert();
                if (convertedStart != null && convertedStart != null) {
                    // Argument order here follows the shown call as written: the route-URI source
                    // slots get dlat and dlng, and the destination slots get the converted start.
                    String uri = buildAmapRouteUri("保镖", String.valueOf(dlat), String.valueOf(dlng), sname, String.valueOf(convertedStart.latitude),
                            String.valueOf(convertedStart.longitude), dname);
                    // Pinning the package makes the VIEW intent open only in the AMap app rather
                    // than in a chooser.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.autonavi.minimap");
                    intent.setData(Uri.parse(uri));
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (isBaiduInstalled()) {//百度地图导航
            // Same GPS-to-map conversion as the AMap branch; its result is then reassigned into
            // slat and slng before the Baidu conversion below.
            LatLng startPoint = new LatLng(slat, slng);
            CoordinateConverter converter = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(startPoint);
            LatLng convertedStart = converter.convert();
            slat = convertedStart.longitude;
            slng = convertedStart.latitude;
            // 高德坐标（GCJ-02）转百度坐标（BD-09）
            double x = slat;
            double y = slng;
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
            double startBdLng = z * Math.cos(theta) + 0.0065;
            double startBdLat = z * Math.sin(theta) + 0.006;
            double xx = dlng;
            double yy = dlat;
            double zz = Math.sqrt(xx * xx + yy * yy) + 0.00002 * Math.sin(yy * 52.35987755982988);
            double thetatheta = Math.atan2(yy, xx) + 0.000003 * Math.cos(xx * 52.35987755982988);
            double zbxdd = zz * Math.cos(thetatheta) + 0.0065;
            double zbydd = zz * Math.sin(thetatheta) + 0.006;
            // The start and end Baidu values computed above go to openRouteApp together with
            // cityName as the region.
            openRouteApp(zbydd, zbxdd, "起点", startBdLat, startBdLng, "终点", cityName);
        } else {//网页进行高德导航
            // Without either map app, the decision rests on straight-line distance from the
            // converted start to the destination.
            LatLng startPoint = new LatLng(slat, slng);
            CoordinateConverter converter = new CoordinateConverter(this);
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(startPoint);
            LatLng convertedStart = converter.convert();
            // Example: a converted start 2 km from the destination gives 2000, which falls inside
            // (100, 5000) and opens the drive/walk popup; 8000 or 50 skip the popup and go
            // straight to SingleRouteCalculateActivity.
            float lineDistance = AMapUtils.calculateLineDistance(convertedStart, new LatLng(dlat, dlng));
            if (100f < lineDistance && lineDistance < 5000) {
                // The popup needs popupView, so initPopupWindow must have run first; the checkBox
                // click and routeFromCurrentLocation both call it before reaching here.
                showNavigationPopup();
            } else {

            // The receiving screen gets both the routing start (routeLatitude/routeLongitude) and
            // destLatitude/destLongitude under the short keys "la" and "lo".
            Intent intent = new Intent(this, SingleRouteCalculateActivity.class);
            // The route's end is the point given here (the car, or the place chosen). All values
            // are sent as strings, so the receiving screen must parse them.
            intent.putExtra("longitude", "" + routeLongitude);
            intent.putExtra("latitude", "" + routeLatitude);
            intent.putExtra("lo", "" + destLongitude);
            intent.putExtra("la", "" + destLatitude);
            startActivity(intent);
            }
        }
    }


    /**
     * 传参调用百度坐标系app进行导航,境内请采用百度坐标系，如果传参标准 gps，需要在地图上描绘路径的话将出现偏移导致可视化失败
     *
     * @param startLat  起点纬度
     * @param startLng  起点经度
     * @param startName 起点名称
     * @param endLat    终点纬度
     * @param endLng    终点经度
     * @param endName   终点名称
     * @param city      城市
     */
    private void openRouteApp(double startLat, double startLng, String startName, double endLat, double endLng, String endName, String city) {
        // The start and end coordinates are expected already converted to Baidu coordinates; this
        // method only formats them into the web URL.
        String url = buildBaiduRouteUrl(String.valueOf(startLat), String.valueOf(startLng), startName,
                String.valueOf(endLat), String.valueOf(endLng), endName, city, "保镖");
        Uri uri = Uri.parse(url);
        // A plain VIEW intent with an http URL, so the system picks the browser or any app
        // registered for that link.
        Intent intent = new Intent("android.intent.action.VIEW", uri);

        this.startActivity(intent);
    }

    /**
     * Read as the route end by calculateRouteDistance and as the camera target of the end-point
     * button; both stay 0 until assigned elsewhere.
     */
    double destLongitude, destLatitude;
    /**
     * The vehicle's GPS position from the "latitude"/"longitude" launch extras; a latitude of
     * exactly 0.0 means none was passed.
     */
    double longitude, latitude;
    // The car or the chosen place, as last handed to routeToPoint; the in-app route screens get it.
    double routeLatitude, routeLongitude;
    String deviceLabel;
    String plateNumber;
    boolean online;

    String vehicleId;
    String endName;

    /**
     * Filled from the "la"/"lo" extras, which default to 0.0 when missing.
     */
    double localLatitude, localLongitude;
    String startName;
    String navigationUrl;
    //百度地图定位城市
    String cityName;
    /**
     * Region code for POI search; starts as "010" and is replaced by the city code of every phone
     * fix in onLocationChanged.
     */
    private String defaultCityCode = "010";

    double speed = 0;
    double averageSpeed = 0;
    double offsetX = 0;
    double offsetY = 0;
    double offsetZ = 0;

    LatLng currentLatLng;
    TextView searchButton;
    private PoiSearch.Query poiQuery;
    private CityLocationListener2 locationUpdateListener;
    private LocationManagerProxy locationUpdater;
    private LocationManagerProxy locationProxy;
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private ProgressDialog locationDialog;
    private ArrayList<NaviLatLng> naviStartPoints = new ArrayList<NaviLatLng>();
    ArrayList<NaviLatLng> naviPoints = new ArrayList<NaviLatLng>();
    AMap aMap;
    Marker startMarker; // 地图上的起点marker
    Marker myLocationMarker; // 地图上的定位动点marker
    Marker endMarker; // 地图上的终点marker
    Marker carMarker;
    private UiSettings uiSettings;
    private MapView mapView;
    boolean trafficEnabled = true;
    boolean compassEnabled = true;
    boolean zoomEnabled = true;
    boolean locationSourceEnabled = true;
    //地址输入框
    EditText addressInput;
    private TextView navigateButton;
    private TextView historyButton;
    //返回按钮
    private ImageView backIcon;
    //断：07 恢复电路：08
    int instructCode;
    //断电和恢复电路按钮
    ImageView refreshIcon;
    private ImageView sexIcon;


    private Button progressButton;
    String localState;
    String stationLatitude;
    String stationLongitude;
    private TextView timeTextDisplay;
    private TextView determineButton;
    private TextView endPointButton;
    String displayText;
    String addressText;
    TextView gpsText;
    //终点显示文本
    TextView endPointText;
    String extraText;
    boolean poiSearched;
    Polyline routePolyline;
    private ImageView salesNetworkButton;
    ImageView locationStateIcon;
    private ImageView modifyIcon;
    /**
     * Not read or written by any method here.
     */
    int instructBind = 0;
    TextView navigateBarButton;
    //坐标转换类
    CoordinateConverter gpsConverter, routeConverter;

    boolean voicePromptEnabled;
    /**
     * Receives message 20 when the modify icon is pressed.
     */
    Handler messageHandler = new NaviMessageHandler(this);  //消息处理对象
    Timer secondaryTimer;
    /**
     * Created once in readIntentExtras and cancelled in onDestroy; the null check there prevents a
     * second timer if readIntentExtras ran again.
     */
    Timer refreshTimer;
    private ProgressDialog searchDialog = null;

    /**
     * Target of the one-off network fix asked for by requestLocationAt, kept apart from this
     * activity's own map-location callback.
     */
    private AMapLocationListener singleLocationListener = new NaviLocationListener(this);


    /**
     * The dialog is created on first use and reused after that, so repeated calls restyle and show
     * the same instance.
     */
    private void showLocationDialog() {
        if (locationDialog == null) {
            locationDialog = new ProgressDialog(this);
        }
        locationDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        locationDialog.setIndeterminate(false);
        locationDialog.setCancelable(true);
        locationDialog
                .setMessage(getString(R.string.location_getting_location));
        locationDialog.show();
    }

    /**
     * Safe to call before the dialog was ever shown; a null dialog is simply skipped.
     */
    final void hideLocationDialog() {
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
    }

    /**
     * Takes longitude before latitude for both points. The start is GPS and converted; the
     * destination is used as already in map coordinates.
     */
    private double calculateRouteDistance(double mylongitude,double mylatitude,double destLongitude ,double destLatitude) {
        Log.i(logTag, "两点距离的经纬度" + mylongitude + "  "+ mylatitude + "    "+destLongitude + "  "+destLatitude);
        // LatLng wants latitude first, so the parameters are swapped back into that order here.
        LatLng startPoint = new LatLng(mylatitude , mylongitude  );
        CoordinateConverter converter = new CoordinateConverter(this);
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(startPoint);
        float distance = AMapUtils.calculateLineDistance(converter.convert(), new LatLng(destLatitude, destLongitude));
        Log.i(logTag, "两点距离"+distance);
        // Example: a 60 m gap only shows the "too close" toast; 350 m calls routeToPoint, whose
        // own no-app branch then shows the popup because 350 lies between 100 and 5000.
        if (distance <100){
            ToastUtil.show(MyNaviActivity.this, "距离太近");
        }else {
            // routeToPoint receives the original GPS start, not the converted one, because it
            // performs its own conversion.
            routeToPoint(mylatitude, mylongitude, "起点", destLatitude, destLongitude, "终点");
        }
        return distance;
    }

    /**
     * Eight positional placeholders, filled in parameter order; values are not URL-encoded.
     */
    public static String buildBaiduRouteUrl(String sbPosLatitude, String sbPosLongitude, String sbPosName,
                                            String ePosLatitude, String ePosLongitude, String ePosName, String cityname, String sourceApplication) {
        StringBuilder stringBuilder = new StringBuilder()
                .append("http://api.map.baidu.com/direction?")
                .append("origin=latlng:%1$s,%2$s|name:%3$s")
                .append("&destination=latlng:%4$s,%5$s|name:%6$s")
                .append("&mode=driving")
                .append("&region=%7$s")
                .append("&output=html")
                .append("&src=%8$s");
        return String.format(stringBuilder.toString(), sbPosLatitude, sbPosLongitude, sbPosName,
                ePosLatitude, ePosLongitude, ePosName, cityname, sourceApplication);
    }

    /**
     * Skips the move when the map or update is null and logs, rather than rethrows, any exception
     * from moveCamera.
     */
    void moveCameraSafely(CameraUpdate cameraUpdate) {
        try {
            if (aMap != null && cameraUpdate != null){
                aMap.moveCamera(cameraUpdate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showToast(String string) {
        Toast.makeText(this,string , Toast.LENGTH_SHORT).show();
    }


    final List<LatLng> markerList = new ArrayList<>();
    ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
    int minIndex = 0;
    int maxIndex = 0;

    /**
     * Keeps at most one playback marker on the map: the previous one is destroyed before the new
     * one is added. no must be between 1 and historyLatLngs.size(); 0 or a larger value throws.
     */
    private void showHistoryPoint(int no) {
        if (historyMarker != null){
            historyMarker.destroy();
        }

        Log.i(logTag, "回放4");
        LatLng point = historyLatLngs.get(no - 1);
        // displayText is shown as set elsewhere; this method does not recompute it for the point
        // shown.
        timeTextDisplay.setText(displayText);
        mapTimeText.setText(displayText);
        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(point).visible(true).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.car_list))
                .anchor(0.5F, 0.5F);
        historyMarker = aMap.addMarker(markerOptions);

    }

    /**
     * Besides reading extras, binds all views and listeners and ends by calling initMap, so it
     * must run after setContentView and after mapView is assigned and created.
     */
    private void readIntentExtras() {
        final Intent intent = getIntent();

        // Voice prompts default to on when the preference was never saved.
        voicePromptEnabled = PrefsHelper.getInstance().getBoolean("voice_prompt", true);
        // Missing coordinates default to 0.0, which initMap treats as "no vehicle position".
        latitude = intent.getDoubleExtra("latitude", 0.0);
        longitude = intent.getDoubleExtra("longitude", 0.0);
        localLatitude = intent.getDoubleExtra("la", 0.0);
        localLongitude = intent.getDoubleExtra("lo", 0.0);
        timeText = intent.getStringExtra("time");
        localState = intent.getStringExtra("localState");
        // A missing "mynavi" extra counts as online, so the offline dialog appears only when false
        // is passed explicitly.
        online = intent.getBooleanExtra("mynavi", true);
        stationLatitude = intent.getStringExtra("localStatelatitude");
        stationLongitude = intent.getStringExtra("localStatelongitude");
        connectionManager = SoundPlayer.getInstance(this);
        Log.i(logTag, "latitude  " + latitude + "   longitude   " + longitude + "   desLatLng : ");
        searchButton = (TextView) findViewById(R.id.my_navi_btn_search);
        try {
            // The literal "null" is treated like a missing value. substring(5) drops the first
            // five characters; a shorter string throws, and the catch only logs it, leaving the
            // button text unchanged.
            if (timeText != null && !timeText.equals("null")) {
                searchButton.setText("" + timeText.substring(5));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressButton = (Button) findViewById(R.id.pb_progress);
        addressInput = (EditText) findViewById(R.id.new_address);
        sexIcon = (ImageView) findViewById(R.id.sex);
        backIcon = (ImageView) findViewById(R.id.my_navi_back);
        refreshIcon = (ImageView) findViewById(R.id.refresh);
        refreshIcon.setOnClickListener(this);
        relativeLayout = (RelativeLayout) findViewById(R.id.relative);
        relativeLayout1 = (RelativeLayout) findViewById(R.id.relative1);
        navigateButton = (TextView) findViewById(R.id.checkBox);
        salesNetworkButton = (ImageView) findViewById(R.id.sales_network_btn);
        historyButton = (TextView) findViewById(R.id.next_new_password);
        popwindowsLayout = (LinearLayout) findViewById(R.id.popwindows);
        arrowTopText = (TextView) findViewById(R.id.text_arrow_top);
        endPointButton = (TextView) findViewById(R.id.new_password);
        determineButton = (TextView) findViewById(R.id.map_determine);
        gpsText = (TextView) findViewById(R.id.gps);
        navigateBarButton = (TextView) findViewById(R.id.navigate_btn);
        endPointText = (TextView) findViewById(R.id.my_navi_end_point);
        locationStateIcon = (ImageView) findViewById(R.id.historical_route_btn);
        modifyIcon = (ImageView) findViewById(R.id.modify);
        modifyIcon.setOnClickListener(this);
        // An offline vehicle gets one dialog here; the station-location warning below is shown
        // only when online, so at most one of the two dialogs appears.
        if (!online) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("车辆已离线，仅支持查看历史轨迹！");
            builder.setPositiveButton("知道了", new NaviDialogClickListener(this));
            builder.show();
        }
        // "gprs" and "station" each pick an icon; any other non-null value leaves the icon as the
        // layout set it, while null or "null" hides it.
        if (localState != null && !localState.equals("null")) {
            if (localState != null && localState.equals("gprs")) {
                locationStateIcon.setVisibility(View.VISIBLE);
                locationStateIcon.setImageResource(R.mipmap.instruction_off);
            } else if (localState != null && localState.equals("station")) {
                locationStateIcon.setVisibility(View.VISIBLE);
                locationStateIcon.setImageResource(R.mipmap.instruction_seatlock_off);
                if (online) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("当前信号不稳定，已切换到基站定位，定位偏差可能比较大！");
                    builder.setPositiveButton("知道了", new NaviNoopDialogListener(this));
                    builder.show();
                }
            }
        } else {
            locationStateIcon.setVisibility(View.GONE);
        }
        timeTextDisplay = (TextView) findViewById(R.id.map_time);
        // Both fields point at the same TextView, so showHistoryPoint's two setText calls write
        // the same view.
        mapTimeText = timeTextDisplay;
        arrowTopText.setOnClickListener(this);
        determineButton.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        progressButton.setOnClickListener(this);
        navigateButton.setOnClickListener(this);
        salesNetworkButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);
        endPointButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        progressSeekBar = (SeekBar) findViewById(R.id.seekbar);
        progressSeekBar.setOnSeekBarChangeListener(this);
        // Two converters, both reading GPS input; gpsConverter is used by initMap and
        // routeConverter is not read by any method here.
        gpsConverter = new CoordinateConverter(this);
        routeConverter = new CoordinateConverter(this);
        gpsConverter.from(CoordinateConverter.CoordType.GPS);
        routeConverter.from(CoordinateConverter.CoordType.GPS);
        // First run starts at once (delay 0) and then every 5000 ms; SportTimerTask runs on the
        // Timer's own background thread, not the UI thread.
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            refreshTimer.schedule(new SportTimerTask(this), 0L, 5000L);
        }
        initMap();
    }

    /**
     * Registers this activity as the map's location source, which makes the map call activate and
     * start network fixes.
     */
    private void enableLocationSource() {
        /**
         * 显示小蓝点
         */
        aMap.setLocationSource(this);//设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));//定位缩放倍数
    }

    /**
     * Runs once from readIntentExtras; everything below depends on mapView.onCreate having been
     * called in onCreate first.
     */
    private void initMap() {
        aMap = mapView.getMap();
        uiSettings = aMap.getUiSettings();

        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setCompassEnabled(true);
        uiSettings.setZoomControlsEnabled(true);
        // Rotation gestures are turned off so the map keeps its north-up heading under the user's
        // fingers.
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomPosition(2);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(11));
        /**
         *  控制声音默认
         */
        setVolumeControlStream(AudioManager.STREAM_MUSIC);//默认音量
        // Clears the map before adding the vehicle marker, so no earlier markers survive a new
        // initMap.
        aMap.clear();
        String latitudeLoad = String.valueOf(latitude);
        // Compares the text form of latitude; 0.0 (the extra's default) becomes "0.0", so only a
        // missing or zero latitude takes the phone-location path.
        if (latitudeLoad.equals("0.0")) {
            enableLocationSource();
            locationSourceEnabled = false;
        } else {

            // With station positioning the marker uses the station coordinates; both strings must
            // parse as doubles or parseDouble throws.
            if (localState != null && localState.equals("station")) {
                System.out.println("定位基站定位" + stationLatitude + "  " + stationLongitude);
                LatLng point = new LatLng(Double.parseDouble(stationLatitude), Double.parseDouble(stationLongitude));
                gpsConverter.coord(point);
                point = gpsConverter.convert();
                moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(point, 16, 30, 0)));
                myLocationMarker = (aMap.addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.mine))));
                currentLatLng = point;
            } else {
                // 纬，经
                LatLng point = new LatLng(latitude, longitude);
                // The vehicle position arrives as GPS and is converted before use, so the marker
                // and camera sit in map coordinates.
                gpsConverter.coord(point);
                point = gpsConverter.convert();
                moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(point, 16, 30, 0)));

                myLocationMarker = (aMap.addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.mine))));//定位点
                currentLatLng = point;
                System.out.println("定位GPS定位");
            }

            // The spinner stays up until a response callback hides it; nothing in this method
            // dismisses it.
            showSearchDialog();

            // Asked for only when a vehicle position exists; the phone-only path skips it.
            requestTrackingStart();

        }

        // Runs on both paths, whether or not a vehicle position was passed.
        requestVehicleStatus();


        // Registered on every initMap; onDestroy's unregisterReceiver relies on this having run,
        // which it does because onCreate always reaches initMap.
        registerReceiver(networkReceiver, createReceiverFilter());
    }


    /**
     * The filter holds a single action, ACTION_SPORT_STATE, so networkReceiver gets only that
     * broadcast.
     */
    private IntentFilter createReceiverFilter() {
        IntentFilter filter = new IntentFilter();

        filter.addAction(ACTION_SPORT_STATE);

        return filter;
    }


    /**
     * 自定义显示位置样式
     */
    private void showMyLocation() {
        // Clearing the map removes the vehicle marker and any route before the phone's own
        // location layer is shown.
        aMap.clear();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.userposition));
        aMap.setMyLocationStyle(myLocationStyle);
        enableLocationSource();
        // Set after enableLocationSource so the next fix recentres the camera on the phone.
        locateOnce = true;
    }

    /**
     * Runs an async keyword search; the result arrives in onPoiSearched, not as a return value.
     */
    private void searchPoi() {
        String city = addressInput.getText().toString().trim();
        // The input is trimmed first, so text of only spaces counts as empty and shows the toast.
        if (city != null && city.length() > 0) {
            showSearchDialog();
            // defaultCityCode limits the search area; until the first phone fix it is "010".
            poiQuery = new PoiSearch.Query(city, "", defaultCityCode);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
            poiQuery.setPageNum(0);
            poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
            PoiSearch poiSearch = new PoiSearch(this, poiQuery);// 构造 PoiSearch 对象，并设置监听
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();// 异步搜索
        } else {
            showToast(getString(R.string.poi_not_insert));
        }

    }

    /**
     * 从选中的地点规划到终点的路线
     */
    final void routeFromCurrentLocation() {
        destPoint.getLatitude();
        // A new popup is built here because routeToPoint may show it for short distances.
        initPopupWindow();
        // The selected POI becomes the route's end; the route starts at the phone.
        LatLng poiGps = toGpsApprox(destPoint);
        // The selected POI is turned back into approximate GPS because routeToPoint converts its
        // start from GPS again; the end passes unchanged.
        routeToPoint(poiGps.latitude, poiGps.longitude, "起点", destLatitude, destLongitude, "终点");
    }

    /**
     * 将地图坐标（GCJ-02）近似换回GPS坐标，供 routeToPoint 再次转换
     */
    private LatLng toGpsApprox(LatLonPoint p) {
        // Approximates the inverse by reflection: applies the forward GPS-to-map shift once and
        // subtracts it from the input. Works because the shift changes little over such small
        // distances.
        LatLng point = new LatLng(p.getLatitude(), p.getLongitude());
        CoordinateConverter converter = new CoordinateConverter(this);
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(point);
        LatLng shifted = converter.convert();
        // Example: if the input latitude is 39.9000 and converting it gives 39.9014, the result is
        // 2×39.9000 − 39.9014 = 39.8986; converting that again lands close to 39.9000.
        return new LatLng(2 * point.latitude - shifted.latitude, 2 * point.longitude - shifted.longitude);
    }


    /**
     * Same lazy-create-and-reuse pattern as showLocationDialog, so one instance serves every
     * search and request.
     */
    final void showSearchDialog() {
        if (searchDialog == null) {
            searchDialog = new ProgressDialog(this);
        }
        searchDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        searchDialog.setIndeterminate(false);
        searchDialog.setCancelable(true);
        searchDialog.setMessage("请稍后");
        searchDialog.show();
    }


    final void hideSearchDialog() {
        if (searchDialog != null) {
            searchDialog.dismiss();
        }
    }

    //Navi

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    /**
     * Only a toast; the error code is not shown or checked.
     */
    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        showToast(getString(R.string.navi_route_failed));
    }

    /**
     * Reached when the shared navigator reports a calculated route while this activity is
     * listening; it opens the route preview.
     */
    @Override
    public void onCalculateRouteSuccess() {
        Log.i(logTag, "收到规划成功");
        Intent naviIntent = new Intent(this, NaviRouteActivity.class);
        // REORDER_TO_FRONT brings an existing NaviRouteActivity forward instead of stacking a
        // second one.
        naviIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(naviIntent);
    }


    /**
     * 设置窗口透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // Alpha ranges 0.0 to 1.0 and applies to the whole window; showNavigationPopup passes 0.4
        // to dim it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onArrivedWayPoint(int index) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviinfo) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    /**
     * 以选中的地点为起点，请求一次网络定位
     */
    public void requestLocationAt(LatLonPoint location) {
        // Keeps only the newest start point; an earlier selection is discarded.
        naviStartPoints.clear();
        naviStartPoints.add(new NaviLatLng(location.getLatitude(), location.getLongitude()));
        if (locationProxy == null) {
            locationProxy = LocationManagerProxy.getInstance(this);
        }
        // Uses the same locationProxy field as activate, creating it if needed; the fix goes to
        // singleLocationListener, not to this activity.
        locationProxy.requestLocationData(LocationProviderProxy.AMapNetwork, -1,
                15f, singleLocationListener);
        showLocationDialog();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

        // locationProxy is shared with requestLocationAt; a new request is made here only when no
        // proxy exists yet, with fixes every 2000 ms or 10 m.
        locationChangedListener = onLocationChangedListener;
        Log.e(logTag, "定个位");
        if (locationProxy == null) {
            locationProxy = LocationManagerProxy.getInstance(this);
            locationProxy.requestLocationData(LocationProviderProxy.AMapNetwork, 2000, 10f, this);
        }

    }

    /**
     * Called by the map and by onPause; afterwards locationProxy is null, so the next activate
     * creates a fresh proxy and requests again.
     */
    @Override
    public void deactivate() {

        locationChangedListener = null;
        if (locationProxy != null) {
            locationProxy.removeUpdates(this);
            // After destroy the proxy cannot be reused, which is why the field is set to null
            // right after.
            locationProxy.destroy();
        }
        locationProxy = null;


    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // Fixes arriving after deactivate, when the listener is null, are ignored entirely,
        // including the city-code update.
        if (locationChangedListener != null) {
            locationChangedListener.onLocationChanged(aLocation);// 显示系统小蓝点
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.userposition));// 设置小蓝点的图标
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
            aMap.setMyLocationStyle(myLocationStyle);
            Log.e(logTag, "aLocation" + aLocation);
            // Every fix overwrites the POI search region, so searches follow the phone's current
            // city.
            defaultCityCode = aLocation.getCityCode();
            if (firstFix) {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
                firstFix = false;
            }
            // Pans without changing zoom, keeping whatever zoom the firstFix step or the user set.
            if (locateOnce) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aLocation.getLatitude(), aLocation.getLongitude())));
                Log.e(logTag, "定个位");
                locateOnce = false;
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {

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
     * Returning false leaves the event unconsumed, so the map's default marker behaviour still
     * runs after the info window opens.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_insurance);
        // Registers for route results on the shared navigator; onDestroy removes this and destroys
        // the navigator.
        AMapNavi.getInstance(this).addAMapNaviListener(this);

        locationUpdateListener = new CityLocationListener2(this);
        locationUpdater = LocationManagerProxy.getInstance(this);
        // A separate location client from locationProxy, with updates every 5000 ms or 10 m
        // delivered to CityLocationListener2.
        locationUpdater.requestLocationUpdates(LocationProviderProxy.AMapNetwork, 5000, 10, locationUpdateListener);

        mapView = (MapView) findViewById(R.id.my_navi_route_map);

        // Must run before readIntentExtras, because initMap inside it calls mapView.getMap().
        mapView.onCreate(savedInstanceState);
        mapView.setOnClickListener(this);

        soundSelection = PrefsHelper.getInstance().getString("Soundselection", "");
        // Reads extras, binds views and then builds the map; everything after setContentView
        // depends on this one call.
        readIntentExtras();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops the map's location updates while paused; onResume does not call activate directly,
        // so restarting relies on the map calling it.
        deactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Releases everything acquired in onCreate and readIntentExtras: map, navigator, location
     * client, sound player, both timers and the receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();// 必须调用此方法，销毁地图
        AMapNavi.getInstance(this).removeAMapNaviListener(this);
        // Destroys the shared navigator, so a later screen must get it and add its listeners
        // again.
        AMapNavi.getInstance(this).destroy();
        NaviEventHelper.getInstance(this).stop();
        NaviEventHelper.getInstance(this).destroy();
        locationUpdater.removeUpdates(this);
        locationUpdater.destory();
        if (connectionManager != null) {
            connectionManager.release();
            connectionManager = null;
        }

        if (secondaryTimer != null) {
            secondaryTimer.cancel();
            secondaryTimer = null;
        }

        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // Pairs with the registerReceiver call in initMap.
        unregisterReceiver(networkReceiver);
    }


    /**
     * Kept in a final field so the same instance is used for register and unregister.
     */
    private final BroadcastReceiver networkReceiver = new NaviStateReceiver(this);
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * poiSearched is set before the result code is checked, so it becomes true even when the
     * search failed.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        hideSearchDialog();//隐藏对话框
        poiSearched = true;
        // 1000 is treated as success; other codes each get a specific toast, and unknown ones show
        // the code after a generic message.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getPois() != null && result.getPois().size() > 0) {
                    // Only results for the current poiQuery are shown, so a late reply to an
                    // earlier search is ignored.
                    if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                        ArrayList<PoiItem> poiItems = result.getPois();
                        PoiListDialog naviPoiDialog = new PoiListDialog(this, poiItems);
                        naviPoiDialog.setTitle(getString(R.string.poi_place_title));
                        naviPoiDialog.show();
                        naviPoiDialog.setSelectListener(new PoiSelectListener(this));
                    }
                } else {
                    ToastUtil.show(MyNaviActivity.this, R.string.no_result);
                }
            } else {
                ToastUtil.show(MyNaviActivity.this, R.string.no_result);
            }
        } else if (rCode == 27) {
            ToastUtil.show(MyNaviActivity.this, R.string.error_network);
        } else if (rCode == 32) {
            ToastUtil.show(MyNaviActivity.this, R.string.error_key);
        } else {
            ToastUtil.show(MyNaviActivity.this, getString(R.string.error_other)
                    + rCode);
        }
    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] routeIds) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapCameraInfos) {

    }

    /**
     * Progress 0 is skipped because showHistoryPoint reads index progress - 1; values 1..max show
     * the matching point.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress != 0) {
            showHistoryPoint(progress);
            Log.i(logTag, "回放3");
        }
        try {
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar arg0) {

    }

    /**
     * Builds a new PopupWindow on every call, replacing the previous popupView and popupWindow
     * fields; showNavigationPopup reads both.
     */
    void initPopupWindow() {
        popupView = getLayoutInflater().inflate(R.layout.support_simple_spinner_dropdown_item, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupDismissListener3(this));
        // Not focusable and not outside-touchable, so neither the back key nor a tap outside
        // closes it; only its own buttons do.
        popupWindow.setFocusable(false);//禁止返回键
        popupWindow.setOutsideTouchable(false);//禁止点击外部
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    void showNavigationPopup() {
        // Dims the window to 40% before the popup shows; the dismiss listener set in
        // initPopupWindow handles what happens on close.
        setWindowAlpha(0.4F);
        TextView recharge = (TextView) popupView.findViewById(R.id.Recharge);//取消按钮

        recharge.setOnClickListener(new PopupCloseClickListener2(this));
        TextView privacy = (TextView) popupView.findViewById(R.id.agree);//第一个按钮
        privacy.setText("驾车导航");
        privacy.setOnClickListener(new SingleRouteClickListener(this));
        TextView titletxetview = (TextView) popupView.findViewById(R.id.title_textview);//第二个按钮
        titletxetview.setText("步行导航");
        titletxetview.setOnClickListener(new WalkRouteClickListener(this));
        // Android 7.0 (API 24) gets a fixed offset of 1200 pixels from the bottom; other versions
        // anchor the popup at the bottom-left with no offset.
        if (Build.VERSION.SDK_INT == 24) {
            Display display = ((WindowManager) appContext.getSystemService(appContext.WINDOW_SERVICE)).getDefaultDisplay();
            int screenWidth = display.getWidth();//屏幕宽度
            int screenHeight = display.getHeight();//屏幕高度
            int[] location = new int[2];
            popupView.getLocationOnScreen(location);
            int Xlocation = location[0];
            int Ylocation = location[1];

            popupWindow.showAtLocation(popwindowsLayout, Gravity.BOTTOM, Xlocation, 1000 + 200);
        } else {
            int[] location = new int[2];
            popupView.getLocationOnScreen(location);
            //窗口的位置
            popupWindow.showAtLocation(popwindowsLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        }
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.update();
    }


    /**
     * Fields for the request sent by requestVehicleStatus; memberId, imei and sessionId come from
     * static values on MyApplication.
     */
    public RequestParams buildDeviceParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("memberId", MyApplication.memberId);
        requestParams.put("imei", MyApplication.imei);
        requestParams.put("start", "TRVBP08");
        requestParams.put("sessionId", MyApplication.sessionId);
        requestParams.put("instruct", "1");//设防

        System.out.println("instruct设防");
        System.out.println(MyApplication.imei + "  " + MyApplication.memberId + "  ");
        return requestParams;
    }

    /**
     * Async post; the response is handled by NaviRequestCallback on its own schedule.
     */
    void requestVehicleStatus() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(ApiUrls.instructMainUrl, buildDeviceParams(), new NaviRequestCallback(this));
    }

    /**
     * The shared session fields, without start or instruct, used by the track and last-location
     * requests.
     */
    public RequestParams buildBaseParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("memberId", MyApplication.memberId);
        requestParams.put("imei", MyApplication.imei);
        requestParams.put("sessionId", MyApplication.sessionId);
        return requestParams;
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }


    /**
     * Started by initMap only when a vehicle position exists; TrackCallback receives the reply.
     */
    void requestTrackingStart() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(ApiUrls.routeUrl, buildBaseParams(), new TrackCallback(this));
    }



    /**
     * Posts to the last-location URL; TrackLocationCallback handles the reply, so pressing back
     * does not close the screen itself.
     */
    void requestStopTracking() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(ApiUrls.lastLocationUrl, buildBaseParams(), new TrackLocationCallback(this));
    }

    /**
     * Sends the instruct command built from instructCode, so instructCode must be set before
     * calling.
     */
    void sendInstructRequest() {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(ApiUrls.instructMainUrl, buildInstructParams(), new InstructCallback2(this));
    }

    /**
     * instructCode 5 sends "08" and 9 sends "07"; any other value sends the request with no
     * instruct field at all.
     */
    public RequestParams buildInstructParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("memberId", MyApplication.memberId);
        requestParams.put("imei", MyApplication.imei);
        requestParams.put("start", "TRVBP04");
        requestParams.put("sessionId", MyApplication.sessionId);
        if (instructCode == 5) {
            requestParams.put("instruct", "08");
            System.out.println("instruct恢复电路");
        } else if (instructCode == 9) {
            requestParams.put("instruct", "07");
            System.out.println("instruct断电");
        }

        System.out.println(MyApplication.imei + "  " + MyApplication.memberId + "  " + instructCode);
        return requestParams;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Clears positionHistory every time the screen leaves view.
        positionHistory.clear();
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Shows a spinner and asks for the last location; the callback, not this case, decides
            // what follows.
            case R.id.my_navi_back:
                //点击返回按钮
            showSearchDialog();
            requestStopTracking();
            break;

            case R.id.checkBox:

                initPopupWindow();
                // Station positioning measures from the station coordinates; otherwise the
                // vehicle's GPS position is used. Both pass longitude first, matching
                // calculateRouteDistance.
                if (localState != null && localState.equals("station")) {
                    calculateRouteDistance(Double.parseDouble(stationLongitude), Double.parseDouble(stationLatitude), destLongitude, destLatitude);

                } else {
                    calculateRouteDistance(longitude, latitude, destLongitude, destLatitude);
                }
                break;
            case R.id.sales_network_btn:
                //人像定位
                showMyLocation();

                break;

            // Moves to the destination at zoom 18 and then zooms to 16, so the final zoom is 16.
            // moveCameraSafely guards the first move, but the second aMap call is unguarded.
            case R.id.new_password:
                moveCameraSafely(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(destLatitude, destLongitude), 18, 30, 0)));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));

                break;

            case R.id.pb_progress:
                searchPoi();
                break;
            // Opens the track history only when MyApplication.trailEnabled is set; otherwise shows
            // a permission toast.
            case R.id.next_new_password:

                //轨迹
                if (MyApplication.trailEnabled) {
                    intent = new Intent(MyNaviActivity.this, Trajectoryactivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(MyNaviActivity.this, "您不具备查看历史轨迹权限");
                }

                break;
            // Repeats the vehicle-status request from initMap and sends message 20 to
            // messageHandler.
            case R.id.modify:
                requestVehicleStatus();
                messageHandler.obtainMessage(20).sendToTarget();
                break;
            case R.id.refresh:
                //断电和恢复电路的按钮

                if (MyApplication.powerEnabled) {

                    // Cutting power while the circuit is on needs a confirmation dialog; restoring
                    // it when off sends code 5 ("08") at once.
                    if (MyApplication.circuitOn) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("温馨提示");
                        builder.setMessage("熄火将导致车辆无法正常工作，请您确定");
                        builder.setPositiveButton("确定", new LockCarDialogListener(this));
                        builder.setNegativeButton("取消", new ExitNoopDialogListener(this));
                        builder.show();
                    } else {
                        instructCode = 5;
                        sendInstructRequest();
                    }

                } else {
                    ToastUtil.show(this, "您不具备该权限");
                }

                break;
            // Tapping this layout finishes the activity directly, without the last-location
            // request the back icon makes.
            case R.id.relative:
                finish();
                break;
            // The label is trimmed before comparison, so " 回放 " with spaces still matches; the
            // label then toggles between start and stop.
            case R.id.map_determine:

                //回放
                if (determineButton.getText().toString().trim().equals("回放")) {
                    if (historyLatLngs.size() > 0) {
                        // A finished replay (progress at max) restarts from 0; otherwise it
                        // resumes from the current position.
                        if (progressSeekBar.getProgress() == progressSeekBar.getMax()) {
                            progressSeekBar.setProgress(0);
                            Log.i(logTag, "回放");
                        }
                        determineButton.setText(" 停止 ");
                        // Playback runs on the UI thread through uiHandler, starting 10 ms later.
                        uiHandler.postDelayed(playbackRunnable, 10);

                    }

                } else {


                    // Stopping removes any pending run of playbackRunnable and resets the label.
                    uiHandler.removeCallbacks(playbackRunnable);
                    determineButton.setText(" 回放 ");
                    Log.i(logTag, "回放2");
                }


                break;

            default:
                break;
        }
    }
}
