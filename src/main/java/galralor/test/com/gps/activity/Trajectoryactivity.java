/*
 * Map screen for viewing a day's track: it shows the user's own position from AMap network
 * location and lets the day be moved back, forward or picked from a date picker. Moving back or
 * forward shows a loading dialog, starts a 60-second TrackTimeoutTask and posts the day's range
 * with the member, IMEI and session ids to timeNodeUrl, handing the reply to
 * HistoryTrackCallback2. Days more than 15 days before the date the screen opened on, and steps
 * past today, are refused with a toast. The activity is also the map's LocationSource, so the map
 * calls activate and deactivate and each location fix is forwarded to it.
 */
package galralor.test.com.gps.activity;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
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
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.pickerview.DatePicker;
import galralor.test.com.gps.pickerview.DatePickerType;
import galralor.test.com.gps.utils.LoadingDialog;
import galralor.test.com.gps.utils.ToastUtils;

public class Trajectoryactivity extends BaseActivity implements View.OnClickListener, AMapLocationListener, LocationSource{


    private AMap aMap;
    private MapView mapView;
    private UiSettings uiSettings;
    private OnLocationChangedListener locationChangedListener;
    private LocationManagerProxy locationManager;



    TextView dayBeforeText, dateText, dayAfterText;

    private DatePicker datePicker;
    /**
     * Set to false after the first fix so the zoom to level 16 happens only once.
     */
    private boolean isFirstLocationFix = true;
    TextView titleText;
    ImageView titleLeftView;

    /**
     * 计算两个时间相差的天数
     * @param stDate
     * @param edDate
     * @return
     */
    public static long daysBetween(String stDate, String edDate) {
        // Returns the absolute number of whole days between two yyyy-MM-dd strings, truncating any
        // remainder, or 0 when either fails to parse. For example, two dates three days apart give
        // 3 in either order.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate,endDate;
        long days=0;
        try {
            startDate = dateFormat.parse(stDate);
            endDate = dateFormat.parse(edDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        long sDate = startDate.getTime();
        long eDate = endDate.getTime();
        // 24 * 3600 * 1000 is 86,400,000 ms, one day; the ternary subtracts the smaller time from
        // the larger.
        days = sDate < eDate ? (eDate - sDate) / ( 24 * 3600 * 1000):(sDate - eDate) / ( 24 * 3600 * 1000);
        return days;
    }
    private void initViews(){
        dateText = (TextView) findViewById(R.id.time);
        dateText.setOnClickListener(this);

        dayBeforeText = (TextView) findViewById(R.id.Thedaybefore);
        dayBeforeText.setOnClickListener(this);

        dayAfterText = (TextView) findViewById(R.id.Afteroneday);
        dayAfterText.setOnClickListener(this);
        titleText = (TextView)findViewById(R.id.title);
        titleText.setText("历史轨迹");

        titleLeftView = (ImageView)findViewById(R.id.title_left);
        titleLeftView.setOnClickListener(this);
        initMap();
    }
    private void initMap() {
        // The map is fetched and the location layer set up only while aMap is still null; the zoom
        // controls are turned off on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupLocationLayer();
        }
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
    }
    private void setupLocationLayer() {
        // Registering this activity as the location source makes the map call activate and
        // deactivate below.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }
    public long dateDiffDays(Date d1, Date d2) {
        // Unlike daysBetween this is signed, d2 minus d1, so it is positive when d1 is earlier;
        // integer division drops partial days.
        return  (d2.getTime() - d1.getTime())/1000/60/60/24;

    }

    public RequestParams buildParams(String startTime, String endTime) {
        RequestParams params = new RequestParams();

        // MyApplication supplies the member, IMEI and session ids; the start and end strings are
        // passed through unchanged and also logged.
        params.put("memberId", MyApplication.memberId);
        params.put("imei", MyApplication.imei);
        params.put("startDate", startTime);
        params.put("endDate", endTime);
        params.put("sessionId", MyApplication.sessionId);
        Log.i("HistoricalActivity", "startTime  "+startTime+" endTime "+endTime + "sessionId  "+MyApplication.sessionId+" "+MyApplication.memberId);
        return params;

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is kept for onLocationChanged; a location manager is created only if none
        // exists, asking for network location with 2000 and 10 as the time and distance
        // thresholds.
        locationChangedListener = onLocationChangedListener;
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(this);
            locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, 2000, 10, this);
        }
    }



    void requestTrack(String startTime, String endTime){

        AsyncHttpClient client = new AsyncHttpClient();
        // The client timeout of 60 * 1000 ms matches the 60000 ms TrackTimeoutTask started before
        // each request.
        client.setTimeout(60 * 1000);
        client.post(ApiUrls.timeNodeUrl, buildParams(startTime, endTime),
                new HistoryTrackCallback2(this, startTime, endTime));

    }


