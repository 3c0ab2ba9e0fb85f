/*
 * Drives the main vehicle screen as a fragment. onCreateView inflates the layout, binds views,
 * registers one broadcast receiver, starts a location feed and sets up a map whose gestures are
 * all off, so taps go to onMapClick. The command buttons send over Bluetooth when BleState reports
 * a connection; otherwise they post an HTTP request whose instruct value comes from instructCode.
 * Server calls post RequestParams built from MyApplication ids or stored login values, and each
 * reply goes to a callback object that is given this fragment. A battery voltage string plus
 * vehicleCode feed batteryRatio, which sets the range shown by updateMileage; updateBattery sets
 * the charge icon and the low-battery dialog from a ratio it is passed. onDestroy undoes what
 * onCreateView set up.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.CoordinateConverter.CoordType;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearch.OnWeatherSearchListener;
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

import galralor.test.com.gps.BaseFragment;
import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.ble.BleManager;
import galralor.test.com.gps.ble.BleState;
import galralor.test.com.gps.ble.BluetoothInfo;
import galralor.test.com.gps.receiver.MyReceiver;
import galralor.test.com.gps.utils.DataManager;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;

/**
 * Runs as a fragment hosted by getActivity(). It also serves as the map's LocationSource and as
 * the listener for map taps, AMap location fixes, reverse geocoding and weather searches.
 */
