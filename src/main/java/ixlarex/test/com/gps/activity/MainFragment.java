/*
 * Runs the main vehicle-tracking screen. It shows a fixed map, live weather for cityName, and the
 * tracked device's battery, estimated range and status, and it opens the navigation and function
 * screens on taps. Each server call goes through a new AsyncHttpClient, built from a parameter
 * builder here and answered by a separate callback object that receives this fragment. Battery
 * voltage and pack size feed voltageToRatio, and updateMileage scales that ratio into a range
 * figure. Each lifecycle method forwards to the MapView; the map's location feed stops in onPause,
 * while the city location requests and the broadcast receiver started in onCreateView end in
 * onDestroy.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ixlarex.test.com.gps.GpsFragment;
import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.receiver.MyReceiver;
import ixlarex.test.com.gps.utils.ToastUtil;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import galralor.test.com.gps.R;

/**
 * Implements the map click, location-source, geocode and weather listener interfaces itself, so
 * this one instance is registered as the listener in several places. Most fields are
 * package-private, so the callback classes in this package that are handed this instance can reach
 * them.
 */
public class MainFragment extends GpsFragment implements View.OnClickListener, AMapLocationListener, AMap.OnMapClickListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener, WeatherSearch.OnWeatherSearchListener {
    /**
     * Log tag used for updateBattery's charge line.
     */
    static String LogTag = "MainActivity";
    // 经纬度
    double latitude;
    /**
     * The car position travels in two forms. The numeric latitude and longitude go to the
     * navigation screen as the la and lo extras. latitudeText and longitudeText must be non-null
     * and not "0" before navigation opens, and they are parsed into the latitude and longitude
     * extras.
     */
    double longitude;
    // 经纬度
    String latitudeText, longitudeText;
    LatLng cll;
    boolean mUpdataView = true;
    boolean isAutoRefresh = true;
    boolean isSoundOn = true;

    /**
     * Only its size is read here. With more than one entry, an expired data plan in
     * showExpiryPopup offers a switch-vehicle button instead of hiding the button.
     */
    List<String> carList = new ArrayList<>();
    List<String> carNames = new ArrayList<>();
    boolean isOnline = true;
    boolean isLocked = true;
    /**
     * Cleared by onClick and onMapClick whenever a tap opens another screen or dialog from this
     * one.
     */
    boolean mapTouched = true;
    /**
     * Gates two things. showLowBatteryAlert shows nothing while this is false. When naviEnabled is
     * set, a function-area tap opens the function screen only if this is true, and otherwise shows
     * a powered-off notice.
     */
    boolean lowBatteryAlert = false;
    /**
     * When false, a function-area tap shows a custom dialog instead of the function screen. Its
     * value is also passed as the mynavi extra to the navigation screen.
     */
    boolean naviEnabled = false;
    boolean isFirstLoad = true;

    TextView registerText;
    TextView phoneText;
    TextView picText;
    private RelativeLayout carSetLayout;

    TextView weatherText;
    RelativeLayout topLayout;
    RelativeLayout detailLayout;
    ImageView weatherImage;// 天气图标
    TextView energyText;// 电池电量
    TextView voltageText;// 电池电压

    TextView mileageText;
    /**
     * Shared result slot. voltageToRatio and interpolateRatio both write it as well as returning
     * it, so it holds the most recently computed charge ratio, between 0 and 1.
     */
    double ratio = 0;

    ImageView energyImage;// 电池图片
    private LinearLayout functionLayout;

    TextView batteryText;

    ImageView motionTextImage;
    ImageView electricStateImage;
    ImageView lockImage;
    ImageView electricImage;

    ImageView electricOffImage;
    ImageView notFortificationImage;
    ImageView travelDistanceImage;
    TextView notFortificationText;
    TextView silentDefenseText;// 静默设防
    // 震动
    Vibrator mVibrator;
    private TextView timeText;
    TextView electricStateText;// 电量显示
    TextView distanceText;// 行驶里程
    TextView electricOffText;// 关闭电源
    TextView fortificationText;// 设防
    TextView cancelFortificationText;// 撤防
    private ImageView temperatureTextImage;
    private ImageView temperatureImage;
    TextView chargeText;
    String carNumber;
    /**
     * Set in saveLogo to the private "GPS" preferences file; it is null until a logo is first
     * saved.
     */
    private SharedPreferences preferences;
    // 提示框
    PopupWindow privacyPopup;
    /**
     * The value "station" makes a location tap fetch the last position from the server behind a
     * spinner instead of opening navigation. It is also forwarded as the localState extra.
     */
    String localState;
    String speed;
    // 电池状态和信号
    String exElectricState, voltage, networkStatus;
    // 获取更新时间
    String timeStamp;
    Timer refreshTimer;
    Timer heartbeatTimer;
    Set<String> uniqueItems;
    String lastStatus;
    String lockStatus;
    String fortifyStatus;
    /**
     * Passed unchanged as extras to the function screen when it is opened from the function area.
     */
    String sportState, fortifiState, electricState, lockState;
    String fortifiStatus_last;
    String sportStatus_last;
    String electricStatus_last;
    String latitudeNew;
    String longitudeNew;
    // 状态上报时间、卫星信号、今日里程、自动设防；车辆当前坐标与上一个轨迹点
    String stateTime, satellite, todayDistance, automaticProtect, deviceName;
    LatLng currentLatLng, lastPosition;
    boolean notFortificationLock;
    boolean dialogShown = true;// 断网提示仅在为true时弹出
    TextView statusText;// 起名对话框的输入框
    /**
     * Receives message 50 from sendRefreshMessage. It is created at field initialisation, before
     * onCreateView runs.
     */
    Handler handler = new ActivityMessageHandler(this);
    /**
     * Obtained in onCreateView, then released and nulled in onDestroy.
     */
    ixlarex.test.com.gps.utils.SoundPlayer soundPlayer = null;
    private LinearLayout selectSizeLayout;
    /**
     * Parsed as an int pack voltage in updateMileage. Only 36, 48, 60, 72, 80 and 84 give a
     * non-zero ratio. A non-numeric value leaves the range text unchanged.
     */
    String modelCode;
    /**
     * Multiplier applied to the charge ratio in updateMileage; the product is shown in kilometres.
     */
    int rangeFactor;

    private View popupView;
    MapView mapView;
    /**
     * Null until the first onCreateView. That guard means the gesture setup and the geocode search
     * client are built once per fragment instance.
     */
    AMap aMap;
    LatLonPoint locationPoint;// 位置
    /**
     * Created together with aMap in onCreateView, so regeocode must not run before the view
     * exists.
     */
    public GeocodeSearch geocodeSearch;
    /**
     * Registered in onCreateView for push, function and connectivity broadcasts, and unregistered
     * in onDestroy. It is a final field so the same object is used for both calls.
     */
    private final BroadcastReceiver networkReceiver = new MainBroadcastReceiver(this);
    /**
     * Created lazily by showProgress and reused on later calls.
     */
    private ProgressDialog progressDialog = null;
    boolean mapReady = true;
    public int locationInterval = 2000;
    Marker positionMarker; // 车辆标记
    /**
     * Kept in a field so stopLocation can remove exactly this listener from locationManager.
     */
    private CityLocationListener locationUpdateListener;// 城市位置更新
    /**
     * Serves the city lookup from onCreateView until stopLocation destroys it in onDestroy. It is
     * separate from locationProxy, which feeds the map's own location layer.
     */
    private LocationManagerProxy locationManager;
    String cityName;
    String currentCarId = "0";
    private WeatherSearchQuery mquery;
    private WeatherSearch weatherSearch;
    private LocalWeatherLive liveWeather;// 天气的实时
    private List<LocalDayWeatherForecast> forecastList = null;
    /**
     * Set up in bindViews to treat its input as GPS coordinates.
     */
    CoordinateConverter coordConverter;
    LatLng lastLatLng;
    int retryCount = 0;
    StringBuffer logBuffer = new StringBuffer();
    ArrayList<String> historyList = new ArrayList<>();
    int counter = 0;
    double distance;
    Marker navigationMarker;
    boolean voicePromptEnabled;
    String soundSelection;// 声音
    int selectedIndex;
    double batteryScale = 1.0;

    /**
     * Supplied by the map through activate and cleared by deactivate. Fixes are forwarded to it
     * only while it is set.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    /**
     * Requests fixes every 2000 ms for the map's location layer. It is built in activate and
     * destroyed in deactivate.
     */
    private LocationManagerProxy locationProxy;