    @Override
    public void deactivate() {

        // After removing updates and destroying the manager it is set to null so the next activate
        // builds a new one.
        locationChangedListener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;

    }
    /**
     * Midnight of the day the screen opened; the 15-day limit is counted back from it.
     */
    Date initialDate;
    /**
     * The yyyy-MM-dd day currently shown in dateText, which the back and forward buttons move
     * from.
     */
    String selectedDate;
    SimpleDateFormat dateFormat;
    DateFormat checkFormat;
    DateFormat todayFormat;
    LoadingDialog loadingDialog;
    String todayString;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                Trajectoryactivity.this.finish();
                break;
            case R.id.Thedaybefore:
                try {
                    Calendar calendar = Calendar.getInstance();
                    // The previous day is computed from selectedDate, then formatted and parsed
                    // again so yesterdayDate holds midnight of that day.
                    Date firstDay = dateFormat.parse(selectedDate);
                    calendar.setTime(firstDay);
                    calendar.add(Calendar.DATE, -1);

                    Date day = calendar.getTime();
                    tempDate = dateFormat.format(day);

                    Date yesterdayDate = dateFormat.parse(tempDate);
                    long yesterdayDateDiff = dateDiffDays(yesterdayDate, initialDate);
                    // Example: opened on day D with D-15 selected, the candidate D-16 gives a
                    // difference of 16, so the toast is shown and selectedDate stays at D-15.
                    if (yesterdayDateDiff > 15) {
                        ToastUtils.show(Trajectoryactivity.this, "暂不支持15天以前的轨迹查询");

                    } else {
                        loadingDialog.show(Trajectoryactivity.this, "", true, null);
                        if (timeoutTimer != null) {
                            timeoutTimer.cancel();;
                        }
                        timeoutTimer = new Timer();
                        timeoutTimer.schedule(new TrackTimeoutTask(this), 60000);

                        // selectedDate changes only when the limit check passes.
                        selectedDate = tempDate;

                        dateText.setText(selectedDate);
                        // A day is queried from 00:00:00 to 23:59:59.
                        requestTrack(selectedDate + " 00:00:00", selectedDate + " 23:59:59");
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.time:
                datePicker.show();
                break;
            case R.id.Afteroneday:
                // The dialog and timer start before the date check. When the check fails, the
                // dialog and the timer are both cancelled.
                loadingDialog.show(Trajectoryactivity.this, "", true, null);
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();;
                }
                timeoutTimer = new Timer();
                timeoutTimer.schedule(new TrackTimeoutTask(this), 60000);

                // Today's date string is rebuilt from the clock on every tap, so it follows a
                // midnight rollover while the screen stays open.
                todayString = todayFormat.format(new Date(System.currentTimeMillis()));
                try{
                    Date firstDay = dateFormat.parse(selectedDate);
                    Date today = checkFormat.parse(todayString);
                    daysBetween(selectedDate, todayString);
                    System.out.println("时间相差：今天:" + todayString + " 测试：" +selectedDate + " 相差： " + daysBetween(selectedDate, todayString));

                    // The day moves forward only while selectedDate is at least one day from
                    // today; when it is today, l is 0 and break leaves the switch. Example:
                    // yesterday selected gives 1, so the next day, today, is requested.
                    long l = daysBetween(selectedDate, todayString);
                    if (l <= 0){
                        ToastUtils.show(Trajectoryactivity.this, "选择时间不能超过当前时间");
                        loadingDialog.cancel();
                        timeoutTimer.cancel();
                        break;
                    }
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(firstDay);
                    calendar.add(Calendar.DATE, 1);
                    Date date = calendar.getTime();
                    tempDate = dateFormat.format(date);
                    selectedDate = tempDate;
                    dateText.setText(selectedDate);
                    requestTrack(selectedDate + " 00:00:00", selectedDate + " 23:59:59");
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }
    Timer timeoutTimer;
    String tempDate;
    boolean isActive = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guiji);
        initStatusBar();
        mapView = (MapView) findViewById(R.id.my_navi_route_map);
        // mapView is assigned and given its onCreate before initViews, since initMap reaches the
        // map through it.
        mapView.onCreate(savedInstanceState);

        initViews();
        loadingDialog = new LoadingDialog(this);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        checkFormat = new SimpleDateFormat("yyyy-mm-dd");
        todayFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        // Both selectedDate and initialDate start at today, so the back button can reach 15 days
        // earlier.
        selectedDate = dateFormat.format(today);
        dateText.setText(selectedDate);
        try{
            initialDate = dateFormat.parse(selectedDate);
        }catch (Exception e){
            e.printStackTrace();
        }
        datePicker = new DatePicker(this, DatePickerType.YEAR_MONTH_DAY);
        datePicker.setOnTimeSelectListener(new DateSelectListener(this));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps a pending TrackTimeoutTask from running after destroy; the
        // map view is destroyed too.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        mapView.onDestroy();

    }

    @Override
    public void onLocationChanged(Location location) {

    }
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes are ignored while no listener is set, which is the case before activate or after
        // deactivate. Each accepted fix passes the position to the map and reapplies the location
        // style.
        if (locationChangedListener != null) {
            locationChangedListener.onLocationChanged(location);// 显示系统小蓝点
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.userposition));// 设置小蓝点的图标
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
            aMap.setMyLocationStyle(myLocationStyle);
            if (isFirstLocationFix) {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                isFirstLocationFix = false;
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-registers the location source and turns location back on when the activity returns
        // from being stopped.
        setupLocationLayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Map state is saved into the activity's bundle, which onCreate later hands to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
