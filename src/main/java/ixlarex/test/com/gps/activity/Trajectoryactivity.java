/*
 * Shows a map with the user's own location and lets the user choose one day whose track history is
 * requested from the server. The day comes from the date view's picker or from the previous-day
 * and next-day buttons. The previous-day button refuses to go more than fifteen days before today,
 * and the next-day button refuses to move on from today. Each accepted button press shows a
 * loading dialog, arms a 60-second timer with a TrajectoryCancelTask, and posts a whole-day query
 * with a TrajectoryHistoryCallback. As the map's LocationSource, the activity starts network fixes
 * in activate, passes them to the map in onLocationChanged and stops them in deactivate.
 */
package ixlarex.test.com.gps.activity;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.pickerview.DatePicker;
import ixlarex.test.com.gps.pickerview.DatePickerType;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.ToastUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Timer;

import galralor.test.com.gps.R;

public class Trajectoryactivity extends BaseActivity implements LocationSource,
        AMapLocationListener, View.OnClickListener {

    TextView nextDayButton;
    private DatePicker datePicker;
    TextView dateView;
    private MapView mapView;
    /**
     * Midnight of the day the activity was created. The fifteen-day limit is measured from it, so
     * the limit does not advance if the screen stays open past midnight.
     */
    Date today;
    SimpleDateFormat dateFormat;
    /**
     * selectedDate is the yyyy-MM-dd day shown in dateView and sent in queries; todayString is
     * refreshed from the clock on each next-day press.
     */
    String selectedDate, todayString;
    private AMap map;
    private UiSettings uiSettings;
    /**
     * Makes onLocationChanged zoom only on the first fix.
     */
    private boolean firstLocate = true;
    /**
     * The map's callback handed over in activate. It is null while location is deactivated, and
     * onLocationChanged then ignores fixes.
     */
    private OnLocationChangedListener locationListener;
    private LocationManagerProxy locationManager;
    String tempDate;
    TextView prevDayButton;
    TextView titleText;
    ImageView backButton;
    LoadingDialog loadingDialog;
    Timer timer;
    DateFormat parseFormat, todayFormat;
    boolean unusedFlag = true;

    /**
     * Parses both strings as yyyy-MM-dd and returns the absolute gap in whole days, truncated.
     * Dates three days apart give 259,200,000 ms / 86,400,000 = 3 in either order. An unparsable
     * string is caught and leaves 0, the same result as equal dates.
     */
    public static long daysBetweenStrings(String start, String end) {
        long days = 0;
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date fm = ft.parse(start);
            Date to = ft.parse(end);
            long from = fm.getTime();
            long to1 = to.getTime();
            days = (from < to1 ?(to1 -from) :(from - to1))/ (1000*60*60*24);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return days;
    }

    private void initViews() {
        dateView = (TextView) findViewById(R.id.time);
        dateView.setOnClickListener(this);

        prevDayButton = (TextView)findViewById(R.id.Thedaybefore);
        prevDayButton.setOnClickListener(this);

        nextDayButton = (TextView)findViewById(R.id.Afteroneday);
        nextDayButton.setOnClickListener(this);

        titleText = (TextView)findViewById(R.id.title);
        titleText.setText("历史轨迹");
        backButton = (ImageView)findViewById(R.id.title_left);
        backButton.setOnClickListener(this);
        initMap();
    }

    /**
     * getMap and enableMyLocation run only the first time; later calls just reapply the UI
     * settings. mapView must already have received onCreate.
     */
    private void initMap() {
        if (map == null) {
            map = mapView.getMap();
            enableMyLocation();
        }
        uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false); //去除地图缩放控件
    }

    /**
     * Registers this activity as the map's location source, so the map calls activate and
     * deactivate on it; onRestart calls this again.
     */
    private void enableMyLocation() {

        map.setLocationSource(this);// 设置定位监听
        map.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        map.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        map.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 设置定位的类型为定位模式
    }

    /**
     * Gives the signed whole days from before to after, truncated toward zero. Dates 36 hours
     * apart give 1, and after earlier than before gives a negative count.
     */
    public long daysBetween(Date before, Date after) {
        return ((after.getTime() - before.getTime()) / 1000 / 60 / 60 / 24);
    }

    /**
     * memberId, imei and sessionId come from MyApplication's static fields at call time; startTime
     * and endTime are full date-time strings.
     */
    public RequestParams buildHistoryParams(String startTime, String endTime) {
        RequestParams params = new RequestParams();
        params.put("memberId", MyApplication.memberId);
        params.put("imei", MyApplication.imei);
        params.put("startDate", startTime);
        params.put("endDate", endTime);
        params.put("sessionId", MyApplication.sessionId);
        Log.i("HistoricalActivity", "startTime  "+startTime+" endTime "+endTime+"sessionId  "+MyApplication.sessionId+" "+MyApplication.memberId);
        return params;
    }

    /**
     * The listener is replaced on every call, but the manager and its update request are created
     * only once, until deactivate clears them. Network fixes are requested with a 2000 ms interval
     * and a 10 m minimum distance.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(this);
            locationManager.requestLocationData(
                    LocationProviderProxy.AMapNetwork, 2000, 10, this);
        }

    }

    /**
     * The 60-second client timeout matches the 60-second timer the buttons arm, and the callback
     * receives the same start and end strings that were sent.
     */
    void requestHistory(String startTime, String endTime) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000);
        RequestParams params = buildHistoryParams(startTime, endTime);

        String url = ApiUrls.timeNodeUrl;
        client.post(url, params, new TrajectoryHistoryCallback(this, startTime, endTime));
    }

    /**
     * removeUpdates comes before destroy, and nulling the manager lets the next activate build a
     * fresh one.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.Thedaybefore:
                try {
                    // Steps back one day from selectedDate. With today as day D and selectedDate
                    // at D-15, tempDate is D-16 and daysBetween gives 16 > 15. The press is then
                    // refused before any dialog or timer starts, so D-15 is the earliest day this
                    // button reaches.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateFormat.parse(selectedDate));
                    calendar.add(Calendar.DATE, -1);
                    tempDate = dateFormat.format(calendar.getTime());
                    if (daysBetween(dateFormat.parse(tempDate), today) > 15) {
                        ToastUtil.show(this, "暂不支持15天以前的轨迹查询");
                        return;
                    }
                    loadingDialog.show(this, "", true, null);
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    timer.schedule(new TrajectoryCancelTask(this), 60000);
                    // selectedDate changes only after the check passes, so a refused press leaves
                    // the shown day as it was.
                    selectedDate = tempDate;
                    dateView.setText(selectedDate);
                    // A day is queried from 00:00:00 to 23:59:59.
                    requestHistory(selectedDate+" 00:00:00", selectedDate+" 23:59:59");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.Afteroneday:
                // The loading dialog and timer start before the limit check, so the rejection
                // branch must cancel the dialog and the timer itself.
                loadingDialog.show(this, "", true, null);
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TrajectoryCancelTask(this), 60000);
                // todayString follows the current clock, unlike today, which was fixed in
                // onCreate.
                Date current = new Date(System.currentTimeMillis());//获取当前时间
                todayString = todayFormat.format(current);
                try {
                    Date date = dateFormat.parse(selectedDate);
                    parseFormat.parse(todayString);
                    // The gap is absolute, so dayGap is 0 when selectedDate is the current day,
                    // and that press is refused. With selectedDate one day before today, dayGap is
                    // 1 and the date advances to today.
                    long dayGap = daysBetweenStrings(selectedDate, todayString);
                    System.out.println("时间相差：今天:"+todayString+" 测试："+selectedDate+" 相差： "+dayGap);
                    if (dayGap <= 0) {
                        ToastUtil.show(this, "选择时间不能超过当前时间");
                        loadingDialog.cancel();
                        timer.cancel();
                    }else{
                        Calendar calendar = new GregorianCalendar();
                        calendar.setTime(date);
                        calendar.add(Calendar.DATE, 1);
                        date = calendar.getTime();
                        tempDate = dateFormat.format(date);
                        selectedDate = tempDate;
                        dateView.setText(selectedDate);
                        requestHistory(selectedDate+" 00:00:00", selectedDate+" 23:59:59");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // The chosen date is handled by the picker's listener set in onCreate.
            case R.id.time:
                datePicker.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_guiji);
        mapView = (MapView)findViewById(R.id.my_navi_route_map);
        // mapView.onCreate must run before initViews, whose initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        initViews();
        loadingDialog = new LoadingDialog(this);
        // dateFormat and todayFormat share the yyyy-MM-dd pattern that daysBetweenStrings parses.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        parseFormat = new SimpleDateFormat("yyyy-mm-dd");
        todayFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date current = new Date();
        selectedDate = dateFormat.format(current);
        dateView.setText(selectedDate);
        try {
            // Parsing the formatted date drops the time of day, so today is local midnight.
            today = dateFormat.parse(selectedDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        datePicker = new DatePicker(this, DatePickerType.YEAR_MONTH_DAY);
        datePicker.setOnDateSelectListener(new TrajectoryDatePickListener(this));
    }

    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer discards its pending task, and the map view is destroyed
		// afterwards.
		if (timer != null) {
			timer.cancel();
		}
		mapView.onDestroy();
	}

    /**
     * Required by the listener interface; plain Location updates are ignored, and only
     * AMapLocation fixes are used.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        if (locationListener != null) {
            locationListener.onLocationChanged(aLocation);

            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.userposition));
            //设置定位蓝点的Style
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            map.setMyLocationStyle(myLocationStyle);

            // Zoom 16 is applied once, on the first fix, and later fixes leave whatever zoom the
            // map has.
            if (firstLocate) {
                map.moveCamera(CameraUpdateFactory.zoomTo(16));
                firstLocate = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MapView needs the activity's lifecycle events forwarded; onResume, onSaveInstanceState
        // and onDestroy forward theirs as well.
        mapView.onPause();
    }

    /**
     * Provider enable, disable and status events need no action here.
     */
    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-registers the location source and location layer when the activity returns to the
        // foreground.
        enableMyLocation();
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

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

}
