/*
 * Shows a vehicle's recorded track on an AMap map for a time range or a single day, and replays it
 * point by point through a seek bar and a pager panel. onCreate posts the intent's range to
 * ApiUrls.timeNodeUrl. The parse methods read the raw response from jsonData and fill parallel
 * per-point lists (flattened latitude/longitude pairs, times, fortify, electric, sport and
 * external-power states). drawTrack then converts GPS coordinates, adds markers and a polyline,
 * and sets the seek bar maximum to the point count. Moving the seek bar calls showTrackPoint,
 * which moves the current-position marker and updates the status views bound by
 * initTrajectoryPage. The day buttons shift currentDate by one day and request that day again, and
 * they refuse to go past today.
 */
package galralor.test.com.gps.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.model.VehicleInfo;
import galralor.test.com.gps.pickerview.DatePicker;
import galralor.test.com.gps.pickerview.DatePickerType;
import galralor.test.com.gps.utils.MyViewPager;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.ToastUtils;
import galralor.test.com.gps.utils.TrackUtils;

public class HistoricalActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, AMap.OnMarkerClickListener {

    /**
     * Map view whose lifecycle is forwarded from this activity's onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy; it must get onCreate before initMap asks it for the map.
     */
    private MapView mapView;
    /**
     * Fetched once from mapView in initMap; drawTrack clears and redraws all of its overlays on
     * every parse.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Range start taken from the launching intent's startTime extra and used for the first request
     * in onCreate; endTimeParam is its counterpart.
     */
    String startTimeParam;
    /**
     * State of the selected segment, read by parseTrackData; in segment mode the value "0" makes
     * drawTrack draw the line in red.
     */
    String nodeState;
    String allSign;

    /**
     * Raw response text read by both parse methods; it needs a "map" array of segments, and
     * parseAllTrack also needs an "allNode" array of points.
     */
    String jsonData;
    /**
     * startTime ends up holding the first point's time after a parse, and initTrajectoryPage shows
     * it in the panel.
     */
    String startTime, endTime;
    /**
     * Statuses of the first point of the parsed track; initTrajectoryPage fills the panel from
     * them before any seek happens.
     */
    String fortifyState, electricState, sportState, exElectricState;
    private TextView mapTimeText;
    ImageView locationImage, electricImage, carImage, powerImage;
    TextView fortifyText, carMotionText, timeText, electricStateText, powerText;
    MyViewPager trackPager;
    /**
     * One inflated trajectory layout per nodeList entry, built by initPagerViews and indexed by
     * position.
     */
    List<View> pageViews = new ArrayList<View>();
    private TracePagerAdapter pagerAdapter;
    private View pageView;
    /**
     * Horizontal offset derived by computeScreenOffset from the screen width and an icon width.
     */
    int pageOffset = 0;
    private int curr_index = 0;
    /**
     * Selected segment index from the intent's position extra (0 if absent); it picks the JSON
     * node in parseTrackData and the page in initPagerViews and initTrajectoryPage.
     */
    int position;
    SeekBar seekBar;
    LinearLayout linear, linear1, linear2;
    TextView dateText;
    private ImageView titleImage;
    String selectedDate;
    private DatePicker timePicker;
    private LinearLayout popWindows;
    private String initialDate;
    String currentDate;
    TextView arrowTopText;
    SimpleDateFormat dateFormat;
    /**
     * Created up front so the day buttons can call dismiss without checking for null.
     */
    PopupWindow popupWindow = new PopupWindow();
    String endTimeParam;
    String title;
    TextView titleText, determineText;
    TrackUtils trackUtils;

    /**
     * Marker showing the replayed position; showTrackPoint destroys it and adds a new one on each
     * seek.
     */
    private Marker currentMarker;
    /**
     * Converted first point of the track, used for the start marker and for the first
     * current-position marker.
     */
    LatLng startPoint;
    /**
     * tempPoint is the raw GPS pair and lastPoint its converted form; after drawTrack's loop,
     * lastPoint is the track's final point and carries the end marker.
     */
    LatLng tempPoint, lastPoint;
    boolean flag = true;
    /**
     * Runs playRunnable; the day buttons and onDestroy remove pending runs of it so stale playback
     * steps stop.
     */
    Handler handler = new Handler();
    Runnable playRunnable;
    TextView dayBeforeText, dayAfterText;