    /**
     * Builds the screen and starts two long-lived subscriptions, the broadcast receiver and the
     * city location requests, and both are released in onDestroy. Every later lifecycle callback
     * is forwarded to the same MapView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A translucent status bar needs API 19 or later, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        View view = inflater.inflate(R.layout.activity_loginguide, null);
        // Binds the annotated views before bindViews runs its manual lookups on the same layout.
        ButterKnife.bind(this, view);
        // The receiver is registered on the hosting activity, so it must be unregistered from that
        // activity in onDestroy or it stays attached.
        getActivity().registerReceiver(networkReceiver, buildReceiverFilter());
        soundPlayer = ixlarex.test.com.gps.utils.SoundPlayer.getInstance(context);
        uniqueItems = new LinkedHashSet<>();
        // Builds the popup once here. showExpiryPopup later reuses it and only changes its content
        // and listeners.
        initPopup();
        // When nothing was saved, the sound selection defaults to empty and voice prompts default
        // to on.
        soundSelection = ixlarex.test.com.gps.utils.PrefsHelper.getInstance().getString("Soundselection", "");
        voicePromptEnabled = ixlarex.test.com.gps.utils.PrefsHelper.getInstance().getBoolean("voice_prompt", true);
        // Must run after inflation and before any update method. Every text and image field
        // written by updateBattery, updateMileage and the weather callback is assigned there.
        bindViews(view);
        locationUpdateListener = new CityLocationListener(this);
        locationManager = LocationManagerProxy.getInstance(getActivity());
        // Asks for network-based fixes at most every 5000 ms and only after at least 10 m of
        // movement. The results go to the city listener, not to the map.
        locationManager.requestLocationUpdates("lbs", 5000, 10, locationUpdateListener);

        mapView = (MapView) view.findViewById(R.id.my_navi_route_map);
        // Must run before getMap, and it takes the same bundle that onSaveInstanceState filled.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // Skipped when aMap is already set. A repeat call on the same instance then keeps the
        // earlier map settings and search client.
        if (aMap == null) {
            aMap = mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            geocodeSearch = new GeocodeSearch(getActivity());
            geocodeSearch.setOnGeocodeSearchListener(this);
            // All gestures are switched off, so the map stays where the camera puts it. A tap
            // reaches onMapClick, which opens navigation or fetches the station position.
            uiSettings.setScrollGesturesEnabled(false);
            uiSettings.setZoomGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setAllGesturesEnabled(false);
            // Zoom buttons are a separate control from gestures, so they are hidden on their own.
            uiSettings.setZoomControlsEnabled(false);
            aMap.setOnMapClickListener(this);
            // Zoom 15 is the starting level. onLocationChanged moves it to 16 once a fix arrives
            // through activate.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        }
        return view;
    }

    /**
     * Wrapper that lets other classes in the package move the camera. aMap must already be set by
     * onCreateView.
     */
    void moveCamera(CameraUpdate update) {
        aMap.moveCamera(update);// 改变地图的视角
    }

    /**
     * Lists the three broadcast actions networkReceiver handles: push messages, function actions
     * and connectivity changes.
     */
    private IntentFilter buildReceiverFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(MyReceiver.PUSH_ACTION);
        filter.addAction(BaseActivity.ACTION_FUNCTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return filter;
    }

    /**
     * Creates the shared popup from the pow_privacy_policy layout and sets its dismiss listener
     * once. showExpiryPopup fills it and shows it later.
     */
    void initPopup() {
        popupView = getActivity().getLayoutInflater().inflate(R.layout.pow_privacy_policy, null);
        privacyPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyPopup.setOnDismissListener(new PopupDismissListener2(this));
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        // 弹窗宽为屏幕的6/10，高为屏幕的5/11
        privacyPopup.setWidth(width * 6 / 10);
        // Multiplying before dividing keeps integer precision. A 1080 by 1920 screen gives 1080 *
        // 6 / 10 = 648 wide and 1920 * 5 / 11 = 872 high, whereas 6 / 10 on its own would be 0.
        privacyPopup.setHeight(height * 5 / 11);
        // Neither focusable nor outside-touchable, so a tap outside the popup does not close it.
        privacyPopup.setFocusable(false);
        privacyPopup.setOutsideTouchable(false);
        privacyPopup.setBackgroundDrawable(new BitmapDrawable());
        privacyPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Assigns the widgets that the update methods write to, so none of those methods may run
     * before this. Only the two temperature images and electricImage get click listeners here.
     */
    private void bindViews(View layout) {
        timeText = (TextView) layout.findViewById(R.id.time);// 时间
        functionLayout = (LinearLayout) layout.findViewById(R.id.linear_function);
        electricImage = (ImageView) layout.findViewById(R.id.mElectricStateImage);// 电动
        electricStateImage = (ImageView) layout.findViewById(R.id.electric_state);// 电量图片
        distanceText = (TextView) layout.findViewById(R.id.car_motionimage);// 里程文本
        lockImage = (ImageView) layout.findViewById(R.id.Lockthecar);// 锁车
        batteryText = (TextView) layout.findViewById(R.id.image_connect);// 电量状态
        motionTextImage = (ImageView) layout.findViewById(R.id.car_motiontext);// 汽车动态
        electricStateText = (TextView) layout.findViewById(R.id.electric_stateimage);// 电量文本显示
        notFortificationText = (TextView) layout.findViewById(R.id.not_Fortification_ImageView);// 设防
        electricOffImage = (ImageView) layout.findViewById(R.id.electric_off_textView);// 关闭电源
        notFortificationImage = (ImageView) layout.findViewById(R.id.not_Fortification_TextView);// 未设
        travelDistanceImage = (ImageView) layout.findViewById(R.id.travel_distance);// 行驶里程
        silentDefenseText = (TextView) layout.findViewById(R.id.silentdefense_text);// 静默设防
        phoneText = (TextView) layout.findViewById(R.id.telphoneNum);// 手机号
        registerText = (TextView) layout.findViewById(R.id.register);// 注册信息

        picText = (TextView) layout.findViewById(R.id.pic2x);// 车模型
        carSetLayout = (RelativeLayout) layout.findViewById(R.id.car_set);
        temperatureTextImage = (ImageView) layout.findViewById(R.id.text_temperature);
        temperatureImage = (ImageView) layout.findViewById(R.id.temperature);
        topLayout = (RelativeLayout) layout.findViewById(R.id.relative1);
        mileageText = (TextView) layout.findViewById(R.id.mileage_can_be);
        weatherText = (TextView) layout.findViewById(R.id.relative_weather);// 天气
        weatherImage = (ImageView) layout.findViewById(R.id.imageView_weather);// 天气图片
        detailLayout = (RelativeLayout) layout.findViewById(R.id.relative2);// 详情
        energyText = (TextView) layout.findViewById(R.id.energyTextView_main);// 电量显示
        voltageText = (TextView) layout.findViewById(R.id.VoltageTextView_main);// 电压显示
        energyImage = (ImageView) layout.findViewById(R.id.energyImageView_main);// 电池显示
        electricOffText = (TextView) layout.findViewById(R.id.electric_off_imageview);// 关闭电源
        fortificationText = (TextView) layout.findViewById(R.id.fortification_text);// 设防文本显示
        cancelFortificationText = (TextView) layout.findViewById(R.id.cancel_fortification_text);// 撤防显示

        // Each temperature image gets its own listener instance, and both are built with this
        // fragment.
        temperatureTextImage.setOnClickListener(new AccountSwitchListener2(this));
        temperatureImage.setOnClickListener(new AccountSwitchListener2(this));
        // Routes taps on this image to onClick's mElectricStateImage case.
        electricImage.setOnClickListener(this);
        coordConverter = new CoordinateConverter(getActivity());
        coordConverter.from(CoordinateConverter.CoordType.GPS);
        mVibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE); // 震动
        // Anchor view for showExpiryPopup, which centres the popup against it.
        selectSizeLayout = (LinearLayout) layout.findViewById(R.id.select_size_layout);
    }