public class MainActivity extends BaseFragment implements
		View.OnClickListener, AMapLocationListener, OnMapClickListener,LocationSource,
		OnGeocodeSearchListener, OnWeatherSearchListener {
	/**
	 * MainActivity 主要功能：
	 * 1.主界面展示
	 * 2.用户登陆家统一指令车辆所有功能的实现
	 * 3.实时更新车辆状态并更新UI
	 * 4.蓝牙防盗器的连接与使用
     */
	DataManager imageLoader = null;
	static String TAG = "MainActivity";
	boolean firstLaunch = true;
	boolean dataLoaded = true;
	String regId;
	String login;
	Vibrator vibrator;
	String personid;
	String phoneNum;
	List<String> carList = new ArrayList<String>();
	List<String> deviceList = new ArrayList<String>();
	boolean electricAlertEnabled = true;
	boolean secureFlag = true;
	boolean trackingFlag = true;
	boolean mapReady = true;
	/**
	 * Gates showLowBatteryDialog. While false, the low-charge branches of updateBattery only
	 * change the icon and colour; no dialog is shown and no preference is written.
	 */
	boolean showLowBatteryAlert =false;
	String time;
	double latitudeValue;
	double longitudeValue;
	String voltage;
	CoordinateConverter coordConverter;
	/**
	 * Holds the last ratio written by batteryRatio or interpolate, from 0.0 to 1.0.
	 */
	double batteryLevel;
	/**
	 * Selects the instruct value in buildCommandParams. onClick assigns it just before
	 * requestCommand, so it must be set before every command post.
	 */
	int instructCode ;
	String latitudeText;
	String longitudeText;
	LatLng targetLatLng;
	boolean naviEnabled = false;

	String defaultCode = "0";

	LatLng currentLatLng;

	boolean isRunning = true;
	String gprsConnect;

	boolean isLoading = true;

	public int refreshInterval=2000;

	int retryCount = 0;

	StringBuffer logBuffer = new StringBuffer();

	ArrayList<String> carIds = new ArrayList<String>();
	private ProgressDialog progressDialog=null;
	String carList2;
	double scaleFactor=1;
	int stepIndex=0;
	/**
	 * Reset to 0 by onClick before each HTTP command is posted.
	 */
	int retryIndex=0;
	LatLonPoint currentPoint;

	@Bind(R.id.view_status)
	View view_status;

	String longitude;
	String exElectricState;
	String localState;
	String sportState;
	String satellite;
	String gpsSign;
	String speed;
	String fortifyState;
	String lockState;
	String speedText;
	String electricState;
	String todayDistance;
	String automaticProtect;
	String mapLocationKey;
	String lastTime = "";
	float mileageFactor;

	Timer refreshTimer;
	Timer secondTimer;

	public GeocodeSearch geocodeSearch;
	MapView mapView;
	AMap aMap;
	private WeatherSearchQuery weatherQuery;
	private WeatherSearch weatherSearch;
	private LocalWeatherLive liveWeather;

	private TextView timeText;
	ImageView locationImage;
	private RelativeLayout securityLayout;
	ImageView electricStateImage;
	ImageView energyImage;
	ImageView carMotionImage;
	ImageView electricOffImage;
	ImageView notFortificationImage;
	ImageView connectImage;
	TextView mileageText;
	TextView energyText;
	TextView carMotionText;
	TextView electricOffText;
	TextView notFortificationText;
	private TextView voltageText;
	TextView gpsConnectText;
	TextView userText;
	TextView carNumberText;
	TextView phoneText;
	TextView statusText;
	TextView temperatureText;
	TextView temperatureLabel;
	ImageView weatherImage;
	ImageView rightButton;
	ImageView leftButton;
	RelativeLayout mainLayout;
	TextView travelDistanceText;
	TextView lockText;
	TextView electricStateText;
	ImageView signalImage;
	ImageView gsmSignalImage;
	TextView addressText;
	ImageView startImage;
	TextView startText;
	ImageView cushionImage;
	TextView cushionText;
	ImageView silentDefenseImage;
	TextView silentDefenseText;
	ImageView fortificationImage;
	TextView fortificationText;
	ImageView cancelFortificationImage;
	TextView cancelFortificationText;
	ImageView closeOffImage;
	TextView closeOffText;
	RelativeLayout connectLayout;
	ImageView connectIcon;
	TextView connectText;

	/**
	 * sendRefresh posts message code 50 here, and onClick posts its Bluetooth follow-up runnables
	 * here with a 1000 ms delay.
	 */
	Handler mainHandler = new StatusHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View viewContent = inflater
				.inflate(R.layout.activity_main, null);
		// Must run before setStatusBarColor2 at the end of this method, which sizes and colours
		// the view_status field that this bind fills in.
		ButterKnife.bind(MainActivity.this, viewContent);
/**
 * 1.注册广播，监听网络连接状态以及蓝牙状态
 * 2.initPopup:初始化主界面提示框
 * 3.soundSelection:存储，闹钟铃声选择
 * 4.voicePrompt:获得，是否需要语音提示
 * 5.initViews:主界面初始化，各控件的ID设置
 * 6.mapView：地图视图的显示
 */
		getActivity().registerReceiver(connectionReceiver, createReceiverFilter());

		// Released and cleared in onDestroy.
		imageLoader = DataManager.getInstance(context);
		// A LinkedHashSet keeps insertion order and drops duplicate strings.
		uniqueValues = new LinkedHashSet<String>();
		// Must run before showRechargePopup, which reuses the popup and pow_view built here.
		initPopup();
		//持久化实现键值对的存储，根据KEY获取相应的值
		soundSelection = PreferenceStore.getInstance().getString("Soundselection", "");
		// Defaults to true when "voice_prompt" has never been stored.
		voicePrompt = PreferenceStore.getInstance().getBoolean("voice_prompt", true);
		initViews(viewContent);

// Location api that searches for location data
		locationCallback = new LocationUpdateListener(this);
		// This feed is stopped only by stopLocation, which runs from onDestroy. It keeps running
		// while the fragment is paused, unlike the map feed that deactivate stops in onPause.
		locationUpdater = LocationManagerProxy.getInstance(getActivity());
		// notify every 5 seconds
		locationUpdater.requestLocationUpdates("lbs", 5000, 10,
				locationCallback);

		mapView = (MapView) viewContent
				.findViewById(R.id.my_navi_route_map);
		// Forwards the saved state to MapView. The onResume, onPause, onSaveInstanceState and
		// onDestroy overrides forward the matching lifecycle calls, and MapView needs all of them.
		mapView.onCreate(savedInstanceState);// 此方法必须重写
		// The setup runs only while aMap is still null. It also creates the geocodeSearch that
		// reverseGeocode depends on.
		if (aMap == null) {
			aMap = mapView.getMap();
			UiSettings uiSettings = aMap.getUiSettings();
			geocodeSearch=new GeocodeSearch(getActivity());
			geocodeSearch.setOnGeocodeSearchListener(this);
			// With every gesture and the zoom buttons turned off, the user cannot pan or zoom the
			// map; a tap reaches onMapClick instead.
			uiSettings.setScrollGesturesEnabled(false);
			uiSettings.setZoomGesturesEnabled(false);
			uiSettings.setTiltGesturesEnabled(false);
			uiSettings.setRotateGesturesEnabled(false);
			uiSettings.setAllGesturesEnabled(false);
			uiSettings.setZoomControlsEnabled(false);
			aMap.setOnMapClickListener(this);
			// The initial zoom level. Each location fix in onLocationChanged later sets it to 16.
			aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
		}
		setStatusBarColor2(view_status, R.color.shilong_main);
		return viewContent;

	}

	/**
	 * Finds the platform dimension "status_bar_height" by name. If the resource id is 0 (not
	 * found), it returns 0 and the status view gets zero height.
	 */
	public static int getStatusBarHeight(Context context) {
		int result = 0;
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	void moveCamera(CameraUpdate cameraUpdate) {
		aMap.moveCamera(cameraUpdate);
	}

	// Marks the Bluetooth link busy, waits briefly, then writes the command
	void sendBleCommand(byte[] command) {
		// Sets busy before the pause and does not clear it here.
		BleState.busy = true;
		try {
			// Blocks the calling thread for 200 ms. When called from onClick, that thread is the
			// UI thread.
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Runs only after the sleep, so the write starts at least 200 ms after busy was set.
		BleManager.getInstance(context).write(command, false);
	}

	/**
	 * Created once per fragment. The same instance is registered in onCreateView and unregistered
	 * in onDestroy, and unregisterReceiver needs that same object.
	 */
	private final BroadcastReceiver connectionReceiver = new MainActivityReceiver(this);

	/**
	 * A single receiver handles query pushes, update broadcasts, connectivity changes and
	 * Bluetooth state changes. Adding an action here routes it into MainActivityReceiver.
	 */
	private IntentFilter createReceiverFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(MyReceiver.ACTION_PUSH_WARNING);
		filter.addAction(BaseActivity.FUNCTION_ACTION);
		// Network connectivity changes come through this receiver, alongside the app's own
		// actions.
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction(BleManager.ACTION_SPORT_STATE);
		return filter;
	}

	void sendRefresh() {
		// Code 50 must match the case StatusHandler handles for a refresh.
		mainHandler.obtainMessage(50).sendToTarget();
	}

	/**
	 * Caches each view lookup from the inflated layout and wires the two tab buttons to
	 * TabSwitchClickListener. It also wires the six command buttons and the connect row to
	 * onClick, and builds the coordinate converter and the vibrator. If the layout lacks one of
	 * these ids, findViewById returns null and the following setOnClickListener throws.
	 */
	private void initViews(View viewContent) {
		timeText = (TextView) viewContent.findViewById(R.id.time);
		locationImage = (ImageView) viewContent.findViewById(R.id.location);
		electricStateImage = (ImageView) viewContent
				.findViewById(R.id.electric_stateimage);
		mileageText = (TextView) viewContent.findViewById(R.id.mileage_can_be);
		energyImage = (ImageView) viewContent
				.findViewById(R.id.energyImageView_main);
		energyText = (TextView) viewContent
				.findViewById(R.id.energyTextView_main);
		carMotionImage = (ImageView) viewContent
				.findViewById(R.id.car_motionimage);
		carMotionText = (TextView) viewContent.findViewById(R.id.car_motiontext);
		electricOffText = (TextView) viewContent.findViewById(R.id.electric_off_textView);
		electricOffImage = (ImageView) viewContent.findViewById(R.id.electric_off_imageview);
		notFortificationImage = (ImageView) viewContent
				.findViewById(R.id.not_Fortification_ImageView);
		connectImage = (ImageView) viewContent
				.findViewById(R.id.image_connect);
		gpsConnectText = (TextView) viewContent.findViewById(R.id.text_gps_connect);
		notFortificationText = (TextView) viewContent
				.findViewById(R.id.not_Fortification_TextView);
		voltageText = (TextView) viewContent
				.findViewById(R.id.VoltageTextView_main);

		userText = (TextView) viewContent.findViewById(R.id.user);
		carNumberText = (TextView) viewContent.findViewById(R.id.number_car);
		phoneText = (TextView) viewContent.findViewById(R.id.telphoneNum);
		temperatureText = (TextView) viewContent
				.findViewById(R.id.temperature);
		temperatureLabel = (TextView) viewContent
				.findViewById(R.id.text_temperature);
		weatherImage = (ImageView) viewContent
				.findViewById(R.id.imageView_weather);
		securityLayout = (RelativeLayout) viewContent
				.findViewById(R.id.relative_security);
		rightButton = (ImageView) viewContent.findViewById(R.id.btn_right);
		leftButton = (ImageView) viewContent.findViewById(R.id.btn_left);
		mainLayout = (RelativeLayout) viewContent.findViewById(R.id.relative2);
		travelDistanceText = (TextView) viewContent
				.findViewById(R.id.travel_distance);
		lockText = (TextView) viewContent.findViewById(R.id.Lockthecar);
		electricStateText = (TextView) viewContent
				.findViewById(R.id.electric_state);
		signalImage = (ImageView) viewContent.findViewById(R.id.signal);
		gsmSignalImage = (ImageView) viewContent.findViewById(R.id.signal_gsm);
		addressText=(TextView) viewContent.findViewById(R.id.geocoding_address);

		// Each tab button gets its own listener instance.
		rightButton.setOnClickListener(new TabSwitchClickListener(this));
		leftButton.setOnClickListener(new TabSwitchClickListener(this));

		coordConverter = new CoordinateConverter(getActivity());
		// Configured once to treat source points as GPS coordinates.
		coordConverter.from(CoordType.GPS);

		vibrator = (Vibrator) getActivity().getSystemService(
				Context.VIBRATOR_SERVICE);
		// Anchor view for the recharge popup in showRechargePopup.
		sizeLayout = (LinearLayout) viewContent.findViewById(R.id.select_size_layout);
		startImage = (ImageView) viewContent.findViewById(R.id.start);
		startImage.setOnClickListener(this);
		startText = (TextView) viewContent.findViewById(R.id.start_text);
		cushionImage = (ImageView) viewContent.findViewById(R.id.cushion);
		cushionImage.setOnClickListener(this);
		cushionText = (TextView) viewContent.findViewById(R.id.cushion_text);
		silentDefenseImage = (ImageView) viewContent
				.findViewById(R.id.silentdefense);
		silentDefenseImage.setOnClickListener(this);
		silentDefenseText = (TextView) viewContent
				.findViewById(R.id.silentdefense_text);
		fortificationImage = (ImageView) viewContent
				.findViewById(R.id.fortification);
		fortificationImage.setOnClickListener(this);
		fortificationText = (TextView) viewContent
				.findViewById(R.id.fortification_text);
		cancelFortificationImage = (ImageView) viewContent
				.findViewById(R.id.cancel_fortification);
		cancelFortificationImage.setOnClickListener(this);
		cancelFortificationText = (TextView) viewContent
				.findViewById(R.id.cancel_fortification_text);
		closeOffImage = (ImageView) viewContent.findViewById(R.id.close_off);
		closeOffImage.setOnClickListener(this);
		closeOffText = (TextView) viewContent.findViewById(R.id.close_off_text);
		connectLayout =(RelativeLayout) viewContent.findViewById(R.id.relative_connect);
		connectLayout.setOnClickListener(this);
		connectIcon=(ImageView) viewContent.findViewById(R.id.connect);
		connectText=(TextView) viewContent.findViewById(R.id.text_connect);
		
	}

	/**
	 * Assigned only in saveLogoBitmap.
	 */
	private SharedPreferences prefs;
	PopupWindow popup;
	private View pow_view;
	private LinearLayout sizeLayout;

	/**
	 * Builds the reusable recharge popup. showRechargePopup changes its contents and listeners
	 * each time it is shown.
	 */
	void initPopup() {
		pow_view = getActivity().getLayoutInflater().inflate(
				R.layout.pow_prompt, null);
		popup = new PopupWindow(pow_view, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Dismiss handling is delegated to PopupDismissListener2.
		popup.setOnDismissListener(new PopupDismissListener2(this));
		WindowManager wManager = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		int screenWidth = wManager.getDefaultDisplay().getWidth();
		int screenHeight = wManager.getDefaultDisplay().getHeight();
		// Sizes the popup as a fraction of the screen. For example, on a 1080 x 1920 display it is
		// 1080*6/10 = 648 px wide and 1920*5/11 = 872 px tall, because integer division truncates
		// 872.7.
		popup.setWidth(screenWidth * 6 / 10);
		popup.setHeight(screenHeight * 5 / 11);
		// The popup takes no focus and ignores touches outside it.
		popup.setFocusable(false);
		popup.setOutsideTouchable(false);
		// showRechargePopup later replaces this with a transparent ColorDrawable before showing.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	/**
	 * Reuses one dialog across calls and reapplies its settings on each show. The user can cancel
	 * it with back.
	 */
	final void showProgress() {
		if (progressDialog==null) {
			progressDialog=new ProgressDialog(getActivity());
		}
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("请稍后");
		progressDialog.show();
	}
	/**
	 * Does nothing until showProgress has created the dialog.
	 */
	final void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Posts IMEI and MEMBER_ID to the flow-query endpoint, and TrafficUsageCallback handles the
	 * reply. Each request method creates a new AsyncHttpClient.
	 */
	final void refreshCarList() {
		new AsyncHttpClient().post(ApiUrls.flowQueryUrl, buildImeiMemberParams(), new TrafficUsageCallback(this));
	}

	/**
	 * Sends the device name together with the member, IMEI and session ids; ModifyDeviceCallback
	 * handles the reply.
	 */
	final void requestDeviceParams(String deviceName) {
		new AsyncHttpClient().post(ApiUrls.editDeviceUrl, buildDeviceNameParams(deviceName), new ModifyDeviceCallback(this));
	}

	/**
	 * buildImeiParams also makes this IMEI the app-wide current one before the request is sent.
	 */
	final void requestImeiBind(String imei) {
		new AsyncHttpClient().post(ApiUrls.checkVehicleUrl, buildImeiParams(imei), new CarSettingCheckCallback2(this));
	}

	/**
	 * cityName must be set before this call. Query type 1 asks for live weather, so the result
	 * arrives in onWeatherLiveSearched.
	 */
	final void searchWeather() {
		weatherQuery = new WeatherSearchQuery(cityName, 1);
		weatherSearch = new WeatherSearch(getActivity());
		weatherSearch.setOnWeatherSearchListener(this);
		weatherSearch.setQuery(weatherQuery);
		weatherSearch.searchWeatherAsyn();
	}

	final void requestBindStatus() {
		// Posts only the current IMEI; LogoCallback takes the reply.
		new AsyncHttpClient().post(ApiUrls.getLogoUrl, new RequestParams("IMEI", MyApplication.imei), new LogoCallback(this));
	}

	final void requestLogin() {
		new AsyncHttpClient().post(ApiUrls.loginUrl, buildLoginParams(), new LoginCallback2(this));
	}

	/**
	  * 获取登录凭证
	  *
	  * @return
	  */
	public RequestParams buildLoginParams() {
		// Reads the stored credentials. Missing keys give empty strings, which are still posted.
		String password = PreferenceStore.getInstance().getString("PASSWORD", "");
		String loginName = PreferenceStore.getInstance().getString("LOGINNAME", "");
		RequestParams params = new RequestParams();
		params.put("PASSWORD", password);
		params.put("LOGINNAME", loginName);
		// Can be null when no non-loopback IPv4 address is found. getLocalIp runs a second time
		// for the log line below.
		params.put("IP",getLocalIp());
		System.out.println("用户登录: "+loginName+"  "+getLocalIp());
		return params;
	}
	/**
	 * Besides building the parameters, it overwrites MyApplication.imei and the stored "imei"
	 * preference, so later requests use the new IMEI.
	 */
	public RequestParams buildImeiParams(String responseString) {
		RequestParams params = new RequestParams();
		params.put("IMEI", responseString);
		MyApplication.imei = responseString;
		PreferenceStore.getInstance().putString("imei", responseString);
		System.out.println("是否存在车辆设置参数： IMEI  " + MyApplication.imei);
		return params;
	}
	/**
	 * Uses upper-case keys. Each builder in this class has its own key spelling, and changing a
	 * spelling changes what the server receives.
	 */
	public RequestParams buildDeviceNameParams(String deviceName) {
		RequestParams params = new RequestParams();
		params.put("MEMBER_ID", MyApplication.memberId);
		params.put("IMEI", MyApplication.imei);
		params.put("SESSION_ID", MyApplication.sessionId);
		params.put("DEVICE_NAME", deviceName);
		return params;
	}
	/**
	 * Returns the first IPv4 address other than 127.0.0.1. It scans interfaces in enumeration
	 * order and addresses within each interface. It returns null when none is found or when
	 * listing the interfaces throws a SocketException.
	 */
	public static String getLocalIp() {
		String ipaddress = null;
		try
		{
			Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces();
			// The outer loop stops as soon as an address is found, so later interfaces are never
			// inspected.
			while (ipaddress == null && en.hasMoreElements()) {

				NetworkInterface nif = en.nextElement();
				Enumeration<InetAddress> inet = nif.getInetAddresses();
				while (inet.hasMoreElements()) {

					InetAddress ip = inet.nextElement();
					// IPv6 addresses are skipped, so an interface with only IPv6 addresses
					// contributes nothing.
					if (ip instanceof Inet6Address) {
						continue;
					}
					if (!"127.0.0.1".equals(ip.getHostAddress())) {
						ipaddress = ip.getHostAddress();
						// Leaves the inner loop; the non-null address then ends the outer loop
						// too.
						break;
					}
				}
			}
		}
		catch(SocketException e){
			Log.i("LocalIp","SocketException");
			e.printStackTrace();
		}

		return ipaddress;
	}
	public RequestParams buildImeiMemberParams() {
		RequestParams params = new RequestParams();
		params.put("IMEI", MyApplication.imei);
		params.put("MEMBER_ID", MyApplication.memberId);
		return params;
	}

	/**
	 * Always sends memberId, imei, the fixed start value and sessionId. The instruct value depends
	 * on instructCode.
	 */
	public RequestParams buildCommandParams() {
		RequestParams params = new RequestParams();
		params.put("memberId", MyApplication.memberId);
		params.put("imei", MyApplication.imei);
		params.put("start", "TRVBP04");
		params.put("sessionId", MyApplication.sessionId);
		// Maps instructCode to a two-digit instruct string. For example, 4 becomes "02" and 9
		// becomes "07". Any code without a branch, such as 0 or 8, is posted with no instruct
		// parameter.
		if (instructCode == 1) {
			params.put("instruct", "00");
			System.out.println("instruct设防");
		} else if (instructCode == 2) {
			params.put("instruct", "01");
			System.out.println("instruct取消设防");
		} else if (instructCode == 3) {
			params.put("instruct", "06");
			System.out.println("instruct静音设防");
		} else if (instructCode == 4) {
			params.put("instruct", "02");
			System.out.println("instruct启动");
		} else if (instructCode == 5) {
			params.put("instruct", "08");
			System.out.println("instruct恢复电路");
		} else if (instructCode == 6) {
			params.put("instruct", "05");
			System.out.println("instruct坐垫锁");
		} else if (instructCode == 7) {
			params.put("instruct", "04");
			System.out.println("instruct关闭启动 ");
		} else if (instructCode == 9) {
			params.put("instruct", "07");
			System.out.println("instruct断电");
		}
		System.out.println(MyApplication.imei + "  " + MyApplication.memberId + "  " + instructCode);
		return params;
	}

	/**
	 * Reads instructCode at call time through buildCommandParams; InstructResponseHandler handles
	 * the reply.
	 */
	void requestCommand() {
		new AsyncHttpClient().post(ApiUrls.instructMainUrl, buildCommandParams(), new InstructResponseHandler(this));
	}

	/**
	 * Uses the camelCase keys memberId, imei and sessionId, matching buildCommandParams.
	 */
	public RequestParams buildSessionParams() {
		RequestParams params = new RequestParams();
		params.put("memberId", MyApplication.memberId);
		params.put("imei", MyApplication.imei);
		params.put("sessionId", MyApplication.sessionId);
		System.out.println("setInstructMain2参数" + MyApplication.memberId + "  设备号  " + MyApplication.imei);
		return params;
	}

	void requestSetInstruct() {
		// Posts to the state endpoint; DeviceStatusHandler takes the reply.
		new AsyncHttpClient().post(ApiUrls.getStateUrl, buildSessionParams(), new DeviceStatusHandler(this));
	}

	public RequestParams buildMemberParams() {
		RequestParams params = new RequestParams();
		params.put("MEMBER_ID", MyApplication.memberId);
		params.put("IMEI", MyApplication.imei);
		System.out.println("setInstructMain2参数" + MyApplication.memberId + "  设备号 " + MyApplication.imei);
		return params;
	}

	void requestVehicleInfo() {
		// Posts MEMBER_ID and IMEI to the voltage endpoint; BatteryResponseHandler takes the
		// reply.
		new AsyncHttpClient().post(ApiUrls.getVolUrl, buildMemberParams(), new BatteryResponseHandler(this));
	}

	public RequestParams buildSessionParams2() {
		RequestParams params = new RequestParams();
		params.put("MEMBER_ID", MyApplication.memberId);
		params.put("IMEI", MyApplication.imei);
		params.put("SESSION_ID", MyApplication.sessionId);
		System.out.println(MyApplication.memberId + "    " + MyApplication.imei);
		return params;
	}

	void requestStatus() {
		// Posts the upper-case id set to the judge endpoint; OwnerCheckHandler takes the reply.
		new AsyncHttpClient().post(ApiUrls.judgeUrl, buildSessionParams2(), new OwnerCheckHandler(this));
	}

	// Interpolates within one voltage step, split into five sub-steps of 0.01
	double interpolate(double tmax,double tmin,double base,double temp){
		// Splits the step into five equal bands and adds 0.01 per band. For example,
		// interpolate(36.42, 36.32, 0.9, 36.35) gives gap 0.10 and step 0.02; 36.35 falls in
		// [36.34, 36.36), so the result is 0.9 + 0.01 = 0.91.
		double gap=tmax-tmin;
		double step=gap/5;
		if (temp>=tmin&&temp<(tmin+step)) {
			return batteryLevel=base;
		}else if(temp>=tmin+step&&temp<(tmin+2*step)){
			return batteryLevel=base+0.01;
		}else if (temp>=tmin+2*step&&temp<(tmin+3*step)) {
			return batteryLevel=base+0.02;
		}else if(temp>=tmin+3*step&&temp<(tmin+4*step)){
			return batteryLevel=base+0.03;
		}else if (temp>=tmin+4*step&&temp<(tmin+step*5)) {
			return batteryLevel=base+0.04;
		}else{
			// Any temp outside [tmin, tmax) lands here and gets base + 0.05, which is the next
			// step's base.
			return batteryLevel=base+0.05;
		}
	}
	// Maps a battery voltage to a remaining-charge ratio for the given nominal voltage
	private double batteryRatio(double vol,int code){
		// Each table walks down from the full-charge voltage. A strict range between two
		// breakpoints is interpolated from the lower breakpoint's base; the plain >= test after it
		// catches only a voltage exactly on that breakpoint. Every return also stores the result
		// in batteryLevel.
		if (code==36) {
			if (vol>=36.5) {
				return batteryLevel=1;
			}else if(vol>=36.42)
			{
				// For 36 V, a voltage in [36.42, 36.5) gets a flat 0.95 with no interpolation.
				return batteryLevel=0.95;
			}else if(36.32<vol&&vol<36.42){
				return batteryLevel=interpolate(36.42,36.32,0.9,vol);
			}else if(vol>=36.32){
				// Only a voltage of exactly 36.32 reaches this branch. Anything higher matched
				// earlier, and anything lower fails this test.
				return batteryLevel=0.9;
			}
			else if(36.24<vol&&vol<36.32){
				return batteryLevel=interpolate(36.32,36.24,0.85,vol);
			}else if(vol>=36.24){
				return batteryLevel=0.85;
			}else if(36.12<vol&&vol<36.24){
				return batteryLevel=interpolate(36.24,36.12,0.8,vol);
			}else if(vol>=36.12){
				return batteryLevel=0.8;
			}else if(36<vol&&vol<36.12){
				return batteryLevel=interpolate(36.12,36,0.75,vol);
			}else if(vol>=36){
				return batteryLevel=0.75;
			}
			else if(35.87<vol&&vol<36){
				return batteryLevel=interpolate(36,35.87,0.7,vol);
			}else if(vol>=35.87){
				return batteryLevel=0.7;
			}else if(35.75<vol&&vol<35.87){
				return batteryLevel=interpolate(35.87,35.75,0.65,vol);
			}else if(vol>=35.75){
				return batteryLevel=0.65;
			}else if(35.57<vol&&vol<35.75){
				return batteryLevel=interpolate(35.75,35.57,0.6,vol);
			}else if(vol>=35.57){
				return batteryLevel=0.6;
			}else if(35.42<vol&&vol<35.57){
				return batteryLevel=interpolate(35.57,35.42,0.55,vol);
			}else if(vol>=35.42){
				return batteryLevel=0.55;
			}
			else if(35.22<vol&&vol<35.42){
				return batteryLevel=interpolate(35.42,35.22,0.5,vol);
			}else if(vol>=35.22){
				return batteryLevel=0.5;
			}else if(35.05<vol&&vol<35.22){
				return batteryLevel=interpolate(35.22,35.05,0.45,vol);
			}else if(vol>=35.05){
				return batteryLevel=0.45;
			}else if(34.82<vol&&vol<35.05){
				return batteryLevel=interpolate(35.05,34.82,0.4,vol);
			}else if(vol>=34.82){
				return batteryLevel=0.4;
			}else if(34.6<vol&&vol<34.82){
				return batteryLevel=interpolate(34.82,34.6,0.35,vol);
			}else if(vol>=34.6){
				return batteryLevel=0.35;
			}else if(34.32<vol&&vol<34.6){
				return batteryLevel=interpolate(34.6,34.32,0.3,vol);
			}else if(vol>=34.32){
				return batteryLevel=0.3;
			}
			else if(34.02<vol&&vol<34.32){
				return batteryLevel=interpolate(34.32,34.02,0.25,vol);
			}
			else if(vol>=34.02){
				return batteryLevel=0.25;
			}
			else if(33.62<vol&&vol<34.02){
				return batteryLevel=interpolate(34.02,33.62,0.2,vol);
			}
			else if(vol>=33.62){
				return batteryLevel=0.2;
			}
			else if(33.2<vol&&vol<33.62){
				return batteryLevel=interpolate(33.62,33.2,0.15,vol);
			}
			else if(vol>=33.2){
				return batteryLevel=0.15;
			}
			else if(32.62<vol&&vol<33.2){
				return batteryLevel=interpolate(33.2,32.62,0.1,vol);
			}
			else if(vol>=32.62){
				return batteryLevel=0.1;
			}
			else if(31.85<vol&&vol<32.62){
				return batteryLevel=interpolate(32.62,31.85,0.05,vol);
			}
			else if(vol>=31.85){
				return batteryLevel=0.05;
			}
			else if(31<vol&&vol<31.85){
				// This is the bottom step. For example, 31.5 V gives gap 0.85 and step 0.17; 31.5
				// falls in [31.34, 31.51), so the result is 0.0 + 0.02.
				return batteryLevel=interpolate(31.85,31.0,0.0,vol);
			}
			else if(vol>=31){
				return batteryLevel=0.0;
			}
			// A voltage of 31 V or below gives 0.0.
			return batteryLevel=0.0;
		}
		else if(code==48){

			// For 48 V, the top step is interpolated too. For example, 47.0 V falls in (46.9,
			// 47.1): gap 0.2 and step 0.04 put it in [46.98, 47.02), so the result is 0.45 + 0.02
			// = 0.47.
			if (vol>=48.5) {
				return batteryLevel=1;
			}else if(48.4<vol&&vol<48.5)
			{
				return batteryLevel=interpolate(48.5,48.4,0.95,vol);
			}
			else if(vol>=48.4){
				return batteryLevel=0.95;
			}else if(48.3<vol&&vol<48.4){
				return batteryLevel=interpolate(48.4,48.3,0.9,vol);
			}else if(vol>=48.3){
				return batteryLevel=0.9;
			} else if(48.2<vol&&vol<48.3){
				return batteryLevel=interpolate(48.3,48.2,0.85,vol);
			}else if(vol>=48.2){
				return batteryLevel=0.85;
			}

			else if(48.1<vol&&vol<48.2){
				return batteryLevel=interpolate(48.2,48.1,0.8,vol);
			}else if(vol>=48.1){
				return batteryLevel=0.8;
			}
			else if(47.95<vol&&vol<48.1){
				return batteryLevel=interpolate(48.1,47.95,0.75,vol);
			}
			else if(vol>=47.95){
				return batteryLevel=0.75;
			}
			else if(47.8<vol&&vol<47.95){
				return batteryLevel=interpolate(47.95,47.8,0.7,vol);
			}
			else if(vol>=47.8){
				return batteryLevel=0.7;
			}
			else if(47.65<vol&&vol<47.8){
				return batteryLevel=interpolate(47.8,47.65,0.65,vol);
			}
			else if(vol>=47.65){
				return batteryLevel=0.65;
			}
			else if(47.5<vol&&vol<47.65){
				return batteryLevel=interpolate(47.65,47.5,0.6,vol);
			}
			else if(vol>=47.5){
				return batteryLevel=0.6;
			}

			else if(47.3<vol&&vol<47.5){
				return batteryLevel=interpolate(47.5,47.3,0.55,vol);
			}
			else if(vol>=47.3){
				return batteryLevel=0.55;
			}
			else if(47.1<vol&&vol<47.3){
				return batteryLevel=interpolate(47.3,47.1,0.5,vol);
			}
			else if(vol>=47.1){
				return batteryLevel=0.5;
			}
			else if(46.9<vol&&vol<47.1){
				return batteryLevel=interpolate(47.1,46.9,0.45,vol);
			}
			else if(vol>=46.9){
				return batteryLevel=0.45;
			}
			else if(46.7<vol&&vol<46.9){
				return batteryLevel=interpolate(46.9,46.7,0.4,vol);
			}
			else if(vol>=46.7){
				return batteryLevel=0.4;
			}
			else if(46.4<vol&&vol<46.7){
				return batteryLevel=interpolate(46.7,46.4,0.35,vol);
			}
			else if(vol>=46.4){
				return batteryLevel=0.35;
			}

			else if(46<vol&&vol<46.4){
				return batteryLevel=interpolate(46.4,46.0,0.3,vol);
			}
			else if(vol>=46){
				return batteryLevel=0.3;
			}

			else if(45.6<vol&&vol<46){
				return batteryLevel=interpolate(46,45.6,0.25,vol);
			}

			else if(vol>=45.6){
				return batteryLevel=0.25;
			}
			else if(45<vol&&vol<45.6){
				return batteryLevel=interpolate(45.6,45,0.2,vol);
			}
			else if(vol>=45){
				return batteryLevel=0.2;
			}
			else if(44.4<vol&&vol<45){
				return batteryLevel=interpolate(45,44.4,0.15,vol);
			}
			else if(vol>=44.4){
				return batteryLevel=0.15;
			}
			else if(43.7<vol&&vol<44.4){
				return batteryLevel=interpolate(44.4,43.7,0.1,vol);
			}
			else if(vol>=43.7){
				return batteryLevel=0.1;
			}
			else if(42.9<vol&&vol<43.7){
				return batteryLevel=interpolate(43.7,42.9,0.05,vol);
			}
			else if(vol>=42.9){
				return batteryLevel=0.05;
			}
			else if(42.<vol&&vol<42.9){
				return batteryLevel=interpolate(42.9,42.0,0.0,vol);
			}
			else if(vol>=42){
				return batteryLevel=0.0;
			}
			// A voltage of 42 V or below gives 0.0.
			return  batteryLevel=0.0;
		} else if(code==60){
			// The 60 V table runs from 61.2 V (full) down to 52 V (empty), with the same pattern
			// as the 48 V table.
			if (vol>=61.2) {
				return batteryLevel=1;
			}else if(61.1<vol&&vol<61.2)
			{
				return batteryLevel=interpolate(61.2,61.1,0.95,vol);
			}
			else if(vol>=61.1){
				return batteryLevel=0.95;
			}else if(61<vol&&vol<61.1){
				return batteryLevel=interpolate(61.1,61.0,0.9,vol);
			}else if(vol>=61){
				return batteryLevel=0.9;
			} else if(60.8<vol&&vol<61){
				return batteryLevel=interpolate(61,60.8,0.85,vol);
			}else if(vol>=60.8){
				return batteryLevel=0.85;
			}//60.6  0.8 60.8   0.85   61  0.9  61.1 0.95  61.2  1.0
			else if(60.6<vol&&vol<60.8){
				return batteryLevel=interpolate(60.8,60.6,0.8,vol);
			}else if(vol>=60.6){
				return batteryLevel=0.8;
			}
			else if(60.4<vol&&vol<60.6){
				return batteryLevel=interpolate(60.6,60.4,0.75,vol);
			}
			else if(vol>=60.4){
				return batteryLevel=0.75;
			}
			else if(60.1<vol&&vol<60.4){
				return batteryLevel=interpolate(60.4,60.1,0.7,vol);
			}
			else if(vol>=60.1){
				return batteryLevel=0.7;
			}
			else if(59.8<vol&&vol<60.1){
				return batteryLevel=interpolate(60.1,59.8,0.65,vol);
			}
			else if(vol>=59.8){
				return batteryLevel=0.65;
			}
			else if(59.5<vol&&vol<59.8){
				return batteryLevel=interpolate(59.8,59.5,0.6,vol);
			}
			else if(vol>=59.5){
				return batteryLevel=0.6;
			}

			else if(59.2<vol&&vol<59.5){
				return batteryLevel=interpolate(59.5,59.2,0.55,vol);
			}
			else if(vol>=59.2){
				return batteryLevel=0.55;
			}
			else if(58.8<vol&&vol<59.2){
				return batteryLevel=interpolate(59.2,58.8,0.5,vol);
			}
			else if(vol>=58.8){
				return batteryLevel=0.5;
			}

			else if(58.5<vol&&vol<58.8){
				return batteryLevel=interpolate(58.8,58.5,0.45,vol);
			}
			else if(vol>=58.5){
				return batteryLevel=0.45;
			}
			else if(58<vol&&vol<58.5){
				return batteryLevel=interpolate(58.5,58.0,0.4,vol);
			}
			else if(vol>=58){
				return batteryLevel=0.4;
			}

			else if(57.6<vol&&vol<58){
				return batteryLevel=interpolate(58,57.6,0.35,vol);
			}
			else if(vol>=57.6){
				return batteryLevel=0.35;
			}

			else if(57.1<vol&&vol<57.6){
				return batteryLevel=interpolate(57.6,57.1,0.3,vol);
			}

			else if(vol>=57.1){
				return batteryLevel=0.3;
			}
			else if(56.6<vol&&vol<57.1){
				return batteryLevel=interpolate(57.1,56.6,0.25,vol);
			}
			else if(vol>=56.6){
				return batteryLevel=0.25;
			}
			else if(55.9<vol&&vol<56.6){
				return batteryLevel=interpolate(56.6,55.9,0.2,vol);
			}
			else if(vol>=55.9){
				return batteryLevel=0.2;
			}
			else if(55.2<vol&&vol<55.9){
				return batteryLevel=interpolate(55.9,55.2,0.15,vol);
			}
			else if(vol>=55.2){
				return batteryLevel=0.15;
			}
			else if(54.4<vol&&vol<55.2){
				return batteryLevel=interpolate(55.2,54.4,0.1,vol);
			}
			else if(vol>=54.4){
				return batteryLevel=0.1;
			}
			else if(53.3<vol&&vol<54.4){
				return batteryLevel=interpolate(54.4,53.3,0.05,vol);
			}
			else if(vol>=53.3){
				return batteryLevel=0.05;
			}
			else if(52<vol&&vol<53.3){
				return batteryLevel=interpolate(53.3,52.0,0.0,vol);
			}
			else if(vol>=52){
				return batteryLevel=0.0;
			}
			// A voltage of 52 V or below gives 0.0.
			return batteryLevel=0.0;
		}
		else if(code==72){
			// The 72 V table runs from 74.0 V (full) down to 63 V (empty).
			if (vol>=74.0) {
				return batteryLevel=1;
			}else if(73.9<vol&&vol<74.0)
			{
				return batteryLevel=interpolate(74.0,73.9,0.95,vol);
			}
			else if(vol>=73.9){
				return batteryLevel=0.95;
			}
			else if(73.7<vol&&vol<73.9){
				return batteryLevel=interpolate(73.9,73.7,0.9,vol);
			}
			else if(vol>=73.7){
				return batteryLevel=0.9;
			}else if(73.5<vol&&vol<73.7){
				return batteryLevel=interpolate(73.7,73.5,0.85,vol);
			}else if(vol>=73.5){
				return batteryLevel=0.85;
			} else if(73.3<vol&&vol<73.5){
				return batteryLevel=interpolate(73.5,73.3,0.8,vol);
			}else if(vol>=73.3){
				return batteryLevel=0.8;
			}
			else if(73.1<vol&&vol<73.3){
				return batteryLevel=interpolate(73.3,73.1,0.75,vol);
			}
			else if(vol>=73.1){
				return batteryLevel=0.75;
			}
			else if(72.8<vol&&vol<73.1){
				return batteryLevel=interpolate(73.1,72.8,0.7,vol);
			}
			else if(vol>=72.8){
				return batteryLevel=0.7;
			}
			else if(72.55<vol&&vol<72.8){
				return batteryLevel=interpolate(72.8,72.55,0.65,vol);
			}
			else if(vol>=72.55){
				return batteryLevel=0.65;
			}
			else if(72.2<vol&&vol<72.55){
				return batteryLevel=interpolate(72.55,72.2,0.6,vol);
			}
			else if(vol>=72.2){
				return batteryLevel=0.6;
			}
			else if(71.85<vol&&vol<72.2){
				return batteryLevel=interpolate(72.2,71.85,0.55,vol);
			}
			else if(vol>=71.85){
				return batteryLevel=0.55;
			}
			else if(71.4<vol&&vol<71.85){
				return batteryLevel=interpolate(71.85,71.4,0.5,vol);
			}
			else if(vol>=71.4){
				return batteryLevel=0.5;
			}
			else if(71<vol&&vol<71.4){
				return batteryLevel=interpolate(71.4,71,0.45,vol);
			}
			else if(vol>=71){
				return batteryLevel=0.45;
			}
			else if(70.4<vol&&vol<71){
				return batteryLevel=interpolate(71,70.4,0.4,vol);
			}
			else if(vol>=70.4){
				return batteryLevel=0.4;
			}
			else if(69.9<vol&&vol<70.4){
				return batteryLevel=interpolate(70.4,69.9,0.35,vol);
			}
			else if(vol>=69.9){
				return batteryLevel=0.35;
			}
			else if(69.2<vol&&vol<69.9){
				return batteryLevel=interpolate(69.9,69.2,0.3,vol);
			}
			else if(vol>=69.2){
				return batteryLevel=0.3;
			}
			else if(68.6<vol&&vol<69.2){
				return batteryLevel=interpolate(69.2,68.6,0.25,vol);
			}
			else if(vol>=68.6){
				return batteryLevel=0.25;
			}
			else if(67.8<vol&&vol<68.6){
				return batteryLevel=interpolate(68.6,67.8,0.2,vol);
			}
			else if(vol>=67.8){
				return batteryLevel=0.2;
			}
			else if(67.0<vol&&vol<67.8){
				return batteryLevel=interpolate(67.8,67.0,0.15,vol);
			}
			else if(vol>=67.0){
				return batteryLevel=0.15;
			}
			else if(65.8<vol&&vol<67.0){
				return batteryLevel=interpolate(67.0,65.8,0.1,vol);
			}
			else if(vol>=65.8){
				return batteryLevel=0.1;
			}
			else if(64.6<vol&&vol<65.8){
				return batteryLevel=interpolate(65.8,64.6,0.05,vol);
			}
			else if(vol>=64.6){
				return batteryLevel=0.05;
			}
			else if(63<vol&&vol<64.6){
				return batteryLevel=interpolate(64.6,63,0.0,vol);
			}
			else if(vol>=63){
				return batteryLevel=0.0;
			}
			// A voltage of 63 V or below gives 0.0.
			return batteryLevel=0.0;

		}else if(code==80){
			// The 80 V table runs from 82.0 V (full) down to 69 V (empty). Its lower steps widen
			// to about 1.9 V.
			if (vol>=82.0) {
				return batteryLevel=1;
			}else if(81.9<vol&&vol<82.0)
			{
				return batteryLevel=interpolate(82.0,81.9,0.95,vol);
			}
			else if(vol>=81.9){
				return batteryLevel=0.95;
			}
			else if(81.7<vol&&vol<81.9){
				return batteryLevel=interpolate(81.9,81.7,0.9,vol);
			}
			else if(vol>=81.7){
				return batteryLevel=0.9;
			}else if(81.5<vol&&vol<81.7){
				return batteryLevel=interpolate(81.7,81.5,0.85,vol);
			}else if(vol>=81.5){
				return batteryLevel=0.85;
			} else if(81.3<vol&&vol<81.5){
				return batteryLevel=interpolate(81.5,81.3,0.8,vol);
			}else if(vol>=81.3){
				return batteryLevel=0.8;
			}
			else if(81.0<vol&&vol<81.3){
				return batteryLevel=interpolate(81.3,81.0,0.75,vol);
			}
			else if(vol>=81.0){
				return batteryLevel=0.75;
			}
			else if(80.7<vol&&vol<81.0){
				return batteryLevel=interpolate(81.0,80.7,0.7,vol);
			}
			else if(vol>=80.7){
				return batteryLevel=0.7;
			}

			else if(80.4<vol&&vol<80.7){
				return batteryLevel=interpolate(80.7,80.4,0.65,vol);
			}
			else if(vol>=80.4){
				return batteryLevel=0.65;
			}

			else if(79.9<vol&&vol<80.4){
				return batteryLevel=interpolate(80.4,79.9,0.6,vol);
			}
			else if(vol>=79.9){
				return batteryLevel=0.6;
			}

			else if(79.5<vol&&vol<79.9){
				return batteryLevel=interpolate(79.9,79.5,0.55,vol);
			}
			else if(vol>=79.5){
				return batteryLevel=0.55;
			}

			else if(79.0<vol&&vol<79.5){
				return batteryLevel=interpolate(79.5,79.0,0.5,vol);
			}
			else if(vol>=79.0){
				return batteryLevel=0.5;
			}

			else if(78.6<vol&&vol<79.0){
				return batteryLevel=interpolate(79.0,78.6,0.45,vol);
			}
			else if(vol>=78.6){
				return batteryLevel=0.45;
			}

			else if(78.0<vol&&vol<78.6){
				return batteryLevel=interpolate(78.6,78.0,0.4,vol);
			}

			else if(vol>=78.0){
				return batteryLevel=0.4;
			}

			else if(77.5<vol&&vol<78.0){
				return batteryLevel=interpolate(78.0,77.5,0.35,vol);
			}
			else if(vol>=77.5){
				return batteryLevel=0.35;
			}

			else if(76.9<vol&&vol<77.5){
				return batteryLevel=interpolate(77.5,76.9,0.3,vol);
			}
			else if(vol>=76.9){
				return batteryLevel=0.3;
			}
			//	 76.0   0.25   75.1  0.20  
			else if(76.0<vol&&vol<76.9){
				return batteryLevel=interpolate(76.9,76.0,0.25,vol);
			}
			else if(vol>=76.0){
				return batteryLevel=0.25;
			}

			else if(75.1<vol&&vol<76.0){
				return batteryLevel=interpolate(76.0,75.1,0.2,vol);
			}
			else if(vol>=75.1){
				return batteryLevel=0.2;
			}
			else if(74.0<vol&&vol<75.1){
				return batteryLevel=interpolate(75.1,74.0,0.15,vol);
			}
			else if(vol>=74.0){
				return batteryLevel=0.15;
			}
			else if(72.7<vol&&vol<74.0){
				return batteryLevel=interpolate(74.0,72.7,0.1,vol);
			}
			else if(vol>=72.7){
				return batteryLevel=0.1;
			}
			//69   0.0    70.9   0.05
			else if(70.9<vol&&vol<72.7){
				return batteryLevel=interpolate(72.7,70.9,0.05,vol);
			}
			else if(vol>=70.9){
				return batteryLevel=0.05;
			}
			else if(69<vol&&vol<70.9){
				return batteryLevel=interpolate(70.9,69.0,0.0,vol);
			}
			else if(vol>=69){
				return batteryLevel=0.0;
			}
			// A voltage of 69 V or below gives 0.0.
			return batteryLevel=0.0;

		}
		else if(code==84){

			// The 84 V table starts at 85.8 V for a full charge and ends at 73 V.
			if (vol>=85.8) {
				return batteryLevel=1;
			}else if(85.7<vol&&vol<85.87)
			{
				return batteryLevel=interpolate(85.8,85.7,0.95,vol);
			}
			else if(vol>=85.7){
				return batteryLevel=0.95;
			}
			else if(85.5<vol&&vol<85.7){
				return batteryLevel=interpolate(85.7,85.5,0.9,vol);
			}
			else if(vol>=85.5){
				return batteryLevel=0.9;
			}else if(85.3<vol&&vol<85.5){
				return batteryLevel=interpolate(85.5,85.3,0.85,vol);
			}else if(vol>=85.3){
				return batteryLevel=0.85;
			} else if(85.1<vol&&vol<85.3){
				return batteryLevel=interpolate(85.3,85.1,0.8,vol);
			}else if(vol>=85.1){
				return batteryLevel=0.8;
			}
			else if(84.8<vol&&vol<85.1){
				return batteryLevel=interpolate(85.1,84.8,0.75,vol);
			}
			else if(vol>=84.8){
				return batteryLevel=0.75;
			}
			else if(84.4<vol&&vol<84.8){
				return batteryLevel=interpolate(84.8,84.4,0.7,vol);
			}
			else if(vol>=84.4){
				return batteryLevel=0.7;
			}

			else if(84.1<vol&&vol<84.4){
				return batteryLevel=interpolate(84.4,84.1,0.65,vol);
			}
			else if(vol>=84.1){
				return batteryLevel=0.65;
			}

			else if(83.6<vol&&vol<84.1){
				return batteryLevel=interpolate(84.1,83.6,0.6,vol);
			}
			else if(vol>=83.6){
				return batteryLevel=0.6;
			}

			else if(83.2<vol&&vol<83.6){
				return batteryLevel=interpolate(83.6,83.2,0.55,vol);
			}
			else if(vol>=83.2){
				return batteryLevel=0.55;
			}

			else if(82.7<vol&&vol<83.2){
				return batteryLevel=interpolate(83.2,82.7,0.5,vol);
			}
			else if(vol>=82.7){
				return batteryLevel=0.5;
			}

			else if(82.3<vol&&vol<82.7){
				return batteryLevel=interpolate(82.7,82.3,0.45,vol);
			}
			else if(vol>=82.3){
				return batteryLevel=0.45;
			}

			else if(81.7<vol&&vol<82.3){
				return batteryLevel=interpolate(82.3,81.7,0.4,vol);
			}
			else if(vol>=81.7){
				return batteryLevel=0.4;
			}

			else if(81.2<vol&&vol<81.7){
				return batteryLevel=interpolate(81.7,81.2,0.35,vol);
			}

			else if(vol>=81.2){
				return batteryLevel=0.35;
			}

			else if(80.6<vol&&vol<81.2){
				return batteryLevel=interpolate(81.2,80.6,0.3,vol);
			}
			else if(vol>=80.6){
				return batteryLevel=0.3;
			}
			else if(79.8<vol&&vol<80.6){
				return batteryLevel=interpolate(80.6,79.8,0.25,vol);
			}
			else if(vol>=79.8){
				return batteryLevel=0.25;
			}
			else if(78.8<vol&&vol<79.8){
				return batteryLevel=interpolate(79.8,78.8,0.2,vol);
			}
			else if(vol>=78.8){
				return batteryLevel=0.2;
			}
			else if(77.7<vol&&vol<78.8){
				return batteryLevel=interpolate(78.8,77.7,0.15,vol);
			}
			else if(vol>=77.7){
				return batteryLevel=0.15;
			}
			else if(76.4<vol&&vol<77.7){
				return batteryLevel=interpolate(77.7,76.4,0.1,vol);
			}
			else if(vol>=76.4){
				return batteryLevel=0.1;
			}
			else if(74.8<vol&&vol<76.4){
				return batteryLevel=interpolate(76.4,74.8,0.05,vol);
			}
			else if(vol>=74.8){
				return batteryLevel=0.05;
			}
			else if(73<vol&&vol<74.8){
				return batteryLevel=interpolate(74.8,73.0,0.0,vol);
			}
			else if(vol>=73){
				return batteryLevel=0.0;
			}return batteryLevel=0.0;
		}
		// For any code other than 36, 48, 60, 72, 80 or 84, returns 0.0 without writing
		// batteryLevel.
		return 0.0;
	}

	/**
	 * Multiplies the charge ratio in updateMileage. While it is still 0, the displayed range is 0
	 * km.
	 */
	int distanceFactor;// 系数

	/**
	 * Full-charge range in km for a battery capacity (Ah) and nominal voltage (V); an unlisted pair
	 * gives the voltage itself.
	 */
	static int convertSpeedCode(int capacity, int voltage) {
		// Row index follows capacities and column index follows voltages. For example, (20, 48) is
		// capacity index 3 and voltage index 1, so ranges[3][1] gives 50 km.
		int[] capacities = {12, 14, 16, 20, 22, 24, 28, 30, 32, 35, 42, 45};
		int[] voltages = {36, 48, 60, 72, 80, 84};
		int[][] ranges = {{20, 30, 35, 40, 50, 51}, {25, 35, 42, 50, 56, 60}, {28, 40, 48, 56, 64, 68},
				{35, 50, 60, 70, 80, 85}, {38, 55, 65, 77, 88, 93}, {42, 60, 72, 84, 96, 102},
				{50, 70, 85, 98, 112, 119}, {53, 75, 90, 105, 120, 127}, {56, 80, 95, 112, 128, 136},
				{60, 87, 105, 120, 140, 148}, {73, 105, 125, 145, 168, 178}, {80, 115, 135, 155, 180, 190}};
		// Linear scan. Both arrays hold distinct values, so at most one cell can match.
		for (int c = 0; c < capacities.length; c++) {
			for (int v = 0; v < voltages.length; v++) {
				if (capacities[c] == capacity && voltages[v] == voltage) {
					return ranges[c][v];
				}
			}
		}
		// An unlisted pair such as (18, 48) returns 48, the voltage itself.
		return voltage;
	}

	/**
	 * 更新电池电量百分比、状态标识图片
	 *
	 * @param rg
	 */
	void updateBattery(double rg) {

		// When the state is "0", only the unknown text and icon change. The percentage and voltage
		// texts keep their previous values.
		if (exElectricState.equals("0")) {
			energyText.setText("未知");
			energyImage.setImageResource(R.mipmap.electricity_unknown);
		} else {
			// A ratio of 0.2 or less shows the 20 icon in red and may raise the alert. The
			// branches for 0.1 or less and for 0.2 or less act the same, except for how the colour
			// is looked up.
			if (rg <= 0.1) {
				energyImage.setImageResource(R.mipmap.energy_20);
				energyText.setTextColor(MainActivity.this.getResources()
						.getColor(R.color.red));
				// The "Electric" preference defaults to true. showLowBatteryDialog sets it to
				// false, so the alert appears once per low-charge episode.
				if (PreferenceStore.getInstance().getBoolean("Electric", true)) {

					showLowBatteryDialog();

				}

			} else if(rg<=0.2) {
				boolean isdisplay = PreferenceStore.getInstance().getBoolean("Electric", true);

				energyText.setTextColor(Color.RED);
				energyImage.setImageResource(R.mipmap.energy_20);
				if (isdisplay) {
					showLowBatteryDialog();
				}

			}else if (rg < 0.3) {
				energyText.setTextColor(Color.GREEN);
				energyImage.setImageResource(R.mipmap.energy_20);
			} else if (rg < 0.4) {
				energyText.setTextColor(Color.GREEN);
				energyImage.setImageResource(R.mipmap.energy_40);
			} else if (rg < 0.5) {
				energyText.setTextColor(Color.GREEN);
				energyImage.setImageResource(R.mipmap.energy_40);
			} else if (rg < 0.6) {
				energyText.setTextColor(Color.GREEN);
				energyImage.setImageResource(R.mipmap.energy_60);
			} else if (rg < 0.7) {
				energyText.setTextColor(Color.GREEN);
				energyImage.setImageResource(R.mipmap.energy_60);
			} else if (rg < 0.8) {
				energyText.setTextColor(Color.GREEN);
				energyImage.setImageResource(R.mipmap.energy_80);
			} else if (rg < 0.9) {
				// A ratio of 0.8 or more re-arms the "Electric" preference, so the low-battery
				// alert can fire again after the next drop.
				PreferenceStore.getInstance().putBoolean("Electric", true);
				energyText.setTextColor(Color.GREEN);
				energyImage.setImageResource(R.mipmap.energy_80);
			} else if (rg < 1.0) {
				PreferenceStore.getInstance().putBoolean("Electric", true);
				energyText.setTextColor(Color.GREEN);
				energyImage.setImageResource(R.mipmap.energy_100);
			} else {
				PreferenceStore.getInstance().putBoolean("Electric", true);
				energyText.setTextColor(Color.GREEN);
				energyImage.setImageResource(R.mipmap.energy_100);

			}

			// Truncates instead of rounding. For example, a ratio of 0.476 shows as 47%.
			int temp = new Double(rg * 100).intValue();
			energyText.setText(temp+ "%");
			// The voltage string is shown as received, with V appended.
			voltageText.setText(voltage + "V");
			Log.i(TAG, "电量" + temp);

		}

	}

	void updateMileage(){
		try {
			// Multiplies the charge ratio by distanceFactor. For example, voltage "48.35" with
			// vehicleCode "48" interpolates to 0.92, and with distanceFactor 50 that gives 46 km.
			double km = batteryRatio(
					Double.parseDouble(voltage), Integer.parseInt(vehicleCode))
					* distanceFactor;
			// Truncates the kilometres to an integer.
			int rem = new Double(km).intValue();
			mileageText.setText(rem + " km");
		}catch (Exception e){
			e.printStackTrace();
		}
}
	void showLowBatteryDialog() {

		if (showLowBatteryAlert) {
			// Cleared before showing, so repeated low readings do not stack dialogs until
			// updateBattery sees 0.8 or more again.
			PreferenceStore.getInstance().putBoolean("Electric", false);

			AlertDialog.Builder dialog = new AlertDialog.Builder(
					getActivity());
			dialog.setTitle("电池电量不足");
			dialog.setMessage("仅剩20%的电量");
			dialog.setNegativeButton("知道了",
					new DismissFlagListener(this));
			// Not cancelable, so only the button closes the dialog.
			dialog.setCancelable(false);
			dialog.show();

		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();


	}

	/**
	 * 方法必须重写
	 */
	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
		// Stops the map location feed on every pause.
		deactivate();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mapReady) {
		}
		System.out.println("onStop   1");
	}

	/**
	 * 方法必须重写
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// MapView is destroyed first, then the data loader, the refresh timer, the location feed
		// and the receiver are released.
		mapView.onDestroy();
		if (imageLoader != null) {
			imageLoader.release();
			imageLoader = null;
		}
		if (refreshTimer != null) {
			refreshTimer.cancel();
			// Nulled after cancel, because a cancelled Timer cannot be scheduled again.
			refreshTimer = null;
		}
		stopLocation();
		// Pairs with the registerReceiver call in onCreateView; it runs once per view creation.
		getActivity().unregisterReceiver(connectionReceiver);
	}

	boolean voicePrompt;

	String soundSelection;

	Set<String> uniqueValues;
	String pendingCommand;

	/**
	 * Parsed as an int in updateMileage and passed to batteryRatio as the nominal voltage.
	 */
	String vehicleCode;

	String savedSound;

	String tempSetting;

	/**
	 * days must parse as a double, or NumberFormatException escapes. Showing the popup dims the
	 * host window to alpha 0.4 and hides the map.
	 */
	void showRechargePopup(String days) {


		ColorDrawable dw = new ColorDrawable(0);
		popup.setBackgroundDrawable(dw);
		// 设置背景透明度
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		lp.alpha = 0.4f;
		getActivity().getWindow().setAttributes(lp);
		mapView.setVisibility(View.GONE);
		TextView cance = (TextView) pow_view.findViewById(R.id.cance);
		// Less than one day left, for example "0.5": the left button becomes a vehicle switch, but
		// only when more than one car is listed; otherwise it is hidden.
		if (Double.parseDouble(days)<1.0)
		{
			if (carList.size()>1){
				cance.setText("切换车辆");
				cance.setOnClickListener(new SwitchAccountListener(this));
				cance.setVisibility(View.VISIBLE);
			}else
				cance.setVisibility(View.GONE);
		}
		else{
			// With a day or more left, the button closes the popup. Its visibility is left as the
			// last call set it.
			cance.setOnClickListener(new DialogCloseClickListener(this));
		}
		TextView cen = (TextView) pow_view.findViewById(R.id.Recharge);
		final TextView time = (TextView) pow_view.findViewById(R.id.time);
		time.setText("您的流量套餐还有" + days + "天到期");
		cen.setOnClickListener(new RechargeClickListener2(this,days));
		popup.setAnimationStyle(R.style.popwindow_anim_style);
		// Both branches centre the popup on sizeLayout with no offset. Below API 24, update is
		// also called after showing.
		if (Build.VERSION.SDK_INT < 24) {
			int[] location = new int[2];
			pow_view.getLocationOnScreen(location);
			popup.showAtLocation(sizeLayout, Gravity.CENTER,
					0, 0);
			popup.update();
		} else {
			popup.showAtLocation(sizeLayout, Gravity.CENTER,
					0, 0);
		}
	}

	/**
	 * Set by activate and cleared by deactivate. It gates the map's location dot updates.
	 */
	private OnLocationChangedListener locationChangedListener;
	private LocationManagerProxy locationManager;

	@Override
	public void onLocationChanged(Location location) {

	}

	/**
	 * 定位成功后回调函数
	 */
	@Override
	public void onLocationChanged(AMapLocation loc) {
		// Fixes that arrive while the map source is inactive are ignored.
		if (locationChangedListener != null) {
			locationChangedListener.onLocationChanged(loc);// 显示系统小蓝点

			// The style is rebuilt on every fix. The accuracy circle gets a transparent border and
			// fill, so only the icon shows.
			MyLocationStyle myLocationStyle = new MyLocationStyle();
			myLocationStyle.myLocationIcon(BitmapDescriptorFactory
					.fromResource(R.mipmap.userposition));// 设置小蓝点的图标
			myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
			myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
			aMap.setMyLocationStyle(myLocationStyle);

			// Resets the zoom to 16 on each fix, which overrides any camera change made since.
			aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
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
	 * 自定义定位，激活定位
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		locationChangedListener = listener;
		// Keeps a single manager that sends fixes every 2000 ms or 10 m to
		// onLocationChanged(AMapLocation); a second activate only swaps the listener.
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(getActivity());
			locationManager.requestLocationData("lbs", 2000, 10, this);
			System.out.println("位置3");
		}
	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		// The listener is cleared first, so a fix arriving during teardown is dropped.
		locationChangedListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		// Nulled so that the next activate builds a new manager.
		locationManager = null;
	}

	private LocationUpdateListener locationCallback;
	private LocationManagerProxy locationUpdater;

	public RequestParams buildImeiParams2() {
		RequestParams params = new RequestParams();
		params.put("IMEI", MyApplication.imei);
		return params;
	}
	 
	void requestLocationData(){
		// Posts the IMEI to the voltage-select endpoint; VoltageQueryCallback takes the reply.
		new AsyncHttpClient().post(ApiUrls.selectVoltageUrl, buildImeiParams2(), new VoltageQueryCallback(this));

	}

	String latitude;

	/**
	 * 停止定位
	 */
	public void stopLocation() {
		// Returns early once stopped, so a second call does nothing.
		if (locationUpdater == null) {
			return;
		}
		locationUpdater.removeUpdates(locationCallback);
		locationUpdater.destory();
		locationUpdater = null;

		System.out.println("当前城市取消");

	}
	/**
	 * Returns true only if an active network exists, reports isConnected and is in the CONNECTED
	 * state. A null manager or no active network gives false.
	 */
	public boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnected()
					&& networkInfo.getState() == NetworkInfo.State.CONNECTED)
				return true;
		}

		return false;

	}
	@Override
	public void onMapClick(LatLng latLng) {
		mapReady=false;
		// Without location permission, the tap only shows a toast.
		if (MyApplication.locationEnabled) {
			// The null check comes first, so a missing state falls through to the navigation path.
			if (localState != null&&localState.equals("station")) {
				showProgress();
				requestStationInfo();
			}else {
				Intent intent = new Intent(getActivity(), MyNaviActivity.class);
				// A missing or "0" latitude or longitude string stops here with a toast.
				if (latitude == null || longitude == null || latitude.equals("0") || longitude.equals("0") || String.valueOf(latitudeValue).equals("") || String.valueOf(longitudeValue).equals("")
				        ) {
					ToastUtils.show(getActivity(), "未找到车辆位置");
					return;
				}
				// Other non-numeric text throws NumberFormatException.
				double lat = Double.parseDouble(latitude);
				double lon = Double.parseDouble(longitude);

				// Passes the parsed text coordinates, the numeric latitudeValue and
				// longitudeValue, the time, the state and the navigation flag under separate keys.
				intent.putExtra("latitude", lat);
				intent.putExtra("longitude", lon);
				intent.putExtra("la", latitudeValue);
				intent.putExtra("lo", longitudeValue);
				intent.putExtra("time", time);
				intent.putExtra("localState", localState);
				intent.putExtra("mynavi", naviEnabled);
				startActivity(intent);
			}

		}else {
			ToastUtils.show(getActivity(), "您不具查看位置权限");
			return;

		}


	}

	public RequestParams buildSessionParams3() {
		RequestParams params = new RequestParams();
		params.put("memberId", MyApplication.memberId);
		params.put("imei", MyApplication.imei);
		params.put("sessionId", MyApplication.sessionId);
		return params;
	}
	void requestStationInfo(){
		// Uses camelCase ids; LastGpsPositionCallback takes the reply. showProgress is called
		// before this in onMapClick.
		new AsyncHttpClient().post(ApiUrls.lastLocationUrl, buildSessionParams3(), new LastGpsPositionCallback(this));
	}
	@Override
	public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult,
			int rCode) {
		// 1000 is the map service's success code. Any other code is shown as text in a
		// toast.
		if (rCode == 1000) {
			if (weatherLiveResult != null&& weatherLiveResult.getLiveResult() != null) {
						liveWeather = weatherLiveResult.getLiveResult();
				temperatureLabel.setText(liveWeather.getWeather());
				temperatureText.setText(liveWeather.getTemperature()+"℃");
				System.out.println("当前城市："+liveWeather.getWeather() +"  "+liveWeather.getTemperature());
				// Exact matches come first, then substring tests.
				if (liveWeather.getWeather().equals("晴")) {
					weatherImage.setImageResource(R.mipmap.sunny);
				} else if (liveWeather.getWeather().equals("多云")) {
					weatherImage.setImageResource(R.mipmap.cloudy);
				} else if (liveWeather.getWeather().equals("雾")) {
					weatherImage.setImageResource(R.mipmap.fog);
				} else if (liveWeather.getWeather().indexOf("雪") > -1) {
					weatherImage.setImageResource(R.mipmap.snow);
				} else if (liveWeather.getWeather().indexOf("阴") > -1) {
					weatherImage.setImageResource(R.mipmap.overcast);
				} else if (liveWeather.getWeather().indexOf("阵雨") > -1) {
					weatherImage.setImageResource(R.mipmap.shower);
				} else if (liveWeather.getWeather().indexOf("雨") > -1) {
					weatherImage.setImageResource(R.mipmap.rain);
				} else {
					// Unmatched weather text falls back to the cloudy icon.
					weatherImage.setImageResource(R.mipmap.cloudy);
				}
			} else {
				ToastUtils.show(getActivity(), R.string.no_result);
			}
		} else {
			ToastUtils.show(getActivity(), String.valueOf(rCode));
		}

	}

	String cityName;
	double scale;
	@Override
	public void onWeatherForecastSearched(
			LocalWeatherForecastResult weatherForecastResult, int rCode) {
	}


	Marker startMarker;
	Marker endMarker;

	public void reverseGeocode(LatLonPoint latLonPoint) {
		RegeocodeQuery query = new RegeocodeQuery(
				latLonPoint, 50, GeocodeSearch.GPS); // 设定逆地址编码查询条件
		geocodeSearch.getFromLocationAsyn(query); // 执行异步查询
	}
	@Override
	public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

	}
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Non-success codes are ignored silently here, unlike the weather callback, which shows
		// them in a toast.
		if (rCode == 1000) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				String address = result.getRegeocodeAddress().getFormatAddress()
						+ "附近";
				addressText.setText(address);
			} else {
				ToastUtils.show(getActivity(), R.string.no_result);
			}
		}
	}

	/**
	 * 保存图标
	 *
	 * @param bitmap
	 */
	protected void saveLogoBitmap(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 80 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
		byte[] bitmapByte = baos.toByteArray();
		String bitmapString = new String(Base64.encodeToString(bitmapByte,
				Base64.DEFAULT));
		// Stored in the private "GPS" preferences file as Base64 text under LOGO_URL_BITMAP.
		prefs = getActivity().getSharedPreferences("GPS", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("LOGO_URL_BITMAP",bitmapString ) ;
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	public void setStatusBarColor2(View statusBarView,int colorId){
		// The colour bar's height is the status bar height, or 0 if that dimension is not found.
		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MainActivity.getStatusBarHeight(getActivity()));
		statusBarView.setLayoutParams(lp);
		statusBarView.setBackgroundColor(getResources().getColor(colorId));
		// On Lollipop and later, content is laid out under a transparent status bar, so
		// view_status supplies the visible colour.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getActivity().getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
							View.SYSTEM_UI_FLAG_LAYOUT_STABLE );
			getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.start:
				// 开启行李仓
				if (BleState.connected) {
					// The Bluetooth path wins whenever BleState reports a connection, and no HTTP
					// request is made.
					sendBleCommand(BluetoothInfo.START_CMD);
					// Posted right after the write returns, which is itself at least 200 ms after
					// the click.
					mainHandler.postDelayed(new BleFlagResetRunnableFourth(this),
							1000);
				}else {
					// The HTTP path needs the feature permission first and GPS online second; each
					// failure shows its own toast.
					if (MyApplication.bootEnabled) {
						if (MyApplication.gpsOnline) {
							// Start sends instructCode 4.
							instructCode = 4;
							retryIndex = 0;
							requestCommand();
						} else {
							ToastUtils.show(getActivity(), "蓝牙和GPS均未连接，请连接蓝牙在操作");
						}
					} else
						ToastUtils.show(getActivity(), "您不具备该权限");
				}
				break;
			case R.id.cushion:
				if (BleState.connected) {
					sendBleCommand(BluetoothInfo.CUSHION_CMD);
					mainHandler.postDelayed(new ResetBleFlagTask(this),
							1000);
				}else {
					if (MyApplication.seatEnabled) {
						if (MyApplication.gpsOnline) {
							// Seat sends instructCode 6.
							instructCode = 6;
							retryIndex = 0;

							requestCommand();
						} else {
							ToastUtils.show(getActivity(),
									"蓝牙和GPS均未连接，请连接蓝牙在操作");
						}
					} else
						ToastUtils.show(getActivity(), "您不具备该权限");
				}
				break;
			case R.id.silentdefense:
				if (BleState.connected) {
					sendBleCommand(BluetoothInfo.SILENT_DEFENSE_CMD);
					mainHandler.postDelayed(new BleFlagResetRunnableThird(
							this), 1000);
				}else {
					if (MyApplication.muteEnabled) {
						if (MyApplication.gpsOnline) {
							// Silent defence sends instructCode 3.
							instructCode = 3;
							retryIndex = 0;
							requestCommand();
						} else {
							ToastUtils.show(getActivity(),
									"蓝牙和GPS均未连接，请连接蓝牙在操作");
						}
					} else
						ToastUtils.show(getActivity(), "您不具备该权限");
				}



				break;
			case R.id.fortification:
				if (BleState.connected) {
					// Fortification over Bluetooth starts BleSyncThread instead of calling
					// sendBleCommand.
					new BleSyncThread(this).start();
					mainHandler.postDelayed(
							new BleFlagResetRunnable(this), 1000);
				}else {
					if (MyApplication.protectEnabled) {
						if (MyApplication.gpsOnline) {
							// Fortification sends instructCode 1.
							instructCode = 1;
							retryIndex = 0;
							requestCommand();
						} else {
							ToastUtils.show(getActivity(), "蓝牙和GPS均未连接，请连接蓝牙在操作");
						}

					} else
						ToastUtils.show(getActivity(), "您不具备该权限");
				}
				break;
			case R.id.cancel_fortification:
				if (BleState.connected) {
					sendBleCommand(BluetoothInfo.DISARM_CMD);
					mainHandler.postDelayed(
							new BleFlagResetRunnableSecond(this), 1000);
				}else {
					// Disarming checks no permission flag, only whether GPS is online.
					if (MyApplication.gpsOnline) {
						instructCode = 2;
						retryIndex = 0;
						requestCommand();
					} else {
						ToastUtils.show(getActivity(), "蓝牙和GPS均未连接，请连接蓝牙在操作");
					}
				}
				break;
			case R.id.close_off:
				// Sends instructCode 7 directly, with no Bluetooth, permission or GPS check.
				instructCode = 7;
				retryIndex = 0;
				requestCommand();
				break;
			case R.id.relative_connect:
				// Not cancelable, so the user must choose one of the two buttons.
				AlertDialog.Builder dialog=new AlertDialog.Builder(
						getActivity());
				dialog.setTitle("温馨提示");
				dialog.setMessage("该功能只提供给装有蓝牙防盗器的用户使用，请确认是否已安装蓝牙防盗器");
				dialog.setPositiveButton("确定", new QuitDialogListener(this));
				dialog.setNegativeButton("取消", new NoOpDialogListener(this));
				dialog.setCancelable(false);
				dialog.show();

				break;
			default:
				break;
		}
	}

}