    /**
     * Converted points in track order; seek progress p shows trackPoints.get(p - 1).
     */
    ArrayList<LatLng> trackPoints = new ArrayList<>();
    int iconWidth;
    /**
     * The five lists below hold one entry per point in the same order, and the parse methods clear
     * and refill them together.
     */
    List<String> timeList = new ArrayList<>();
    List<String> fortifyList = new ArrayList<>();
    List<String> electricList = new ArrayList<>();
    List<String> sportList = new ArrayList<>();
    List<String> exElectricList = new ArrayList<>();
    /**
     * Flattened pairs, latitude first then longitude, so this list has twice as many entries as
     * there are points.
     */
    List<Double> coordinateList = new ArrayList<>();
    /**
     * Per-point copies that drawTrack makes for showTrackPoint, indexed like trackPoints;
     * powerStates comes from exElectricList.
     */
    private ArrayList<String> mapTimes = new ArrayList<>();
    private ArrayList<String> fortifyStates = new ArrayList<>();
    private ArrayList<String> electricStates = new ArrayList<>();
    private ArrayList<String> sportStates = new ArrayList<>();
    private ArrayList<String> powerStates = new ArrayList<>();
    private List<Object> list = new ArrayList<>();
    /**
     * Created in onCreate; its size sets how many pager pages initPagerViews inflates.
     */
    private List<VehicleInfo> nodeList = null;

    /*
     * 定时器
     */
    Timer autoPlayTimer;
    boolean flag1 = true;
    ProgressDialog progressDialog = null;
    /**
     * Rebuilt by each drawTrack: a hidden marker per point, door-lock markers in all-track mode,
     * and the end marker.
     */
    ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
    /**
     * The three handlers and runnables below receive this activity; trackPlayer is started on a
     * new thread at the end of drawTrack.
     */
    final Handler mainHandler = new PlaybackProgressHandler(this);
    Runnable trackPlayer = new PlaybackStarter(this);
    Handler handler1 = new PlaybackResumeHandler(this);


    /**
     * Created in initViews with GPS as its source and used for every track point in drawTrack;
     * convert is recreated inside drawTrack for the start point.
     */
    CoordinateConverter converter;
    CoordinateConverter convert;

    /**
     * Reuses a single dialog. The later setCancelable(false) overrides the earlier true, so
     * neither back nor an outside touch closes it; only hideProgress does.
     */
    private void showProgress() {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("请稍后");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Does nothing if showProgress has never created the dialog.
     */
    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Combines the session identity held in MyApplication's static fields with the requested
     * range, and logs the range.
     */
    public RequestParams buildRequestParams(String startTime, String endTime) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("memberId", MyApplication.memberId);
        requestParams.put("imei", MyApplication.imei);
        requestParams.put("startDate", startTime);
        requestParams.put("endDate", endTime);
        requestParams.put("sessionId", MyApplication.sessionId);
        Log.i("HistoricalActivity", "startTime  " + startTime + " endTime " + endTime);
        return requestParams;
    }

    /**
     * Day query used by the day buttons. It posts to the same endpoint as requestTrackByRange with
     * a 60-second timeout, but hands the response to HistoricalTraceCallback.
     */
    void requestTrackByDay(String startTime, String endTime) {
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.setTimeout(60000);
        httpClient.post(ApiUrls.timeNodeUrl, buildRequestParams(startTime, endTime), new HistoricalTraceCallback(this));
    }

    /**
     * 根据时间段查找轨迹
     */
    void requestTrackByRange(String startTime, String endTime) {
        // Same endpoint and timeout as requestTrackByDay; the response goes to TraceQueryCallback
        // instead.
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.setTimeout(60000);
        httpClient.post(ApiUrls.timeNodeUrl, buildRequestParams(startTime, endTime), new TraceQueryCallback(this));
    }