    /**
     * Handles the function area and the location image; any other id falls to default and does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.linear_function:
                // Three outcomes. With naviEnabled and lowBatteryAlert both true, the function
                // screen opens with the current state strings. With only naviEnabled, a
                // powered-off notice appears. With naviEnabled false, a custom dialog appears
                // instead.
                if (naviEnabled) {
                    if (lowBatteryAlert) {
                        intent = new Intent(getActivity(), FunctionFragment.class);
                        intent.putExtra("sport_STATE", sportState);
                        intent.putExtra("fortifi_STATE", fortifiState);
                        intent.putExtra("electric_STATE", electricState);
                        intent.putExtra("lockState", lockState);
                        intent.putExtra("lockState", lockState);
                        intent.putExtra("speed", speed);
                        // Request code 1 identifies this launch when a result comes back to the
                        // fragment.
                        startActivityForResult(intent,1);//跳转
                    } else {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                        dialog.setTitle("温馨提示");
                        dialog.setMessage("设备已断电,请检查设备连接");
                        dialog.setPositiveButton("我知道了", new EmptyDialogClickListener2(this));
                        dialog.show();
                    }
                } else {
                    // Built fresh on each tap and closed by a touch outside it. Both its image and
                    // its text get listeners that are handed this dialog.
                    final Dialog listDialog = new Dialog(getActivity(), R.style.dialog);
                    listDialog.setContentView(R.layout.dialog_normal_layout);
                    listDialog.setCanceledOnTouchOutside(true);
                    Window window = listDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // Offsets the dialog 40 px vertically from its default position. The changed
                    // attributes are applied through onWindowAttributesChanged.
                    lp.x = 0;
                    lp.y = 40;
                    listDialog.onWindowAttributesChanged(lp);
                    TextView mTextView1 = (TextView) listDialog.findViewById(R.id.design_menu_item_action_area_stub);
                    ImageView mImageView2 = (ImageView) listDialog.findViewById(R.id.Schoolboy_fortification);
                    mImageView2.setOnClickListener(new DismissDialogListener2(this, listDialog));
                    mTextView1.setOnClickListener(new DismissDialogAltListener(this, listDialog));
                    listDialog.show();
                }
                // Cleared on every function-area tap, whichever dialog or screen was shown.
                mapTouched = false;
                break;
            // Makes the same decision as onMapClick and clears mapTouched first.
            case R.id.mElectricStateImage:
                mapTouched = false;
                // Viewing the location needs the app-wide permission flag; without it, only a
                // toast appears.
                if (MyApplication.locationEnabled) {
                    // A null localState counts as not "station" and goes to the navigation branch.
                    // "station" fetches the last position from the server first, behind a spinner.
                    if (localState != null && localState.equals("station")) {
                        showProgress();
                        requestStationInfo();// 获取基站信息
                    } else {

                        Intent intent2 = new Intent(getActivity(), MyNaviActivity.class);
                        // Navigation opens only when both coordinate strings are present and
                        // neither is exactly "0". A string such as "0.0" passes and is parsed as
                        // 0.
                        if (latitudeText != null && longitudeText != null && !latitudeText.equals("0")
                                && !longitudeText.equals("0") && !String.valueOf(latitude).equals("") && !String.valueOf(longitude).equals("") && !latitudeText.equals("0")) {
                            // Double.parseDouble throws NumberFormatException on non-numeric text,
                            // and nothing in this method catches it.
                            intent2.putExtra("latitude", Double.parseDouble(latitudeText));
                            intent2.putExtra("longitude", Double.parseDouble(longitudeText));
                            intent2.putExtra("la", latitude);
                            intent2.putExtra("lo", longitude);
                            intent2.putExtra("time", timeStamp);
                            intent2.putExtra("localState", localState);
                            intent2.putExtra("mynavi", naviEnabled);
                            startActivity(intent2);
                        } else {
                            ToastUtil.showText(getActivity(), "未找到车辆位置");
                        }
                    }
                } else {
                    ToastUtil.showText(getActivity(), "您不具查看位置权限");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Maps a charge fraction from 0 to 1 onto a battery image, a text colour and a label.
     * exElectricState must be non-null, because equals is called on it directly; "0" means the
     * state is unknown, and then no charge is shown.
     */
    void updateBattery(double charge) {//电量显示
        if (exElectricState.equals("0")) {
            batteryText.setText("未知");
            lockImage.setImageResource(R.mipmap.emergency_blue);
        } else {
            // Bands are checked from the bottom. A charge at or below 0.1, or at or below 0.2,
            // raises the low-battery alert, but only while the stored Electric flag is true.
            if (charge <= 0.1) {
                lockImage.setImageResource(R.mipmap.energy_20);
                batteryText.setTextColor(getResources().getColor(R.color.radio_text));
                boolean energyCut = ixlarex.test.com.gps.utils.PrefsHelper.getInstance().getBoolean("Electric", true);// 电量不足
                if (energyCut) {
                    showLowBatteryAlert();
                }
            } else if (charge <= 0.2) {
                boolean energyCut = ixlarex.test.com.gps.utils.PrefsHelper.getInstance().getBoolean("Electric", true);// 电量不足
                batteryText.setTextColor(Color.RED);
                lockImage.setImageResource(R.mipmap.energy_40);
                if (energyCut) {
                    showLowBatteryAlert();
                }
            } else if (charge < 0.3) {
                batteryText.setTextColor(Color.GREEN);
                lockImage.setImageResource(R.mipmap.energy_80);
            } else if (charge < 0.4) {
                batteryText.setTextColor(Color.GREEN);
                lockImage.setImageResource(R.mipmap.fastforward2);
            } else if (charge < 0.5) {
                batteryText.setTextColor(Color.GREEN);
                lockImage.setImageResource(R.mipmap.fault);
            } else if (charge < 0.6) {
                batteryText.setTextColor(Color.GREEN);
                lockImage.setImageResource(R.mipmap.fault_selection);
            } else if (charge < 0.7) {
                batteryText.setTextColor(Color.GREEN);
                lockImage.setImageResource(R.mipmap.finish_all);
            } else if (charge < 0.8) {
                batteryText.setTextColor(Color.GREEN);
                lockImage.setImageResource(R.mipmap.finshblue2x);
            } else if (charge < 0.9) {
                // From 0.8 upward the Electric flag is set back to true, which re-arms the alert.
                // showLowBatteryAlert clears the flag, so the alert appears once per drop to 0.2
                // or below until the charge climbs back to 0.8.
                ixlarex.test.com.gps.utils.PrefsHelper.getInstance().putBoolean("Electric", true);
                batteryText.setTextColor(Color.GREEN);
                lockImage.setImageResource(R.mipmap.fog);
            } else if (charge < 1.0) {
                ixlarex.test.com.gps.utils.PrefsHelper.getInstance().putBoolean("Electric", true);
                batteryText.setTextColor(Color.GREEN);
                lockImage.setImageResource(R.mipmap.fortification);
            } else {
                ixlarex.test.com.gps.utils.PrefsHelper.getInstance().putBoolean("Electric", true);
                batteryText.setTextColor(Color.GREEN);
                lockImage.setImageResource(R.mipmap.energy_60);
            }
            // Truncates rather than rounds: a charge of 0.456 gives 45.6, shown as 45. A charge
            // above 1 shows more than 100%.
            int current = new Double(100 * charge).intValue();
            // The voltage string is appended as it is, giving for example "45% 48.2V"; a null
            // voltage prints as "null".
            batteryText.setText(current + "%" + " " + voltage + "V");
            Log.i(LogTag, "电量" + current);
        }
    }

    /**
     * 电量不足时弹出提示
     */
    void showLowBatteryAlert() {
        // Does nothing while lowBatteryAlert is false. When it does show, it clears the Electric
        // flag first, so updateBattery's next low reading does not open another dialog.
        if (lowBatteryAlert) {
            ixlarex.test.com.gps.utils.PrefsHelper.getInstance().putBoolean("Electric", false);
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setTitle("电池电量不足");
            dialog.setMessage("仅剩20%的电量");
            // Back and outside taps cannot cancel this dialog, so the user closes it with this
            // button.
            dialog.setNegativeButton("知道了", new ResetFlagClickListener(this));
            dialog.setCancelable(false);//防止用户取消
            dialog.show();
        }
    }