    /**
     * Loads the single segment at index position from jsonData into the per-point lists and draws
     * it in segment mode.
     */
    void parseTrackData(int position) {
        try {
            // Everything is cleared first so points from an earlier response or day do not mix
            // into this one.
            coordinateList.clear();
            timeList.clear();
            fortifyList.clear();
            electricList.clear();
            sportList.clear();
            exElectricList.clear();
            nodeList.clear();
            list.clear();

            JSONObject jsonObject = new JSONObject(jsonData);
            JSONArray jsonarray = jsonObject.getJSONArray("map");

            //初始化所有节点的集合
            for (int i = 0; i < jsonarray.length(); i++) {
                VehicleInfo vehicleData = new VehicleInfo();
                nodeList.add(vehicleData);
            }

            // position must be below the segment count, otherwise getJSONObject throws and the
            // catch below ends the parse before anything is drawn.
            JSONObject node = jsonarray.getJSONObject(position);
            nodeState = node.getString("nodeState");
            JSONArray allNode = node.getJSONArray("List");
            //将第一个节点的属性值保存下来
            startTime = allNode.getJSONObject(0).getString("time");
            fortifyState = allNode.getJSONObject(0).getString("fortifiState");
            electricState = allNode.getJSONObject(0).getString("electricState");
            sportState = allNode.getJSONObject(0).getString("sportState");
            exElectricState = allNode.getJSONObject(0).getString("exElectricState");

            // Each point adds two coordinate entries and one entry to each state list; three
            // points give coordinateList size 6 and timeList size 3.
            for (int j = 0; j < allNode.length(); j++) {
                JSONObject allNodeObj = allNode.getJSONObject(j);
                String exElectricState = allNodeObj.getString("exElectricState");
                String time = allNodeObj.getString("time");
                String sportState = allNodeObj.getString("sportState");
                String longitude = allNodeObj.getString("longitude");
                String fortifiState = allNodeObj.getString("fortifiState");
                String latitude = allNodeObj.getString("latitude");
                String electricState = allNodeObj.getString("electricState");
                coordinateList.add(Double.parseDouble(latitude));
                coordinateList.add(Double.parseDouble(longitude));
                System.out.println("执行mTextArrowTop");
                timeList.add(time);
                fortifyList.add(fortifiState);
                electricList.add(electricState);
                sportList.add(sportState);
                exElectricList.add(exElectricState);
            }
            // Segment mode: no door-lock markers are added, and nodeState picks the line colour.
            trackingMode = false;
            drawTrack();
            System.out.println("走了5");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only after parseAllTrack; it switches drawTrack to all-track mode.
     */
    boolean trackingMode = false;

    /**
     * Obtains the map only the first time, then turns off the on-map zoom buttons.
     */
    void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
    }

    /**
     * Turns the per-point lists into map overlays, snapshots the state lists for seeking, and
     * starts playback.
     */
    private void drawTrack() {
        // This also removes the marker that currentMarker still refers to.
        aMap.clear();//清除所有覆盖物  轨迹覆盖物，标记覆盖物等
        aMap.setOnMarkerClickListener(this);
        System.out.println("数组的2 " + timeList.size());
        Double[] points = new Double[coordinateList.size()];
        coordinateList.toArray(points);
        String[] aa = new String[timeList.size()];
        String[] bb = new String[fortifyList.size()];
        String[] cc = new String[electricList.size()];
        String[] dd = new String[sportList.size()];
        String[] ee = new String[exElectricList.size()];
        timeList.toArray(aa);
        fortifyList.toArray(bb);
        electricList.toArray(cc);
        sportList.toArray(dd);
        exElectricList.toArray(ee);
        System.out.println("路线1  " + coordinateList.size());
        String ss = Arrays.toString(points);
        System.out.println("路线2   " + ss.length());

        new MarkerOptions();
        List<LatLng> locations = new ArrayList<>();
        MarkerOptions markerOptions11 = new MarkerOptions();
        // Source type GPS means convert() returns the point in the map's coordinate system.
        convert = new CoordinateConverter(this);
        convert.from(CoordinateConverter.CoordType.GPS);

        trackPoints.clear();
        markerOptionsList.clear();
        // 坐标按纬度、经度成对存放
        for (int i = 0; i < points.length; i++) {
            // Built from the first pair on every pass, so startPoint always ends up as the
            // converted first point.
            LatLng temp1 = new LatLng(points[0], points[1]);
            convert.coord(temp1);
            //转换后的坐标转换成经纬度类
            startPoint = convert.convert();//起点

            MarkerOptions markerOptions = new MarkerOptions();
            tempPoint = new LatLng(points[i], points[++i]);
            converter.coord(tempPoint);
            lastPoint = converter.convert();//终点
            locations.add(lastPoint);
            trackPoints.add(lastPoint);
            System.out.println("title      " + tempPoint);
            System.out.println("菜鸡    " + i);
            // Both modes give each point the same hidden marker, placed at the converted position
            // and centred on it.
            if (trackingMode) {
                markerOptions.position(lastPoint)
                        .visible(false)
                        .draggable(false)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.lanse))
                        .anchor(0.5f, 0.5f);
            } else {
                markerOptions.position(lastPoint)
                        .visible(false)
                        .draggable(false)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.lanse))
                        .anchor(0.5f, 0.5f);
            }
            markerOptionsList.add(markerOptions);
        }

        // In all-track mode, each point whose electric state is not "1" gets a visible door-lock
        // marker; electricList shares trackPoints' indexes.
        if (trackingMode) {
            for (int i = 0; i < trackPoints.size(); i++) {
                if (!electricList.get(i).equals("1")) {
                    LatLng trackpoint = trackPoints.get(i);
                    System.out.println("trackingpoints" + i + " atLng " + trackpoint);

                    MarkerOptions doorMarkerOptions = new MarkerOptions();
                    doorMarkerOptions.position(trackpoint)
                            .visible(true)
                            .draggable(false)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.electric_doorlock))
                            .anchor(0.5f, 0.5f);
                    markerOptionsList.add(doorMarkerOptions);
                }
            }
        }
        // End marker at the last converted point.
        markerOptions11.position(lastPoint)
                .visible(true)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.zhong))
                .anchor(0.5f, 0.5f);
        markerOptionsList.add(markerOptions11);
        aMap.addMarkers(markerOptionsList, true);

        //起点标记
        aMap.addMarker(new MarkerOptions()
                .position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.qidian)));
        //当前位置标记
        MarkerOptions markerOptions1 = new MarkerOptions();
        markerOptions1.position(startPoint)
                .visible(true)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.userposition))
                .anchor(0.5f, 0.5f);
        // Playback starts at the track's first point; showTrackPoint later replaces this marker.
        currentMarker = aMap.addMarker(markerOptions1);

        // These copies feed showTrackPoint, so they must match trackPoints in length and order.
        // They are cleared only here, whereas the parse methods clear the source lists.
        mapTimes.clear();
        for (int i = 0; i < aa.length; i++) {
            String temp = new String(aa[i]);
            mapTimes.add(temp);
        }
        fortifyStates.clear();
        for (int i = 0; i < bb.length; i++) {
            String temp = new String(bb[i]);
            fortifyStates.add(temp);
        }
        electricStates.clear();
        for (int i = 0; i < cc.length; i++) {
            String temp = new String(cc[i]);
            electricStates.add(temp);
        }
        sportStates.clear();
        for (int i = 0; i < dd.length; i++) {
            String temp = new String(dd[i]);
            sportStates.add(temp);
        }
        powerStates.clear();
        for (int i = 0; i < ee.length; i++) {
            String temp = new String(ee[i]);
            powerStates.add(temp);
        }

        //轨迹线条颜色显示
        if (trackingMode) {
            aMap.addPolyline((new PolylineOptions())
                    .addAll(locations)
                    .width(6).color(getResources().getColor(R.color.pickerview_timebtn_nor)));
        } else {
            if (nodeState != null && nodeState.equals("0")) {
                aMap.addPolyline((new PolylineOptions())
                        .addAll(locations)
                        .width(6).color(getResources().getColor(R.color.red)));
            } else {
                aMap.addPolyline((new PolylineOptions())
                        .addAll(locations)
                        .width(6).color(getResources().getColor(R.color.pickerview_timebtn_nor)));
            }
        }
        System.out.println("路线3  " + locations.size());

        /*
         * 自动播放
         */
        playRunnable = new PlaybackStepRunnable(this);
        // Progress p in 1..size shows point p - 1, and progress 0 shows nothing, so the maximum
        // equals the point count.
        seekBar.setMax(trackPoints.size());

        // The polyline options have already taken these points, so the list can be emptied.
        locations.clear();

        new Thread(trackPlayer).start();
    }

    /**
     * Example: a 1080-pixel-wide screen and a 60-pixel icon give (360 - 60) / 2 = 150.
     */
    final void computeScreenOffset() {

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_delete);
        iconWidth = bmp.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        System.out.println("bmpw:" + iconWidth + "screenW:" + screenW);
        pageOffset = (screenW / 3 - iconWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(pageOffset, 0);
        System.out.println("offset:" + pageOffset);
    }

    /**
     * position is 1-based, as the seek bar delivers it; every list below is read at position - 1.
     */
    private void showTrackPoint(int position) {
        if (currentMarker != null)
            currentMarker.destroy();

        LatLng temp = trackPoints.get(position - 1);
        System.out.println("数组的1 " + mapTimes.size());
        System.out.println("数组的3 " + position);
        String string = mapTimes.get(position - 1);
        // Despite its name, this variable holds the fortify state. "1" and "2" are armed variants,
        // "0" is unarmed, and the choice is also stored under "shefang"; any other value leaves
        // the previous display unchanged.
        String electricState = fortifyStates.get(position - 1);
        System.out.println("electricState11" + electricState);
        if (electricState.equals("1")) {
            locationImage.setImageResource(R.mipmap.fortified2x);
            fortifyText.setText("已设防");
            PreferenceStore.getInstance().putString("shefang", "1");
        } else if (electricState.equals("2")) {
            locationImage.setImageResource(R.mipmap.fortified2x);
            fortifyText.setText("静音设防");
            PreferenceStore.getInstance().putString("shefang", "2");
        } else if (electricState.equals("0")) {
            locationImage.setImageResource(R.mipmap.not_fortified);
            fortifyText.setText("未设防");
            PreferenceStore.getInstance().putString("shefang", "0");
        }

        // Only "1" means the electric switch is on; every other value shows it as off.
        String eleState = electricStates.get(position - 1);
        if (eleState.equals("1")) {
            electricImage.setImageResource(R.mipmap.electric_open2x);
            electricStateText.setText("电门开启");
        } else {
            electricImage.setImageResource(R.mipmap.electric_imagoff2x);
            electricStateText.setText("电门关闭");
        }

        // Only "1" means moving; every other value shows stationary.
        String spState = sportStates.get(position - 1);
        if (spState.equals("1")) {
            carImage.setImageResource(R.mipmap.car_motion2x);
            carMotionText.setText("运动");
        } else {
            carImage.setImageResource(R.mipmap.car_static2x);
            carMotionText.setText("静止");
        }

        // Only "1" and "0" change the power display; any other value keeps what was shown before.
        String exEState = powerStates.get(position - 1);
        if (exEState.equals("1")) {
            powerText.setText("已恢复供电");
            powerImage.setImageResource(R.mipmap.power_supply2x);
        } else if (exEState.equals("0")) {
            powerText.setText("已断电");
            powerImage.setImageResource(R.mipmap.power_failure2x);
        }

        // The same time string goes to both the map label and the panel.
        mapTimeText.setText(string);
        timeText.setText(string);

        /**
         * 设置覆盖物的位置
         */
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(temp)
                .visible(true)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.userposition))
                .anchor(0.5f, 0.5f);
        currentMarker = aMap.addMarker(markerOptions);
    }

    /**
     * Must run after setContentView. It binds views and listeners, creates the GPS converter
     * before drawTrack needs it, and ends with initMap.
     */
    private void initViews() {
        arrowTopText = (TextView) findViewById(R.id.text_arrow_top);
        arrowTopText.setOnClickListener(this);
        dateText = (TextView) findViewById(R.id.time);//默认的时间点击跳出时间选择器
        dateText.setOnClickListener(this);
        titleImage = (ImageView) findViewById(R.id.title_imageView);
        titleImage.setOnClickListener(this);
        popWindows = (LinearLayout) findViewById(R.id.popwindows);
        titleText = (TextView) findViewById(R.id.tex_title);
        title = getIntent().getStringExtra("title");
        titleText.setText(title);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        mapTimeText = (TextView) findViewById(R.id.map_time);
        dayBeforeText = (TextView) findViewById(R.id.Thedaybefore);
        dayBeforeText.setOnClickListener(this);
        dayAfterText = (TextView) findViewById(R.id.Afteroneday);
        dayAfterText.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        determineText = (TextView) findViewById(R.id.map_determine);
        //坐标转换
        converter = new CoordinateConverter(this);
        converter.from(CoordinateConverter.CoordType.GPS);

        initMap();
    }

    /**
     * Binds the status panel on page position, fills it from the first point's statuses, and fixes
     * the pager at a sixth of the screen height. It needs pageViews built by initPagerViews and
     * the first-point fields set by a parse.
     */
    void initTrajectoryPage() {
        System.out.println("走了1");
        // Drops the previous page's view references before the lookups below rebind them to the
        // current page.
        if (locationImage != null) {
            locationImage = null;
            electricStateText = null;
            electricImage = null;
            fortifyText = null;
            carImage = null;
            carMotionText = null;
            powerText = null;
            powerImage = null;
            timeText = null;
        }

        ImageView bottomImage = (ImageView) pageViews.get(position).findViewById(R.id.bottom_image);
        locationImage = (ImageView) pageViews.get(position).findViewById(R.id.location);
        electricStateText = (TextView) pageViews.get(position).findViewById(R.id.mElectricStateTextView);
        electricImage = (ImageView) pageViews.get(position).findViewById(R.id.mElectricStateImage);
        fortifyText = (TextView) pageViews.get(position).findViewById(R.id.mNotFortificationTextView);
        carImage = (ImageView) pageViews.get(position).findViewById(R.id.mCarMotioImageView);
        carMotionText = (TextView) pageViews.get(position).findViewById(R.id.mCarMotiontext);
        powerText = (TextView) pageViews.get(position).findViewById(R.id.mElectricOffTextview);
        powerImage = (ImageView) pageViews.get(position).findViewById(R.id.mElectricOffImageView);
        timeText = (TextView) pageViews.get(position).findViewById(R.id.text_time);
        timeText.setText(startTime);

        linear = (LinearLayout) pageViews.get(position).findViewById(R.id.linear);
        linear1 = (LinearLayout) pageViews.get(position).findViewById(R.id.linear1);
        linear2 = (LinearLayout) pageViews.get(position).findViewById(R.id.linear2);

        ImageView topImage = (ImageView) pageViews.get(position).findViewById(R.id.top_image);
        ImageView mSuspend = (ImageView) pageViews.get(position).findViewById(R.id.suspend);
        ImageView mStart = (ImageView) pageViews.get(position).findViewById(R.id.start_trajectory);
        ImageView mFaster = (ImageView) pageViews.get(position).findViewById(R.id.fastforward);
        ImageView mSlower = (ImageView) pageViews.get(position).findViewById(R.id.rewind);

        // Uses the same value mapping and "shefang" preference as showTrackPoint, here applied to
        // the first point's statuses.
        if (fortifyState.equals("1")) {
            locationImage.setImageResource(R.mipmap.fortified2x);
            fortifyText.setText("已设防");
            PreferenceStore.getInstance().putString("shefang", "1");
        } else if (fortifyState.equals("2")) {
            locationImage.setImageResource(R.mipmap.fortified2x);
            fortifyText.setText("静音设防");
            PreferenceStore.getInstance().putString("shefang", "2");
        } else if (fortifyState.equals("0")) {
            locationImage.setImageResource(R.mipmap.not_fortified);
            fortifyText.setText("未设防");
            PreferenceStore.getInstance().putString("shefang", "0");
        }

        if (electricState.equals("1")) {
            electricImage.setImageResource(R.mipmap.electric_open2x);
            electricStateText.setText("电门开启");
        } else {
            electricImage.setImageResource(R.mipmap.electric_imagoff2x);
            electricStateText.setText("电门关闭");
        }

        if (sportState.equals("1")) {
            carImage.setImageResource(R.mipmap.car_motion2x);
            carMotionText.setText("运动");
        } else {
            carImage.setImageResource(R.mipmap.car_static2x);
            carMotionText.setText("静止");
        }

        bottomImage.setVisibility(View.GONE);
        topImage.setVisibility(View.VISIBLE);
        timeText.setVisibility(View.GONE);
        linear.setVisibility(View.GONE);
        topImage.setVisibility(View.VISIBLE);
        bottomImage.setVisibility(View.GONE);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height1 = wm.getDefaultDisplay().getHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) trackPager.getLayoutParams();
        // Example: a screen 1920 pixels high gives a pager 320 pixels high.
        params.height = height1 / 6;
        trackPager.setLayoutParams(params);

        arrowTopText.setVisibility(View.GONE);
        flag = false;

        // Swiping between pages is turned off, so the page only changes programmatically.
        trackPager.setPagingEnabled(false);
        // The expand and collapse listeners get both arrow images and the screen height so they
        // can resize the pager and toggle the arrows.
        bottomImage.setOnClickListener(new ExpandPanelListener(this,topImage,bottomImage,height1));
        topImage.setOnClickListener(new CollapsePanelListener(this,height1,topImage,bottomImage));
        if (exElectricState.equals("1")) {
            powerText.setText("已恢复供电");
            powerImage.setImageResource(R.mipmap.power_supply2x);
        } else if (exElectricState.equals("0")) {
            powerText.setText("已断电");
            powerImage.setImageResource(R.mipmap.power_failure2x);
        }

        /*
         * 自动播放
         */
        mStart.setOnClickListener(new PlayStartListener(this));
        mSuspend.setOnClickListener(new PlayStopListener(this));
        mFaster.setOnClickListener(new PlayFasterClickListener(this));
        mSlower.setOnClickListener(new PlaySlowerClickListener(this));

    }

    /**
     * Inflates one page per nodeList entry, so it must run after a parse has filled nodeList. It
     * then shows page position and attaches the page-change listener.
     */
    void initPagerViews() {
        for (int i = 0; i < nodeList.size(); i++) {
            pageView = getLayoutInflater().inflate(R.layout.trajectory, null);
            pageViews.add(pageView);
        }
        System.out.println("走了12");
        Log.e("viewpager", "" + pageViews.size());
        trackPager = (MyViewPager) findViewById(R.id.viewpage);
        pagerAdapter = new TracePagerAdapter(this);
        trackPager.setAdapter(pagerAdapter);
        trackPager.setCurrentItem(position);
        trackPager.setOnPageChangeListener(new TracePageChangeListener(this));
    }

    /**
     * Loads every point of the response from "allNode" for the all-track view. nodeList gets each
     * segment's nodeState plus one extra page.
     */
    void parseAllTrack() {
        System.out.println("全部轨迹");
        try {
            coordinateList.clear();
            timeList.clear();
            fortifyList.clear();
            electricList.clear();
            sportList.clear();
            exElectricList.clear();
            nodeList.clear();
            list.clear();
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONArray jsonarray = jsonObject.getJSONArray("map");

            // One VehicleInfo per segment, carrying only that segment's nodeState.
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject node = jsonarray.getJSONObject(i);
                VehicleInfo vehicleData = new VehicleInfo();
                String nodeState = node.getString("nodeState");
                vehicleData.setNodeState(nodeState);
                nodeList.add(vehicleData);
            }
            JSONArray allNode = jsonObject.getJSONArray("allNode");

            for (int j = 0; j < allNode.length(); j++) {

                JSONObject allNodeObj = allNode.getJSONObject(j);
                String exElectricState = allNodeObj.getString("exElectricState");
                String time = allNodeObj.getString("time");
                String sportState = allNodeObj.getString("sportState");
                String longitude = allNodeObj.getString("longitude");
                String fortifiState = allNodeObj.getString("fortifiState");
                String latitude = allNodeObj.getString("latitude");
                String electricState = allNodeObj.getString("electricState");
                coordinateList.add(Double.parseDouble(latitude));
                coordinateList.add(Double.parseDouble(longitude));
                System.out.println("执行mTextArrowTop");
                timeList.add(time);
                fortifyList.add(fortifiState);
                electricList.add(electricState);
                sportList.add(sportState);
                exElectricList.add(exElectricState);

                // Read again on every pass, but always from index 0, so the result equals a single
                // read. An empty allNode leaves the previous values in place.
                startTime = allNode.getJSONObject(0).getString("time");
                fortifyState = allNode.getJSONObject(0).getString("fortifiState");
                this.electricState = allNode.getJSONObject(0).getString("electricState");
                this.sportState = allNode.getJSONObject(0).getString("sportState");
                this.exElectricState = allNode.getJSONObject(0).getString("exElectricState");
            }
            // The extra entry gives the pager one more page than there are segments.
            VehicleInfo vehicleInfo = new VehicleInfo();
            nodeList.add(vehicleInfo);
            System.out.println("走了5: " + nodeList.size());

            trackingMode = true;
            drawTrack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Thedaybefore:
                // Cancelling the old timer first keeps only one ReplayTimerTask pending, firing 10
                // seconds after the latest day change.
                if (autoPlayTimer != null) {
                    autoPlayTimer.cancel();
                }
                autoPlayTimer = new Timer();
                autoPlayTimer.schedule(new ReplayTimerTask(this), 10000);

                if (linear1 != null || linear2 != null) {
                    linear1.setVisibility(View.GONE);
                    linear2.setVisibility(View.VISIBLE);
                }
                popupWindow.dismiss();
                // Stops pending playback steps and rewinds the seek bar; progress 0 is ignored by
                // onProgressChanged.
                handler.removeCallbacks(playRunnable);
                seekBar.setProgress(0);
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // currentDate is in yyyy-MM-dd. Calendar handles rollover, so the first of a
                    // month becomes the last day of the month before.
                    Date currentDate1 = sDateFormat.parse(currentDate);//输入框日期
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(currentDate1);
                    calendar.add(calendar.DATE, -1);//整数往后推,负数往前移动
                    selectedDate = sDateFormat.format(calendar.getTime());
                    currentDate = selectedDate;

                    dateText.setText(currentDate);

                    // A day is queried from 00:00:00 to 23:59:59, so the whole day is included.
                    requestTrackByDay(currentDate + " 00:00:00", currentDate + " 23:59:59");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.time:
                // The chosen date is handled by DatePickListener, set in onCreate.
                timePicker.show();
                break;
            case R.id.Afteroneday:
                if (autoPlayTimer != null) {
                    autoPlayTimer.cancel();
                }
                autoPlayTimer = new Timer();
                autoPlayTimer.schedule(new ReplayTimerTask(this), 10000);
                if (linear1 != null || linear2 != null) {
                    linear1.setVisibility(View.GONE);
                    linear2.setVisibility(View.VISIBLE);
                }
                popupWindow.dismiss();
                handler.removeCallbacks(playRunnable);
                seekBar.setProgress(0);
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                // Today's date in the same format, so both dates parse to midnight and their
                // difference is a whole number of days.
                String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                try {

                    Date listdate = df.parse(currentDate);
                    Date finaldate = df.parse(date);

                    long dateLong = (listdate.getTime() - finaldate.getTime()) / (1000 * 3600 * 24);
                    System.out.println("时间相差：今天:" + date + " 测试：" + currentDate + " 相差：" + dateLong);

                    // A difference of 0 or more means currentDate is today or later, so only a
                    // toast appears; yesterday gives -1 and moves forward one day.
                    if ((listdate.getTime() - finaldate.getTime()) / (1000 * 3600 * 24) >= 0) {
                        ToastUtils.show(this, "不能超出今天时间");
                    } else {
                        Calendar cd1 = new GregorianCalendar();
                        cd1.setTime(listdate);
                        cd1.add(cd1.DATE, 1);//整数往后推,负数往前移动
                        selectedDate = df.format(cd1.getTime());
                        currentDate = selectedDate;

                        dateText.setText(currentDate);
                        requestTrackByDay(currentDate + " 00:00:00", currentDate + " 23:59:59");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.title_imageView:
                // Returns result code 0 with empty startTime and endTime extras and closes; back
                // does the same in onKeyDown.
                Intent intent = new Intent();
                intent.putExtra("startTime", "");
                intent.putExtra("endTime", "");
                setResult(0, intent);
                finish();
                break;
            case R.id.text_arrow_top:
                // Brings the pager back and hides the arrow that reopens it.
                trackPager.setVisibility(View.VISIBLE);
                arrowTopText.setVisibility(View.GONE);
                System.out.println("点击了");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hstorical_track);
        initStatusBar();
        nodeList = new ArrayList<>();
        mapView = (MapView) findViewById(R.id.my_navi_route_map);
        mapView.onCreate(savedInstanceState);
        initViews();
        startTimeParam = getIntent().getStringExtra("startTime");
        endTimeParam = getIntent().getStringExtra("endTime");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // currentDate starts at today; the day buttons move it.
        currentDate = dateFormat.format(new Date());
        initialDate = currentDate;
        dateText.setText(currentDate);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = dateFormat.format(new Date());
        initialDate = currentDate;
        dateText.setText(currentDate);

        timePicker = new DatePicker(this, DatePickerType.YEAR_MONTH_DAY);//日期选择器
        timePicker.setOnTimeSelectListener(new DatePickListener(this));
        // Defaults to the first segment when the caller gives no position.
        position = getIntent().getIntExtra("position", 0);

        showProgress();
        requestTrackByRange(startTimeParam, endTimeParam);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        handler.removeCallbacks(playRunnable);
        if (autoPlayTimer != null) {
            autoPlayTimer.cancel();
        }
        MyApplication.homeRefreshEnabled = true;
        MyApplication.mapRefreshEnabled = true;
        MyApplication.statusRefreshEnabled = true;
        MyApplication.deviceRefreshEnabled = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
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
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress != 0) {
            showTrackPoint(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.putExtra("startTime", "");
                intent.putExtra("endTime", "");
                setResult(0, intent);
                finish();
                break;
            default:

                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击Marker显示信息窗口
     *
     * @param marker
     * @return
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returning false lets the map run its default marker-click handling after the info window
        // is shown.
        marker.showInfoWindow();
        return false;

    }
}