    /**
     * 计算可骑行的里程
     */
    void updateMileage() {
        // Any failure, such as a null or non-numeric voltage or modelCode, is caught and printed,
        // and the range text keeps its previous value.
        try {
            double mile = 0;
            // Worked example: voltage "48.25" with modelCode "48" falls in the 48.3 to 48.2 band
            // with base 0.85. interpolateRatio returns 0.87, and with rangeFactor 50 the range is
            // 43.5.
            mile = voltageToRatio(Double.parseDouble(voltage), Integer.parseInt(modelCode)) * rangeFactor;// 续航 * 比率
            // intValue truncates, so 43.5 is shown as "43 km".
            int milage = new Double(mile).intValue();// 当前续航
            distanceText.setText(milage + " km");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据电压和电池规格计算剩余电量比例
     */
    private double voltageToRatio(double vol, int sign) {
        // Each pack table runs downward from its top voltage. At or above the top voltage the
        // ratio is 1. Each open interval between two listed voltages goes to interpolateRatio with
        // the lower mark's base, so the ratio rises in 0.01 steps between the 0.05 marks. A value
        // exactly on a listed voltage fails the open interval and gets the next >= test's flat
        // value; at 48.4 for the 48 V pack, for example, it gets 0.95.
        if (sign == 36) { // 36V
            if (vol >= 36.5) {
                ratio = 1;
            } else if (vol < 36.5 && vol >= 36.42) {
                ratio = 0.95;
            } else if (vol < 36.42 && vol > 36.32) {
                ratio = interpolateRatio(36.42, 36.32, 0.90, vol);
            } else if (vol >= 36.32) {
                ratio = 0.9;
            } else if (vol < 36.32 && vol > 36.24) {
                ratio = interpolateRatio(36.32, 36.24, 0.85, vol);
            }else if (vol >= 36.24) {
                ratio = 0.85;
            }else if (vol < 36.24 && vol > 36.12) {
                ratio = interpolateRatio(36.24, 36.12, 0.80, vol);
            }else if (vol >= 36.12) {
                ratio = 0.8;
            }else if (vol < 36.12 && vol > 36) {
                ratio = interpolateRatio(36.12 , 36 , 0.75, vol);
            }else if (vol >= 36) {
                ratio = 0.75;
            }else if (vol < 36 && vol >35.87) {
                ratio = interpolateRatio(36 , 35.87 , 0.7, vol);
            }else if (vol >= 35.87) {
                ratio = 0.7;
            }else if (vol < 35.87 && vol > 35.75) {
                ratio = interpolateRatio(35.87 , 35.75 , 0.65, vol);
            }else if (vol >= 35.75) {
                ratio = 0.65;
            }else if (vol < 35.75 && vol > 35.57) {
                ratio = interpolateRatio(35.75 , 35.57 , 0.6, vol);
            }else if (vol >= 35.57) {
                ratio = 0.6;
            }else if (vol < 35.57 && vol > 35.42) {
                ratio = interpolateRatio(35.57 , 35.42 , 0.55, vol);
            }else if (vol >= 35.42) {
                ratio = 0.55;
            }else if (vol < 35.42 && vol > 35.22) {
                ratio = interpolateRatio(35.42 , 35.22 , 0.5, vol);
            }else if (vol < 35.42 && vol >= 35.22) {
                ratio = 0.5;
            }else if (vol < 35.22 && vol > 35.05) {
                ratio = interpolateRatio(35.22, 35.05, 0.45, vol);
            }else if (vol >= 35.05) {
                ratio = 0.45;
            }else if (vol < 35.05 && vol >34.82) {
                ratio = interpolateRatio(35.05, 34.82, 0.4, vol);
            }else if (vol >= 34.82) {
                ratio = 0.4;
            }else if (vol < 34.82 && vol> 34.6) {
                ratio = interpolateRatio(34.82,34.6 , 0.35, vol);
            }else if (vol >= 34.6) {
                ratio = 0.35;
            }else if (vol < 34.6 && vol >34.32) {
                ratio = interpolateRatio(34.6 , 34.32, 0.30, vol);
            }else if (vol >= 34.32) {
                ratio = 0.30;
            }else if (vol < 34.32 && vol > 34.02) {
                ratio = interpolateRatio(34.32 , 34.02, 0.25, vol);
            }else if (vol >= 34.02) {
                ratio = 0.25;
            }else if (vol < 34.02 && vol > 33.62) {
                ratio = interpolateRatio(34.02, 33.62, 0.20, vol);
            }else if (vol >= 33.62) {
                ratio = 0.20;
            }else if (vol < 33.62 && vol > 33.2) {
                ratio = interpolateRatio(33.62, 33.2, 0.15, vol);
            }else if (vol >= 33.2) {
                ratio = 0.15;
            }else if (vol < 33.2 && vol > 32.62) {
                ratio = interpolateRatio(33.2 , 32.62 , 0.1, vol);
            }else if (vol >= 32.62) {
                ratio = 0.1;
            }else if (vol < 32.62 && vol > 31.85) {
                ratio = interpolateRatio(32.62, 31.85, 0.05, vol);
            }else if (vol >= 31.85) {
                ratio = 0.05;
            }else if (vol < 31.85 && vol >31) {
                ratio = interpolateRatio(31.85, 31,0.0 , vol);
            }else if (vol >= 31) {
                ratio = 0;
            }else {
                ratio = 0;
            }
        } else if (sign == 48) { // 48V
            if (vol >= 48.5) {
                ratio = 1;
            } else if (vol < 48.5 && vol >48.4) {
                ratio = interpolateRatio(48.5 , 48.4 , 0.95, vol);
            }else if (vol >= 48.4) {
                ratio = 0.95;
            }else if (vol < 48.4 && vol > 48.3) {
                ratio = interpolateRatio(48.4, 48.3, 0.9, vol);
            }else if (vol >= 48.3) {
                ratio = 0.9;
            }else if (vol < 48.3 && vol > 48.2) {
                ratio = interpolateRatio(48.3, 48.2, 0.85, vol);
            }else if (vol >= 48.2) {
                ratio = 0.85;
            }else if (vol < 48.2 && vol > 48.1) {
                ratio = interpolateRatio(48.2 , 48.1 , 0.8, vol);
            }else if (vol >= 48.1) {
                ratio = 0.8;
            }else if (vol < 48.1 && vol > 47.95) {
                ratio = interpolateRatio(48.1, 47.95, 0.75, vol);
            }else if (vol >= 47.95) {
                ratio = 0.75;
            }else if (vol < 47.95 && vol > 47.8) {
                ratio = interpolateRatio(47.95 , 47.8 , 0.7, vol);
            }else if (vol >= 47.8) {
                ratio = 0.7;
            }else if (vol < 47.8 && vol >47.65) {
                ratio = interpolateRatio(47.8 , 47.65 , 0.65, vol);
            }else if (vol >= 47.65) {
                ratio = 0.65;
            }else if (vol < 47.65 && vol > 47.5) {
                ratio = interpolateRatio(47.65, 47.5, 0.6, vol);
            }else if (vol >= 47.5) {
                ratio = 0.6;
            }else if (vol < 47.5 && vol >47.3) {
                ratio = interpolateRatio(47.5 , 47.3 , 0.55, vol);
            }else if (vol >= 47.3) {
                ratio = 0.55;
            }else if (vol < 47.3 && vol >47.1) {
                ratio = interpolateRatio(47.3 , 47.1 , 0.5, vol);
            }else if (vol >= 47.1) {
                ratio = 0.5;
            }else if (vol < 47.1 && vol > 46.9) {
                ratio = interpolateRatio(47.1 , 46.9 , 0.45, vol);
            }else if (vol >= 46.9) {
                ratio = 0.45;
            }else if (vol < 46.9 && vol > 46.7) {
                ratio = interpolateRatio(46.9, 46.7, 0.4, vol);
            }else if (vol >= 46.7) {
                ratio = 0.4;
            }else if (vol < 46.7 && vol >46.4) {
                ratio = interpolateRatio(46.7, 46.4, 0.35, vol);
            }else if (vol >= 46.4) {
                ratio = 0.35;
            }else if (vol < 46.4 && vol > 46) {
                ratio = interpolateRatio(46.4 , 46 , 0.3, vol);
            }else if (vol >= 46) {
                ratio = 0.3;
            }else if (vol < 46 && vol >45.6) {
                ratio = interpolateRatio(46, 45.6, 0.25, vol);
            }else if (vol >= 45.6) {
                ratio = 0.25;
            }else if (vol < 45.6 && vol > 45) {
                ratio = interpolateRatio(45.6 , 45 , 0.2, vol);
            }else if (vol >= 45) {
                ratio = 0.2;
            }else if (vol < 45 && vol > 44.4) {
                ratio = interpolateRatio(45, 44.4, 0.15, vol);
            }else if (vol >= 44.4) {
                ratio = 0.15;
            }else if (vol < 44.4 && vol >43.7) {
                ratio = interpolateRatio(44.4, 43.7, 0.1, vol);
            }else if (vol >= 43.7) {
                ratio = 0.1;
            }else if (vol < 43.7 && vol >42.9) {
                ratio = interpolateRatio(43.7, 42.9, 0.05, vol);
            }else if (vol >= 42.9) {
                ratio = 0.05;
            }else if (vol < 42.9 && vol >42) {
                ratio = interpolateRatio(42.9, 42, 0.0, vol);
            }else if (vol >= 42) {
                ratio = 0;
            }else {
                ratio = 0;
            }
        } else if (sign == 60) { // 60V
            if (vol >= 61.2) {
                ratio = 1;
            } else if (vol < 61.2 && vol >61.1) {
                ratio = interpolateRatio(61.2, 61.1, 0.95, vol);
            }else if (vol >= 61.1) {
                ratio = 0.95;
            }else if (vol < 61.1 && vol > 61) {
                ratio = interpolateRatio(61.1 , 61 , 0.90, vol);
            }else if (vol >= 61) {
                ratio = 0.9;
            }else if (vol < 61 && vol > 60.8) {
                ratio = interpolateRatio(61 , 60.8, 0.85, vol);
            }else if (vol >= 60.8) {
                ratio = 0.85;
            }else if (vol < 60.8 && vol > 60.6) {
                ratio = interpolateRatio(60.8 , 60.6 , 0.8, vol);
            }else if (vol >= 60.6) {
                ratio = 0.8;
            }else if (vol < 60.6 && vol > 60.4) {
                ratio = interpolateRatio(60.6, 60.4, 0.75, vol);
            }else if (vol >= 60.4) {
                ratio = 0.75;
            }else if (vol < 60.4 && vol >60.1) {
                ratio = interpolateRatio(60.4, 60.1, 0.7, vol);
            }else if (vol >= 60.1) {
                ratio = 0.7;
            }else if (vol < 60.1 && vol > 59.8) {
                ratio = interpolateRatio(60.1 , 59.8 , 0.65, vol);
            }else if (vol >= 59.8) {
                ratio = 0.65;
            }else if (vol < 59.8 && vol > 59.5) {
                ratio = interpolateRatio(59.8, 59.5, 0.6, vol);
            }else if (vol >= 59.5) {
                ratio = 0.6;
            }else if (vol < 59.5 && vol >59.2) {
                ratio = interpolateRatio(59.5 , 59.2 , 0.55, vol);
            }else if (vol >= 59.2) {
                ratio = 0.55;
            }else if (vol < 59.2 && vol >58.8) {
                ratio = interpolateRatio(59.2 , 58.8 , 0.5, vol);
            }else if (vol >= 58.8) {
                ratio = 0.5;
            }else if (vol < 58.8 && vol >58.5) {
                ratio = interpolateRatio(58.8, 58.5, 0.45, vol);
            }else if (vol >= 58.5) {
                ratio = 0.45;
            }else if (vol < 58.5 && vol >58) {
                ratio = interpolateRatio(58.5 , 58 , 0.4, vol);
            }else if (vol >= 58) {
                ratio = 0.4;
            }else if (vol < 58 && vol > 57.6) {
                ratio = interpolateRatio(58 , 57.6, 0.35, vol);
            }else if (vol >= 57.6) {
                ratio = 0.35;
            }else if (vol < 57.6 && vol > 57.1) {
                ratio = interpolateRatio(57.6 , 57.1 , 0.3, vol);
            }else if (vol >= 57.1) {
                ratio = 0.3;
            }else if (vol < 57.1 && vol > 56.6) {
                ratio = interpolateRatio(57.1, 56.6, 0.25, vol);
            }else if (vol >= 56.6) {
                ratio = 0.25;
            }else if (vol < 56.6 && vol >55.9) {
                ratio = interpolateRatio(56.6 , 55.9 , 0.2, vol);
            }else if (vol >= 55.9) {
                ratio = 0.2;
            }else if (vol < 55.9 && vol >55.2) {
                ratio = interpolateRatio(55.9 , 55.2 , 0.15, vol);
            }else if (vol >= 55.2) {
                ratio = 0.15;
            }else if (vol < 55.2 && vol >54.4) {
                ratio = interpolateRatio(55.2 , 54.4, 0.1, vol);
            }else if (vol >= 54.4) {
                ratio = 0.1;
            }else if (vol < 54.4 && vol >53.3) {
                ratio = interpolateRatio(54.4, 53.3, 0.05, vol);
            }else if (vol >= 53.3) {
                ratio = 0.05;
            }else if (vol < 53.3 && vol >52) {
                ratio = interpolateRatio(53.3, 52, 0.0, vol);
            }else if (vol >= 52) {
                ratio = 0;
            }else {
                ratio = 0;
            }
        } else if (sign == 72) { // 72V
            if (vol >= 74) {
                ratio = 1;
            } else if (vol < 74 && vol >73.9) {
                ratio = interpolateRatio(74 , 73.9 , 0.95, vol);
            }else if (vol >= 73.9) {
                ratio = 0.95;
            }else if (vol < 73.9 && vol > 73.7) {
                ratio = interpolateRatio(73.9, 73.7, 0.9, vol);
            }else if (vol >= 73.7) {
                ratio = 0.9;
            }else if (vol < 73.7 && vol > 73.5) {
                ratio = interpolateRatio(73.7, 73.5, 0.85, vol);
            }else if (vol >= 73.5) {
                ratio = 0.85;
            }else if (vol < 73.5 && vol > 73.3) {
                ratio = interpolateRatio(73.5 , 73.3 , 0.8, vol);
            }else if (vol >= 73.3) {
                ratio = 0.8;
            }else if (vol < 73.3 && vol > 73.1) {
                ratio = interpolateRatio(73.3, 73.1, 0.75, vol);
            }else if (vol >= 73.1) {
                ratio = 0.75;
            }else if (vol < 73.1 && vol > 72.8) {
                ratio = interpolateRatio(73.1 , 72.8 , 0.7, vol);
            }else if (vol >= 72.8) {
                ratio = 0.7;
            }else if (vol < 72.8 && vol > 72.55) {
                ratio = interpolateRatio(72.8 , 72.55, 0.65, vol);
            }else if (vol >= 72.55) {
                ratio = 0.65;
            }else if (vol < 72.55 && vol > 72.2) {
                ratio = interpolateRatio(72.55, 72.2, 0.6, vol);
            }else if (vol >= 72.2) {
                ratio = 0.6;
            }else if (vol < 72.2 && vol > 71.85) {
                ratio = interpolateRatio(72.2 , 71.85 , 0.55, vol);
            }else if (vol >= 71.85) {
                ratio = 0.55;
            }else if (vol < 71.85 && vol > 71.4) {
                ratio = interpolateRatio(71.85 , 71.4, 0.5, vol);
            }else if (vol >= 71.4) {
                ratio = 0.5;
            }else if (vol < 71.4 && vol > 71) {
                ratio = interpolateRatio(71.4, 71, 0.45, vol);
            }else if (vol >= 71) {
                ratio = 0.45;
            }else if (vol < 71 && vol > 70.4) {
                ratio = interpolateRatio(71 , 70.4 , 0.4, vol);
            }else if (vol >= 70.4) {
                ratio = 0.4;
            }else if (vol < 70.4 && vol > 69.9) {
                ratio = interpolateRatio(70.4 , 69.9, 0.35, vol);
            }else if (vol >= 69.90) {
                ratio = 0.35;
            }else if (vol < 69.9 && vol > 69.2) {
                ratio = interpolateRatio(69.9 , 69.2 , 0.3, vol);
            }else if (vol >= 69.2) {
                ratio = 0.3;
            }else if (vol < 69.2 && vol >68.6) {
                ratio = interpolateRatio(69.2 , 68.6 , 0.25, vol);
            }else if (vol >= 68.6) {
                ratio = 0.25;
            }else if (vol < 68.6 && vol >67.8) {
                ratio = interpolateRatio(68.6, 67.8, 0.2, vol);
            }else if (vol >= 67.8) {
                ratio = 0.2;
            }else if (vol < 67.8 && vol >67) {
                ratio = interpolateRatio(67.8, 67, 0.15, vol);
            }else if (vol >= 67) {
                ratio = 0.15;
            }else if (vol < 67 && vol > 65.80) {
                ratio = interpolateRatio(67 , 65.80,0.1 , vol);
            }else if (vol >= 65.80) {
                ratio = 0.1;
            }else if (vol < 65.80 && vol > 64.6) {
                ratio = interpolateRatio(65.8 , 64.6, 0.05, vol);
            }else if (vol >= 64.6) {
                ratio = 0.05;
            }else if (vol < 64.6 && vol > 63) {
                ratio = interpolateRatio(64.6 , 63, 0, vol);
            }else if (vol >= 63) {
                ratio = 0;
            }else {
                ratio = 0;
            }
        } else if (sign == 80) { // 80V
            if (vol >= 82) {
                ratio = 1;
            } else if (vol < 82 && vol >81.90) {
                ratio = interpolateRatio(82 , 81.90 , 0.95, vol);
            }else if (vol >= 81.90) {
                ratio = 0.95;
            }else if (vol < 81.90 && vol > 81.7) {
                ratio = interpolateRatio(81.90, 81.7, 0.9, vol);
            }else if (vol >= 81.7) {
                ratio = 0.9;
            }else if (vol < 81.7 && vol > 81.5) {
                ratio = interpolateRatio(81.7, 81.5, 0.85, vol);
            }else if (vol >= 81.5) {
                ratio = 0.85;
            }else if (vol < 81.5 && vol > 81.3) {
                ratio = interpolateRatio(81.5 , 81.3 , 0.8, vol);
            }else if (vol >= 81.3) {
                ratio = 0.8;
            }else if (vol < 81.3 && vol > 81) {
                ratio = interpolateRatio(81.3, 81, 0.75, vol);
            }else if (vol >= 81) {
                ratio = 0.75;
            }else if (vol < 81 && vol > 80.7) {
                ratio = interpolateRatio(81 , 80.7 , 0.7, vol);
            }else if (vol >= 80.7) {
                ratio = 0.7;
            }else if (vol < 80.7 && vol > 80.4) {
                ratio = interpolateRatio(80.7 , 80.4, 0.65, vol);
            }else if (vol >= 80.4) {
                ratio = 0.65;
            }else if (vol < 80.4 && vol > 79.90) {
                ratio = interpolateRatio(80.4, 79.90, 0.6, vol);
            }else if (vol >= 79.90) {
                ratio = 0.6;
            }else if (vol < 79.90 && vol > 79.5) {
                ratio = interpolateRatio(79.90, 79.5, 0.55, vol);
            }else if (vol >= 79.5) {
                ratio = 0.55;
            }else if (vol < 79.5 && vol > 79) {
                ratio = interpolateRatio(79.5 , 79 , 0.5, vol);
            }else if (vol >= 79) {
                ratio = 0.5;
            }else if (vol < 79 && vol > 78.6) {
                ratio = interpolateRatio(79, 78.6, 0.45, vol);
            }else if (vol >= 78.6) {
                ratio = 0.45;
            }else if (vol < 78.6 && vol > 78) {
                ratio = interpolateRatio(78.6 , 78 , 0.4, vol);
            }else if (vol >= 78) {
                ratio = 0.4;
            }else if (vol < 78 && vol > 77.5) {
                ratio = interpolateRatio(78 , 77.5, 0.35, vol);
            }else if (vol >= 77.5) {
                ratio = 0.35;
            }else if (vol < 77.5 && vol > 76.9) {
                ratio = interpolateRatio(77.5 , 76.9 , 0.3, vol);
            }else if (vol >= 76.9) {
                ratio = 0.3;
            }else if (vol < 76.9 && vol > 76) {
                ratio = interpolateRatio(76.9 , 76 , 0.25, vol);
            }else if (vol >= 76) {
                ratio = 0.25;
            }else if (vol < 76 && vol > 75.1) {
                ratio = interpolateRatio(76, 75.1, 0.2, vol);
            }else if (vol >= 75.1) {
                ratio = 0.2;
            }else if (vol < 75.1 && vol > 74) {
                ratio = interpolateRatio(75.1, 74, 0.15, vol);
            }else if (vol >= 74) {
                ratio = 0.15;
            }else if (vol < 74 && vol > 72.7) {
                ratio = interpolateRatio(74 , 72.7,0.1 , vol);
            }else if (vol >= 72.7) {
                ratio = 0.1;
            }else if (vol < 72.7 && vol > 70.9) {
                ratio = interpolateRatio(72.7 ,70.9, 0.05, vol);
            }else if (vol >= 70.9) {
                ratio = 0.05;
            }else if (vol < 70.9 && vol > 69) {
                ratio = interpolateRatio(70.9, 69, 0, vol);
            }else if (vol >= 69) {
                ratio = 0;
            }else {
                ratio = 0;
            }
        } else if (sign == 84) {  // 84V
            if (vol >= 85.8) {
                ratio = 1;
            } else if (vol < 85.8 && vol >85.7) {
                ratio = interpolateRatio(85.8, 85.7, 0.95, vol);
            }else if (vol >= 85.7) {
                ratio = 0.95;
            }else if (vol < 85.7 && vol > 85.5) {
                ratio = interpolateRatio(85.7, 85.5, 0.9, vol);
            }else if (vol >= 85.5) {
                ratio = 0.9;
            }else if (vol < 85.5 && vol > 85.3) {
                ratio = interpolateRatio(85.5, 85.3, 0.85, vol);
            }else if (vol >= 85.3) {
                ratio = 0.85;
            }else if (vol < 85.3 && vol > 85.1) {
                ratio = interpolateRatio(85.3 , 85.1 , 0.8, vol);
            }else if (vol >= 85.1) {
                ratio = 0.8;
            }else if (vol < 85.1 && vol > 84.8) {
                ratio = interpolateRatio(85.1, 84.8, 0.75, vol);
            }else if (vol >= 84.8) {
                ratio = 0.75;
            }else if (vol < 84.8 && vol > 84.4) {
                ratio = interpolateRatio(84.8 , 84.4 , 0.7, vol);
            }else if (vol >= 84.4) {
                ratio = 0.7;
            }else if (vol < 84.4 && vol > 84.1) {
                ratio = interpolateRatio(84.4 , 84.1, 0.65, vol);
            }else if (vol >= 84.1) {
                ratio = 0.65;
            }else if (vol < 84.1 && vol > 83.6) {
                ratio = interpolateRatio(84.1, 83.6, 0.6, vol);
            }else if (vol >= 83.6) {
                ratio = 0.6;
            }else if (vol < 83.6 && vol > 83.2) {
                ratio = interpolateRatio(83.6, 83.2, 0.55, vol);
            }else if (vol >= 83.2) {
                ratio = 0.55;
            }else if (vol < 83.2 && vol > 82.7) {
                ratio = interpolateRatio(83.2 , 82.7 , 0.5, vol);
            }else if (vol >= 82.7) {
                ratio = 0.5;
            }else if (vol < 82.7 && vol > 82.3) {
                ratio = interpolateRatio(82.7, 82.3, 0.45, vol);
            }else if (vol >= 82.3) {
                ratio = 0.45;
            }else if (vol < 82.3 && vol > 81.7) {
                ratio = interpolateRatio(82.3 , 81.7 , 0.4, vol);
            }else if (vol >= 81.7) {
                ratio = 0.4;
            }else if (vol < 81.7 && vol > 81.2) {
                ratio = interpolateRatio(81.7 , 81.2, 0.35, vol);
            }else if (vol >= 81.2) {
                ratio = 0.35;
            }else if (vol < 81.2 && vol > 80.6) {
                ratio = interpolateRatio(81.2 , 80.6 , 0.3, vol);
            }else if (vol >= 80.6) {
                ratio = 0.3;
            }else if (vol < 80.6 && vol > 79.8) {
                ratio = interpolateRatio(80.6 , 79.8 , 0.25, vol);
            }else if (vol >= 79.8) {
                ratio = 0.25;
            }else if (vol < 79.8 && vol > 78.8) {
                ratio = interpolateRatio(79.8, 78.8, 0.2, vol);
            }else if (vol >= 78.8) {
                ratio = 0.2;
            }else if (vol < 78.8 && vol > 77.7) {
                ratio = interpolateRatio(78.8, 77.7, 0.15, vol);
            }else if (vol >= 77.7) {
                ratio = 0.15;
            }else if (vol < 77.7 && vol > 76.4) {
                ratio = interpolateRatio(77.7 , 76.4,0.1 , vol);
            }else if (vol >= 76.4) {
                ratio = 0.1;
            }else if (vol < 76.4 && vol > 74.8) {
                ratio = interpolateRatio(76.4 ,74.8, 0.05, vol);
            }else if (vol >= 74.8) {
                ratio = 0.05;
            }else if (vol < 74.8 && vol > 73) {
                ratio = interpolateRatio(74.8, 73, 0, vol);
            }else if (vol >= 73) {
                ratio = 0;
            }else {
                ratio = 0;
            }
        } else {
            // Any pack size other than the six listed returns 0 without touching the ratio field.
            return 0;
        }
        // Returns the field, which now holds the chosen branch's result.
        return ratio;
    }

    // 将区间分成五段，电压每高出一段比例增加0.01
    double interpolateRatio(double upper, double lower, double base, double vol) {
        // Example: interpolateRatio(36.42, 36.32, 0.90, 36.37) gives a step of 0.02. 36.37 lies in
        // the third fifth, from 36.36 up to 36.38, so the result is 0.92.
        double step = (upper - lower) / 5.0;
        // Each fifth is closed at the bottom and open at the top. Callers pass only values
        // strictly between lower and upper, so the first five branches cover them; the last
        // branch, base + 0.05, catches anything outside that span.
        if (vol >= lower && vol < lower + step) {
            ratio = base;
        } else if (vol >= lower + step && vol < 2.0 * step + lower) {
            ratio = 0.01 + base;
        } else if (vol >= 2.0 * step + lower && vol < 3.0 * step + lower) {
            ratio = 0.02 + base;
        } else if (vol >= 3.0 * step + lower && vol < 4.0 * step + lower) {
            ratio = 0.03 + base;
        } else if (vol >= 4.0 * step + lower && vol < step * 5.0 + lower) {
            ratio = 0.04 + base;
        } else {
            ratio = 0.05 + base;
        }
        // Also left in the ratio field, the same slot voltageToRatio writes.
        return ratio;
    }

    // 根据电池容量(Ah)和电压(V)查表得到续航里程，未匹配的容量或电压时返回传入的电压值
    static int getRange(int capacity, int voltage) {
        // Example: getRange(20, 48) returns 50. getRange(18, 48) matches no capacity and returns
        // 48, and getRange(20, 50), an unlisted voltage, returns 50.
        int range = voltage;
        // Capacities are matched exactly with no rounding to the nearest listed size, so 21 falls
        // back to the voltage.
        if (capacity == 12) {
            if (voltage == 36) { range = 20; } else if (voltage == 48) { range = 30; } else if (voltage == 60) { range = 35; } else if (voltage == 72) { range = 40; } else if (voltage == 80) { range = 50; } else if (voltage == 84) { range = 51; }
        } else if (capacity == 14) {
            if (voltage == 36) { range = 25; } else if (voltage == 48) { range = 35; } else if (voltage == 60) { range = 42; } else if (voltage == 72) { range = 50; } else if (voltage == 80) { range = 56; } else if (voltage == 84) { range = 60; }
        } else if (capacity == 16) {
            if (voltage == 36) { range = 28; } else if (voltage == 48) { range = 40; } else if (voltage == 60) { range = 48; } else if (voltage == 72) { range = 56; } else if (voltage == 80) { range = 64; } else if (voltage == 84) { range = 68; }
        } else if (capacity == 20) {
            if (voltage == 36) { range = 35; } else if (voltage == 48) { range = 50; } else if (voltage == 60) { range = 60; } else if (voltage == 72) { range = 70; } else if (voltage == 80) { range = 80; } else if (voltage == 84) { range = 85; }
        } else if (capacity == 22) {
            if (voltage == 36) { range = 38; } else if (voltage == 48) { range = 55; } else if (voltage == 60) { range = 65; } else if (voltage == 72) { range = 77; } else if (voltage == 80) { range = 88; } else if (voltage == 84) { range = 93; }
        } else if (capacity == 24) {
            if (voltage == 36) { range = 42; } else if (voltage == 48) { range = 60; } else if (voltage == 60) { range = 72; } else if (voltage == 72) { range = 84; } else if (voltage == 80) { range = 96; } else if (voltage == 84) { range = 102; }
        } else if (capacity == 28) {
            if (voltage == 36) { range = 50; } else if (voltage == 48) { range = 70; } else if (voltage == 60) { range = 85; } else if (voltage == 72) { range = 98; } else if (voltage == 80) { range = 112; } else if (voltage == 84) { range = 119; }
        } else if (capacity == 30) {
            if (voltage == 36) { range = 53; } else if (voltage == 48) { range = 75; } else if (voltage == 60) { range = 90; } else if (voltage == 72) { range = 105; } else if (voltage == 80) { range = 120; } else if (voltage == 84) { range = 127; }
        } else if (capacity == 32) {
            if (voltage == 36) { range = 56; } else if (voltage == 48) { range = 80; } else if (voltage == 60) { range = 95; } else if (voltage == 72) { range = 112; } else if (voltage == 80) { range = 128; } else if (voltage == 84) { range = 136; }
        } else if (capacity == 35) {
            if (voltage == 36) { range = 60; } else if (voltage == 48) { range = 87; } else if (voltage == 60) { range = 105; } else if (voltage == 72) { range = 120; } else if (voltage == 80) { range = 140; } else if (voltage == 84) { range = 148; }
        } else if (capacity == 42) {
            if (voltage == 36) { range = 73; } else if (voltage == 48) { range = 105; } else if (voltage == 60) { range = 125; } else if (voltage == 72) { range = 145; } else if (voltage == 80) { range = 168; } else if (voltage == 84) { range = 178; }
        } else if (capacity == 45) {
            if (voltage == 36) { range = 80; } else if (voltage == 48) { range = 115; } else if (voltage == 60) { range = 135; } else if (voltage == 72) { range = 155; } else if (voltage == 80) { range = 180; } else if (voltage == 84) { range = 190; }
        }
        return range;
    }

    /*
     * 获取电池信息
     */
    void requestDeviceState() {
        // Fires the battery request without waiting. BatteryHandler receives this fragment and
        // handles the reply when it arrives.
        new AsyncHttpClient().post(ApiUrls.getVolUrl, buildMemberImeiParams(), new BatteryHandler(this));
    }

    /**
     * Sends the member id and IMEI under the upper-case keys MEMBER_ID and IMEI.
     * buildSessionParams sends the same values as memberId and imei, so swapping one builder for
     * another changes the field names on the wire.
     */
    public RequestParams buildMemberImeiParams() {
        RequestParams params = new RequestParams();
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        System.out.println("setInstructMain2参数" + (MyApplication.memberId + "  设备号 " + MyApplication.imei));
        return params;
    }

    /*
     * 获取车辆最后位置信息
     */
    void requestStationInfo() {
        // Posts the session parameters to the last-location endpoint. Both callers in this class
        // show the progress spinner first, and hideProgress closes it.
        new AsyncHttpClient().post(ApiUrls.lastLocationUrl, buildSessionParams(), new LastGpsPositionCallback(this));
    }

    /**
     * Adds the session id to the member id and IMEI. Each value is read from MyApplication's
     * static fields at call time, so a request built after an IMEI change carries the new value.
     */
    public RequestParams buildSessionParams() {
        RequestParams params = new RequestParams(); // 请求参数
        params.put("memberId", MyApplication.memberId);
        params.put("imei", MyApplication.imei);
        params.put("sessionId", MyApplication.sessionId);
        return params;
    }

    /**
     * Same three keys and values as buildSessionParams, plus a console print of the member id and
     * IMEI.
     */
    public RequestParams buildMemberParams() {
        RequestParams params = new RequestParams(); // 请求参数
        params.put("memberId", MyApplication.memberId);
        params.put("imei", MyApplication.imei);
        params.put("sessionId", MyApplication.sessionId);
        System.out.println("setInstructMain2参数" + (MyApplication.memberId + "  设备号  " + MyApplication.imei));
        return params;
    }

    /**
     * 查询车辆电瓶信息
     */
    void requestCarInfo() {
        // Queries battery data by IMEI alone; VoltageQueryCallback receives this fragment.
        new AsyncHttpClient().post(ApiUrls.selectVoltageUrl, buildImeiOnlyParams(), new VoltageQueryCallback(this));
    }

    public RequestParams buildImeiOnlyParams() {
        RequestParams params = new RequestParams(); // 请求参数
        params.put("IMEI", MyApplication.imei);
        return params;
    }

    //注销默认的地址监听
    @Override
    public void deactivate() {
        // Implements the LocationSource side, and onPause also calls it. Clearing the listener
        // first stops onLocationChanged from forwarding fixes. Nulling locationProxy lets the next
        // activate build a new proxy.
        locationChangedListener = null;
        if (locationProxy != null) {
            locationProxy.removeUpdates(this);
            locationProxy.destroy();
        }
        locationProxy = null;
    }

    /**
     * Posts an empty message with code 50 to this fragment's handler. It is processed later from
     * that handler's queue, not inline.
     */
    void sendRefreshMessage() {
        handler.obtainMessage(50).sendToTarget();
    }

    /**
     * Shows the data-plan expiry popup for the given days string. days must parse as a number;
     * otherwise NumberFormatException is thrown after the window has dimmed and the map has
     * hidden, but before the popup shows.
     */
    void showExpiryPopup(String days) {
        // Replaces the popup background set in initPopup with a fully transparent colour.
        privacyPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity. This method leaves that dimming, and the
        // hidden map, in place when it returns.
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        mapView.setVisibility(View.GONE);

        TextView button = (TextView) popupView.findViewById(R.id.tv_ok);
        // Below one day, the confirm button becomes a vehicle switch when carList holds more than
        // one car and is hidden otherwise. At one day or more, such as "3", it keeps its layout
        // text and gets the dismiss listener instead. Example: "0.5" with two cars shows the
        // switch button.
        if (Double.parseDouble(days) < 1) {
            if (carList.size() > 1) {
                button.setText("切换车辆");
                button.setOnClickListener(new AccountSwitchListener(this));
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
        } else {
            button.setOnClickListener(new BalanceDialogDismissListener(this));
        }
        TextView cbutton = (TextView) popupView.findViewById(R.id.tv_cancel);
        TextView otherText = (TextView) popupView.findViewById(R.id.time);
        // The days string is shown exactly as received, so "0.5" appears as 0.5 days.
        otherText.setText("您的流量套餐还有" + days + "天到期");
        // The cancel button's listener receives the same days string.
        cbutton.setOnClickListener(new RechargeClickListener2(this, days));

        privacyPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Both branches centre the popup against selectSizeLayout; below API 24, an update call
        // follows the show.
        if (android.os.Build.VERSION.SDK_INT < 24) {
            int[] location = new int[2];
            popupView.getLocationOnScreen(location);
            privacyPopup.showAtLocation(selectSizeLayout, Gravity.CENTER, 0, 0);//根据指定的坐标弹出对话框
            privacyPopup.update();
        } else {
            privacyPopup.showAtLocation(selectSizeLayout, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 获取网络状态
     */
    public boolean isNetworkConnected(Context context) {
        // Returns true only when the connectivity service exists, an active network is reported,
        // and that network is both connected and in the CONNECTED state.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.isConnected() && ni.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }

    /**
     * Called with the listener for the map's location layer. A second call while a proxy exists
     * only replaces the listener, so updates are never requested twice on one proxy.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener p1) {
        locationChangedListener = p1;
        if (locationProxy == null) {
            locationProxy = LocationManagerProxy.getInstance(getActivity());
            // Requests network-based fixes every 2000 ms and after 10 m of movement; they are
            // delivered to the AMapLocation overload below.
            locationProxy.requestLocationData("lbs", 2000, 10, MainFragment.this);
            System.out.println("位置3");
        }
    }

    /**
     * Plain platform Location callback required by the listener interface; fixes arrive through
     * the AMapLocation overload instead.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes that arrive after deactivate are dropped, because the listener is null then.
        if (locationChangedListener != null) {
            locationChangedListener.onLocationChanged(location);
            // The style is rebuilt and applied on every fix: the user icon with a transparent
            // accuracy circle, followed by zoom 16.
            MyLocationStyle myLocationStyle = new MyLocationStyle();// 定义自己的蓝点
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.userposition));
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        // The MapView has to be told so it resumes drawing.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops the map's location updates on every pause. The city updates started in
        // onCreateView keep running until onDestroy.
        deactivate();
    }

    /**
     * Provider status callbacks from the location listener interface; none of them changes
     * anything here.
     */
    @Override
    public void onProviderDisabled(String arg0) {
    }

    @Override
    public void onProviderEnabled(String arg0) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state into the bundle that mapView.onCreate later
        // receives.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Ends the city location updates started in onCreateView. The null check makes any repeat call
     * return at once.
     */
    public void stopLocation() {
        if (locationManager == null) {
            return;
        }
        locationManager.removeUpdates(locationUpdateListener);
        locationManager.destory();
        // Nulled so that the check above catches the next call.
        locationManager = null;
        System.out.println("当前城市取消");
    }

    /**
     * 响应地图点击事件
     */
    @Override
    public void onMapClick(LatLng latlng) {
        // Map tap handler; with gestures disabled, a tap is the map's one interaction. It applies
        // the same permission, station and coordinate checks as the location image in onClick.
        mapTouched = false;
        if (MyApplication.locationEnabled) {
            if (localState != null && localState.equals("station")) {
                showProgress();
                requestStationInfo();// 获取基站信息
            } else {
                Intent intent2 = new Intent(getActivity(), MyNaviActivity.class);
                // Opens navigation only when both coordinate strings are set and neither equals
                // "0". Otherwise it shows a toast saying the vehicle position was not found.
                if (latitudeText != null && longitudeText != null && !latitudeText.equals("0") && !longitudeText.equals("0") && !String.valueOf(latitude).equals("")
                         && !String.valueOf(longitude).equals("")) {
                    // Parsing is unguarded, as in onClick, so non-numeric text throws.
                    intent2.putExtra("latitude", Double.parseDouble(latitudeText));
                    intent2.putExtra("longitude", Double.parseDouble(longitudeText));
                    intent2.putExtra("la", latitude);
                    intent2.putExtra("lo", longitude);
                    intent2.putExtra("time", timeStamp);
                    intent2.putExtra("localState", localState);
                    intent2.putExtra("mynavi", naviEnabled);
                    startActivity(intent2);
                } else {
                    ToastUtil.showText(getActivity(), "未找到车辆位置");
                }
            }

        } else {
            ToastUtil.showText(getActivity(), "您不具查看位置权限");
        }
    }

    /**
     * Forward-geocoding callback required by the listener; regeocode's results arrive in
     * onRegeocodeSearched instead.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    // 逆地理编码
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the search SDK's success code. Any other code is ignored without feedback,
        // whereas the weather callback shows it in a toast.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Appends 附近 ("nearby") to the address, so "X Road" shows as "X Road附近". The text
                // goes into the cancel-fortification view.
                String address = result.getRegeocodeAddress().getFormatAddress() + "附近";
                cancelFortificationText.setText(address);
            } else {
                // A success code with no address shows the no-result toast.
                ToastUtil.showRes(getActivity(), R.string.no_result);
            }
        }
    }

    // 获取车辆状态
    void requestMemberStatus() {
        // Fetches the device state using buildMemberParams; DeviceStatusCallback receives this
        // fragment.
        new AsyncHttpClient().post(ApiUrls.stateUrl, buildMemberParams(), new DeviceStatusCallback(this));
    }

    /**
     * Posts the upper-case auth parameters to the judge endpoint; OwnerCheckHandler receives this
     * fragment.
     */
    void requestSessionStatus() {
        new AsyncHttpClient().post(ApiUrls.judgeUrl, buildAuthParams(), new OwnerCheckHandler(this));
    }

    /**
     * Same three values as buildSessionParams, under the upper-case keys MEMBER_ID, IMEI and
     * SESSION_ID.
     */
    public RequestParams buildAuthParams() {
        RequestParams params = new RequestParams(); // 请求参数
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        System.out.println(MyApplication.memberId + "    " + MyApplication.imei);
        return params;
    }

    /**
     * Forecast callback required by the listener. queryWeather asks only for live weather, so
     * replies come to onWeatherLiveSearched.
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult result1, int rCode) {
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        // On 1000 the description and temperature are shown; any other code is shown in a toast as
        // the bare number.
        if (rCode == 1000) {
            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                liveWeather = weatherLiveResult.getLiveResult();
                weatherText.setText(liveWeather.getWeather());
                // The temperature goes into mileageText with a ℃ suffix, so "26" becomes "26℃".
                mileageText.setText(liveWeather.getTemperature()+"℃");
                System.out.println("当前城市：" + liveWeather.getWeather() + "  " + liveWeather.getTemperature());
                // Icon choice depends on order. Exact matches for 晴 (sunny), 多云 (cloudy) and 雾
                // (fog) come first, then substring tests. 雪 (snow) is tested before 雨 (rain), so
                // 雨夹雪 takes the snow icon. Unmatched descriptions reuse the cloudy icon.
                if (liveWeather.getWeather().equals("晴")) {
                    weatherImage.setImageResource(R.mipmap.sunny);
                } else if (liveWeather.getWeather().equals("多云")) {
                    weatherImage.setImageResource(R.mipmap.color2x);
                } else if (liveWeather.getWeather().equals("雾")) {
                    weatherImage.setImageResource(R.mipmap.function_backgroud);
                } else if (liveWeather.getWeather().indexOf("雪") > -1) {
                    weatherImage.setImageResource(R.mipmap.speed2x);
                } else if (liveWeather.getWeather().indexOf("阴") > -1) {
                    weatherImage.setImageResource(R.mipmap.power2x);
                } else if (liveWeather.getWeather().indexOf("阵雨") > -1) {
                    weatherImage.setImageResource(R.mipmap.signal_03);
                } else if (liveWeather.getWeather().indexOf("雨") > -1) {
                    weatherImage.setImageResource(R.mipmap.red_guiji);
                } else {
                    weatherImage.setImageResource(R.mipmap.color2x);
                }
            } else {
                ToastUtil.showRes(getActivity(), R.string.no_result);
            }
        } else {
            ToastUtil.showText(getActivity(), String.valueOf(rCode));
        }
    }

    /**
     * buildImeiParams changes the global IMEI before the post, so the change holds even if the
     * request fails.
     */
    final void requestCarSettings(String IMEI) {
        new AsyncHttpClient().post(ApiUrls.checkVehicleUrl, buildImeiParams(IMEI), new CarSettingCheckCallback2(this));
    }

    /**
     * Has side effects beyond building parameters. It overwrites MyApplication.imei and the saved
     * imei preference, and every other builder in this class reads MyApplication.imei.
     */
    public RequestParams buildImeiParams(String IMEI) {
        RequestParams params = new RequestParams(); // 请求参数
        params.put("IMEI", IMEI);
        MyApplication.imei = IMEI;
        ixlarex.test.com.gps.utils.PrefsHelper.getInstance().putString("imei", IMEI);
        System.out.println("是否存在车辆设置参数： IMEI  " + MyApplication.imei);
        return params;
    }

    /**
     * Queries with cityName as it stands at call time. Query type 1 asks for live weather, and the
     * reply lands in onWeatherLiveSearched. A new WeatherSearch is built on every call.
     */
    final void queryWeather() {
        mquery = new WeatherSearchQuery(cityName, 1);// 实时天气
        weatherSearch = new WeatherSearch(getActivity());
        weatherSearch.setOnWeatherSearchListener(this);// 设置数据返回监听器
        weatherSearch.setQuery(mquery);// 设置查询条件
        weatherSearch.searchWeatherAsyn();// 异步查询
    }

    /**
     * Posts the current IMEI to the logo endpoint; LogoHandler receives this fragment.
     */
    final void uploadImei() {
        new AsyncHttpClient().post(ApiUrls.getLogoUrl, new RequestParams("IMEI", MyApplication.imei), new LogoHandler(this));
    }

    /**
     * 修改设备名称
     */
    final void requestDeviceInfo(String deviceName) {
        // Sends the new device name together with the session keys; DeviceNumberHandler receives
        // this fragment.
        new AsyncHttpClient().post(ApiUrls.editDeviceUrl, buildDeviceParams(deviceName), new DeviceNumberHandler(this));
    }

    public RequestParams buildDeviceParams(String deviceName) {
        RequestParams params = new RequestParams(); // 请求参数
        params.put("MEMBER_ID", MyApplication.memberId);
        params.put("IMEI", MyApplication.imei);
        params.put("SESSION_ID", MyApplication.sessionId);
        params.put("DEVICE_NAME", deviceName);
        return params;
    }

    public static String getLocalIp() {
        String ip = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            // The outer loop stops as soon as an address is found; the inner break leaves the
            // current interface's address list.
            while (ip == null && en.hasMoreElements()) {
                NetworkInterface networ = en.nextElement();
                Enumeration<InetAddress> addresses = networ.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!(address instanceof Inet6Address)) {
                        if (!"127.0.0.1".equals(address.getHostAddress())) {
                            ip = address.getHostAddress();
                            break;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            Log.i("lin", "SocketException");
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Creates the spinner on first use and shows the same dialog again on later calls; the user
     * can cancel it with back.
     */
    final void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("请稍后");
        progressDialog.show();
    }

    /**
     * Does nothing if showProgress was never called.
     */
    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 登录
     */
    final void login() {
        // Logs in with the stored credentials; LoginResponseHandler2 receives this fragment.
        new AsyncHttpClient().post(ApiUrls.loginUrl, buildLoginParams(), new LoginResponseHandler2(this));
    }

    public RequestParams buildLoginParams() {
        // Missing stored credentials are sent as empty strings.
        String password = ixlarex.test.com.gps.utils.PrefsHelper.getInstance().getString("PASSWORD", "");
        String userName = ixlarex.test.com.gps.utils.PrefsHelper.getInstance().getString("LOGINNAME", "");
        RequestParams params = new RequestParams(); // 请求参数
        params.put("PASSWORD", password);
        params.put("LOGINNAME", userName);
        // getLocalIp may return null. It runs again for the log line below, so the logged address
        // comes from a second lookup.
        params.put("IP", getLocalIp());
        System.out.println("用户登录: " + userName+"  "+getLocalIp());
        return params;
    }

    /**
     * Queries data usage with the IMEI and member id; DataUsageCallback receives this fragment.
     */
    final void requestMemberInfo() {
        new AsyncHttpClient().post(ApiUrls.flowQueryUrl, buildImeiMemberParams(), new DataUsageCallback(this));
    }

    public RequestParams buildImeiMemberParams() {
        RequestParams params = new RequestParams(); // 请求参数
        params.put("IMEI", MyApplication.imei);
        params.put("MEMBER_ID",MyApplication.memberId);
        return params;
    }

    /**
     * 保存头像
     */
    protected void saveLogo(Bitmap bitmap) {
        // Stores the bitmap as Base64 text under LOGO_URL_BITMAP in the private "GPS" preferences.
        // The fragment must be attached, because getActivity is used.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 80 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
        byte[] byteDate = baos.toByteArray();
        // Base64.DEFAULT wraps the encoded output with line breaks.
        String data = new String(Base64.encodeToString(byteDate, Base64.DEFAULT));
        preferences = getActivity().getSharedPreferences("GPS", Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = preferences.edit();
        localEditor.putString("LOGO_URL_BITMAP", data);
        // commit writes synchronously and returns only after the file is saved.
        localEditor.commit();
    }

    /**
     * 逆地理编码经纬度转地址
     */
    public void regeocode(LatLonPoint latLonPoint) {
        // Asks for the address of the point within a 50 m radius, treating the point as GPS
        // coordinates. geocodeSearch is set only in onCreateView, so this needs the view to have
        // been created.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, // 传入逆地理编码的坐标
                50, // 圆形范围查询的半径,单位：米
                GeocodeSearch.GPS); // 坐标类型
        // Asynchronous; the address arrives in onRegeocodeSearched because this fragment is the
        // search listener.
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Tears down in this order: map, sound player, refresh timer, city location, broadcast
     * receiver. The receiver is unregistered from the same activity it was registered on in
     * onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;

        }
        // refreshTimer is nulled after cancel, since a cancelled Timer cannot schedule again.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // stopLocation returns at once if the city updates were already stopped.
        stopLocation();
        getActivity().unregisterReceiver(networkReceiver);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Calls through and prints a console line.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mapTouched) {
        }
        System.out.println("onStop   1");
    }
}
