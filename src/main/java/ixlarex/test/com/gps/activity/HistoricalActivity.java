/*
 * Shows a device's recorded track on an AMap map and replays it point by point, with a seek bar
 * and a pager of status cards. onCreate requests the time range passed in the intent, and the
 * previous-day, next-day and date-picker controls request whole days. The raw JSON in trackJson is
 * turned by parseNodeData or parseAllTrack into parallel per-point lists. drawTrackOnMap then
 * converts the coordinates, draws markers and a polyline, and copies the states into the lists
 * that showTrackPoint reads by seek bar position. All these lists must keep the same per-point
 * order and length, because one seek bar index is used for every one of them.
 */
package ixlarex.test.com.gps.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.model.TrackPoint;
import ixlarex.test.com.gps.pickerview.DatePicker;
import ixlarex.test.com.gps.pickerview.DatePickerType;
import ixlarex.test.com.gps.ble.LoadingDialog;
import ixlarex.test.com.gps.utils.MyViewPager;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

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

/**
 * The activity is its own click, seek bar and marker listener, so onClick tells its buttons apart
 * by view id.
 */
public class HistoricalActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, AMap.OnMarkerClickListener {

    TextView electricStateText;
    TextView doorStateText;
    TextView motionStateText;
    TextView powerStateText;
    TextView arrowTopView;
    TextView timeView;
    TextView previousDayView;
    TextView nextDayView;
    /**
     * The selected day as "yyyy-MM-dd". The day buttons parse it, shift it and write it back
     * before each day request.
     */
    String currentDate;
    /**
     * Raw response text that both parse methods read. It must hold a "map" array, and
     * parseAllTrack also needs an "allNode" array.
     */
    String trackJson;
    String unusedText;
    String startTime;
    String endTime;
    String formattedDate;
    String fortifyState;
    String electricState;
    String sportState;
    String exElectricState;
    String firstTime;
    String nodeState;
    String title;
    TextView mapConfirmView;
    TextView titleView;
    /**
     * Built anew by drawTrackOnMap. The day buttons and onDestroy remove it from handler so that
     * no queued playback step keeps running.
     */
    Runnable playbackRunnable;
    int scanImageWidth;
    int initialPosition;
    /**
     * Horizontal offset set by computeScanOffset: half of what is left of a third of the screen
     * width after the scan image's width.
     */
    int mapOffset = 0;
    boolean pagingEnabled = true;
    /**
     * True when the points come from parseAllTrack. drawTrackOnMap then adds extra markers and
     * always uses the first polyline colour.
     */
    boolean allTrackMode = false;
    boolean unusedFlag = true;
    ImageView electricStateImage;
    ImageView doorImage;
    ImageView motionImage;
    ImageView powerImage;
    Handler handler = new Handler();
    TextView hourView;
    LatLng userLatLng;
    /**
     * Converts each recorded GPS fix into the coordinate system the map draws in. It is set to the
     * GPS source once in initViews.
     */
    CoordinateConverter gpsConverter;
    MyViewPager viewPager;
    /**
     * A second GPS converter, rebuilt on every draw and used only for the first point of the
     * track.
     */
    CoordinateConverter originConverter;
    LatLng rawPoint;
    LatLng convertedPoint;
    LoadingDialog utilHelper;
    /**
     * Replaced on every day change with a fresh 10-second task. It is cancelled first so that only
     * one pending task exists, and cancelled again in onDestroy.
     */
    Timer autoHideTimer;
    SeekBar seekBar;
    private TextView mapTimeView;
    private ImageView titleImageView;
    private ClausePagerAdapter pagerAdapter;
    private LinearLayout popWindowLayout;
    private AMap aMap;
    private MapView mapView;
    private UiSettings uiSettings;
    private DatePicker datePicker;
    SimpleDateFormat dateFormat;
    PopupWindow popupWindow = new PopupWindow();
    LinearLayout logoLayout;
    LinearLayout detailLayout;
    LinearLayout infoLayout;
    private String initialDate;
    private int unusedInt = 0;
    private View pageView;
    private Marker currentMarker;
    /**
     * One TrackPoint per pager page. initViewPager inflates one page layout per entry.
     */
    private List<TrackPoint> nodeList = null;
    List<View> pageViews = new ArrayList<>();
    private List<Object> objectList = new ArrayList<>();
    /**
     * Per-point copies of time and state codes, filled at the end of drawTrackOnMap.
     * showTrackPoint reads index progress - 1 from each, so all five must match latLngList in
     * length.
     */
    private ArrayList<String> timeStrings = new ArrayList<>();
    private ArrayList<String> fortifyStrings = new ArrayList<>();
    private ArrayList<String> electricStrings = new ArrayList<>();
    private ArrayList<String> sportStrings = new ArrayList<>();
    private ArrayList<String> exElectricStrings = new ArrayList<>();

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 is the reset value the day buttons set, and it has no point, because
        // showTrackPoint reads index progress - 1. With 5 points the seek bar max is 5, so
        // progress 1 to 5 shows points 0 to 4.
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
    public void onClick(View view) {
        // Both day buttons stop any replay first: they dismiss the popup, remove pending playback
        // steps and rewind the seek bar, so stale points of the old day are not shown.
        switch (view.getId()) {
            case R.id.Thedaybefore:
                // Restarts the 10-second auto-hide task. Cancelling the previous timer keeps
                // repeated taps from stacking tasks.
                if (this.autoHideTimer != null) {
                    this.autoHideTimer.cancel();
                }
                this.autoHideTimer = new Timer();
                this.autoHideTimer.schedule(new CancelTimerTask(this), 10000);
                if (this.detailLayout != null || this.logoLayout != null) {
                    this.detailLayout.setVisibility(View.GONE);
                    this.logoLayout.setVisibility(View.VISIBLE);
                }
                // The seek bar reset below fires onProgressChanged with 0, which draws nothing.
                this.popupWindow.dismiss();
                this.handler.removeCallbacks(this.playbackRunnable);
                this.seekBar.setProgress(0);
                // Calendar.add rolls over month and year boundaries, so the first day of a month
                // steps back to the last day of the previous month. A currentDate that fails to
                // parse is only logged, and no request is sent.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = sdf.parse(this.currentDate);
                    Calendar cd = new GregorianCalendar();
                    cd.setTime(date);
                    cd.add(Calendar.DATE, -1);
                    this.formattedDate = sdf.format(cd.getTime());
                    this.currentDate = this.formattedDate;
                    this.timeView.setText(this.currentDate);
                    // A day is queried from 00:00:00 to 23:59:59 of the chosen date.
                    loadDayTrack(this.currentDate + " 00:00:00", this.currentDate + " 23:59:59");
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }

            case R.id.time:
                this.datePicker.show();
                break;
            case R.id.Afteroneday:
                if (this.autoHideTimer != null) {
                    this.autoHideTimer.cancel();
                }
                this.autoHideTimer = new Timer();
                this.autoHideTimer.schedule(new CancelTimerTask(this), 10000);
                if (!(this.detailLayout == null && this.logoLayout == null)) {
                    this.detailLayout.setVisibility(View.GONE);
                    this.logoLayout.setVisibility(View.VISIBLE);
                }
                this.popupWindow.dismiss();
                this.handler.removeCallbacks(this.playbackRunnable);
                this.seekBar.setProgress(0);
                DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                // Today as midnight of the local date, so that both parsed values differ by whole
                // days.
                String now = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                try {
                    Date dateTest = sdf2.parse(this.currentDate);
                    Date dateToday = sdf2.parse(now);
                    // Millisecond difference divided by 86400000 gives days. The selected day
                    // minus today is 0 for today and -1 for yesterday.
                    long t = (dateTest.getTime() - dateToday.getTime()) / 86400000;
                    System.out.println("时间相差：今天:" + now + " 测试：" + this.currentDate + " 相差：" + t);
                    // the selected day may not go past today
                    if ((dateTest.getTime() - dateToday.getTime()) / 86400000 >= 0) {
                        // Shows "cannot go past today" and keeps the current day. Only days before
                        // today advance by one.
                        ToastUtil.show(this, "不能超出今天时间");
                        break;
                    }
                    Calendar cd2 = new GregorianCalendar();
                    cd2.setTime(dateTest);
                    cd2.add(Calendar.DATE, 1);
                    this.formattedDate = sdf2.format(cd2.getTime());
                    this.currentDate = this.formattedDate;
                    this.timeView.setText(this.currentDate);
                    loadDayTrack(this.currentDate + " 00:00:00", this.currentDate + " 23:59:59");
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }

            // The back arrow returns result code 0 with empty startTime and endTime extras, the
            // same as the hardware back key in onKeyDown.
            case R.id.title_imageView:
                Intent intent = new Intent();
                intent.putExtra("startTime", "");
                intent.putExtra("endTime", "");
                setResult(0, intent);
                finish();
                break;
            case R.id.text_arrow_top:
                this.viewPager.setVisibility(View.VISIBLE);
                this.arrowTopView.setVisibility(View.GONE);
                System.out.println("点击了");
                break;
        }
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent status bar is only requested on API 19 and later, where the flag exists.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_hstorical_track);
        this.nodeList = new ArrayList();
        this.utilHelper = new LoadingDialog(this);
        // The MapView must receive onCreate before initViews, because initViews ends in
        // initMapSettings, which calls getMap.
        this.mapView = (MapView) findViewById(R.id.my_navi_route_map);
        this.mapView.onCreate(savedInstanceState);
        initViews();
        // The first request uses the range given by the caller. It is not limited to one day,
        // unlike the day buttons.
        this.startTime = getIntent().getStringExtra("startTime");
        this.endTime = getIntent().getStringExtra("endTime");
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The visible date starts at today, so next-day is refused until previous-day has been
        // pressed.
        this.currentDate = this.dateFormat.format(new Date());
        this.initialDate = this.currentDate;
        this.timeView.setText(this.currentDate);
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.currentDate = this.dateFormat.format(new Date());
        this.initialDate = this.currentDate;
        this.timeView.setText(this.currentDate);
        // The picker reports through DatePickCallback, which receives this activity.
        this.datePicker = new DatePicker(this, DatePickerType.YEAR_MONTH_DAY);
        this.datePicker.setOnDateSelectListener(new DatePickCallback(this));
        // Index of the pager page that bindPageViews fills. It defaults to 0 when the extra is
        // absent.
        this.initialPosition = getIntent().getIntExtra("position", 0);
        // The spinner is shown before the range request. dismissLoading is the method that hides
        // it.
        showLoading();
        loadRangeTrack(this.startTime, this.endTime);
    }

    /**
     * Moves the position marker to the point at seek bar position progress and sets the card's
     * state views from the matching entries of the parallel lists. Valid progress runs from 1 to
     * latLngList.size().
     */
    private void showTrackPoint(int progress) {
        // Only one position marker exists at a time: the previous one is destroyed before a new
        // one is added at the end.
        if (this.currentMarker != null) {
            this.currentMarker.destroy();
        }
        // Points are one-based on the seek bar and zero-based in the lists. Position 1 reads index
        // 0.
        LatLng point = this.latLngList.get(progress - 1);
        System.out.println("数组的1 " + this.timeStrings.size());
        System.out.println("数组的3 " + progress);
        String time = this.timeStrings.get(progress - 1);
        String fortifyState = this.fortifyStrings.get(progress - 1);
        System.out.println("electricState11" + fortifyState);
        // Fortify codes "1", "2" and "0" mean armed, silently armed and unarmed. Each is also
        // saved under "shefang" in PrefsHelper. Any other code leaves the image, text and saved
        // value unchanged.
        if (fortifyState.equals("1")) {
            this.electricStateImage.setImageResource(R.mipmap.ghbj2x);
            this.electricStateText.setText("已设防");
            PrefsHelper.getInstance().put("shefang", "1");
        } else if (fortifyState.equals("2")) {
            this.electricStateImage.setImageResource(R.mipmap.ghbj2x);
            this.electricStateText.setText("静音设防");
            PrefsHelper.getInstance().put("shefang", "2");
        } else if (fortifyState.equals("0")) {
            this.electricStateImage.setImageResource(R.mipmap.open_the_switch_red);
            this.electricStateText.setText("未设防");
            PrefsHelper.getInstance().put("shefang", "0");
        }
        // Only "1" counts as ignition on. Every other value, including an empty string, shows
        // ignition off.
        if (this.electricStrings.get(progress - 1).equals("1")) {
            this.doorImage.setImageResource(R.mipmap.emergency);
            this.doorStateText.setText("电门开启");
        } else {
            this.doorImage.setImageResource(R.mipmap.electric_off2x);
            this.doorStateText.setText("电门关闭");
        }
        if (this.sportStrings.get(progress - 1).equals("1")) {
            this.motionImage.setImageResource(R.mipmap.car_set);
            this.motionStateText.setText("运动");
        } else {
            this.motionImage.setImageResource(R.mipmap.carposition);
            this.motionStateText.setText("静止");
        }
        // External power shows "restored" for "1" and "cut" for "0". Other codes leave the power
        // views as they were.
        String exElectricState = this.exElectricStrings.get(progress - 1);
        if (exElectricState.equals("1")) {
            this.powerStateText.setText("已恢复供电");
            this.powerImage.setImageResource(R.mipmap.prompt_blue);
        } else if (exElectricState.equals("0")) {
            this.powerStateText.setText("已断电");
            this.powerImage.setImageResource(R.mipmap.powerfailure);
        }
        this.mapTimeView.setText(time);
        this.hourView.setText(time);

        // The new marker is centred on the point by the 0.5/0.5 anchor.
        MarkerOptions title = new MarkerOptions();
        title.position(point).visible(true).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.userposition)).anchor(0.5f, 0.5f);
        this.currentMarker = this.aMap.addMarker(title);
    }

    private void initViews() {
        this.arrowTopView = (TextView) findViewById(R.id.text_arrow_top);
        this.arrowTopView.setOnClickListener(this);

        this.timeView = (TextView) findViewById(R.id.time);
        this.timeView.setOnClickListener(this);
        this.titleImageView = (ImageView) findViewById(R.id.title_imageView);
        this.titleImageView.setOnClickListener(this);
        this.popWindowLayout = (LinearLayout) findViewById(R.id.popwindows);
        this.titleView = (TextView) findViewById(R.id.tex_title);
        this.title = getIntent().getStringExtra("title");
        this.titleView.setText(this.title);
        this.seekBar = (SeekBar) findViewById(R.id.seekbar);
        this.mapTimeView = (TextView) findViewById(R.id.map_time);
        this.previousDayView = (TextView) findViewById(R.id.Thedaybefore);
        this.previousDayView.setOnClickListener(this);
        this.nextDayView = (TextView) findViewById(R.id.Afteroneday);
        this.nextDayView.setOnClickListener(this);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.mapConfirmView = (TextView) findViewById(R.id.map_determine);
        // GPS is the source system, so each coord/convert pair below yields a point the map can
        // draw.
        this.gpsConverter = new CoordinateConverter(this);
        this.gpsConverter.from(CoordinateConverter.CoordType.GPS);
        // Needs mapView already found and created in onCreate.
        initMapSettings();
    }

    private void drawTrackOnMap() {

        // Clearing removes every marker and polyline of the previous track, including
        // currentMarker's map object.
        this.aMap.clear();
        this.aMap.setOnMarkerClickListener(this);


        System.out.println("数组的2 " + this.timeList.size());


        // k is a flat array of latitude/longitude pairs, as both parse methods add them: 3 points
        // give 6 values, read at g = 0, 2 and 4.
        Double[] d = new Double[this.coordinateList.size()];
        Double[] k = this.coordinateList.toArray(d);
        String[] d_array = new String[this.timeList.size()];
        String[] s_fortifyState = new String[this.fortifyList.size()];
        String[] s_electricState = new String[this.electricList.size()];
        String[] s_sportState = new String[this.sportList.size()];
        String[] s_exElectricState = new String[this.exElectricList.size()];
        this.timeList.toArray(d_array);
        String[] fortifyState = this.fortifyList.toArray(s_fortifyState);
        String[] electricState = this.electricList.toArray(s_electricState);
        String[] sportState = this.sportList.toArray(s_sportState);
        String[] exElectricState = this.exElectricList.toArray(s_exElectricState);

        System.out.println("路线1  " + this.coordinateList.size());
        String j = Arrays.toString(k);
        System.out.println("路线2   " + j.length());

        MarkerOptions markerOption = new MarkerOptions();
        List<LatLng> pointsToTake_gps = new ArrayList();
        MarkerOptions markerOptions1 = new MarkerOptions();
        // Rebuilt on each draw. It converts only the pair k[0], k[1], so userLatLng is always the
        // converted first point.
        this.originConverter = new CoordinateConverter(this);
        this.originConverter.from(CoordinateConverter.CoordType.GPS);
        // Both lists are rebuilt from scratch, so latLngList holds exactly one converted point per
        // pair, in recorded order.
        this.latLngList.clear();
        this.markerOptionsList.clear();
        // coordinates are stored as latitude/longitude pairs
        for (int g = 0; g < k.length; g++) {
            // The first pair is converted again on every pass. The result is the same each time,
            // and it is used after the loop for the start markers.
            LatLng convertOrigin = new LatLng(k[0].doubleValue(), k[1].doubleValue());
            this.originConverter.coord(convertOrigin);
            this.userLatLng = this.originConverter.convert();
            markerOptions1 = new MarkerOptions();
            // k[g] is the latitude and k[++g] the longitude. Together with the loop's own g++,
            // this advances two values per point.
            this.rawPoint = new LatLng(k[g].doubleValue(), k[++g].doubleValue());
            this.gpsConverter.coord(this.rawPoint);
            this.convertedPoint = this.gpsConverter.convert();
            pointsToTake_gps.add(this.convertedPoint);
            this.latLngList.add(this.convertedPoint);
            System.out.println("title      " + this.rawPoint);
            System.out.println("菜鸡    " + g);
            if (this.allTrackMode) {
                // Each point gets a hidden marker. These markers still count when addMarkers below
                // fits the camera to the markers.
                markerOptions1.position(this.convertedPoint).visible(false).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.login_tu)).anchor(0.5f, 0.5f);
            } else {
                markerOptions1.position(this.convertedPoint).visible(false).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.login_tu)).anchor(0.5f, 0.5f);
            }
            this.markerOptionsList.add(markerOptions1);
        }
        // In all-track mode, every point whose electric state is not "1" gets an extra visible
        // ignition-off marker. The index j2 relies on electricList and latLngList having one entry
        // per point.
        if (this.allTrackMode) {
            for (int j2 = 0; j2 < this.latLngList.size(); j2++) {
                if (!this.electricList.get(j2).equals("1")) {
                    LatLng atLng = this.latLngList.get(j2);
                    System.out.println("trackingpoints" + j2 + " atLng " + atLng);
                    MarkerOptions ticketPricePark = new MarkerOptions();
                    ticketPricePark.position(atLng).visible(true).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.electric_off)).anchor(0.5f, 0.5f);
                    this.markerOptionsList.add(ticketPricePark);
                }
            }
        }
        // convertedPoint holds the last point after the loop, so this is the end-of-track marker.
        markerOption.position(this.convertedPoint).visible(true).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.zhong)).anchor(0.5f, 0.5f);
        this.markerOptionsList.add(markerOption);
        // Passing true makes AMap move the camera so the added markers are in view.
        this.aMap.addMarkers(this.markerOptionsList, true);
        // The start point gets two markers: one with a fixed icon, and the position marker stored
        // in currentMarker that showTrackPoint later replaces.
        this.aMap.addMarker(new MarkerOptions().position(this.userLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.recovery_circuit)));

        MarkerOptions title_user = new MarkerOptions();
        title_user.position(this.userLatLng).visible(true).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.userposition)).anchor(0.5f, 0.5f);
        this.currentMarker = this.aMap.addMarker(title_user);


        // The per-point arrays are copied into the lists showTrackPoint reads. Clearing them first
        // keeps their sizes equal to this draw's point count.
        this.timeStrings.clear();
        for (int i = 0; i < d_array.length; i++) {
            String string = new String(d_array[i]);
            this.timeStrings.add(string);
        }

        this.fortifyStrings.clear();
        for (int i = 0; i < fortifyState.length; i++) {
            String fortify = new String(fortifyState[i]);
            this.fortifyStrings.add(fortify);
        }
        this.electricStrings.clear();
        for (int i = 0; i < electricState.length; i++) {
            String electr = new String(electricState[i]);
            this.electricStrings.add(electr);
        }
        this.sportStrings.clear();
        for (int i = 0; i < sportState.length; i++) {
            String sport = new String(sportState[i]);
            this.sportStrings.add(sport);
        }
        this.exElectricStrings.clear();
        for (int i = 0; i < exElectricState.length; i++) {
            String electric = new String(exElectricState[i]);
            this.exElectricStrings.add(electric);
        }

        // The second colour is used only for a single node whose nodeState is "0". All-track mode
        // and every other nodeState, including a missing one, use the first colour.
        if (this.allTrackMode) {
            this.aMap.addPolyline(new PolylineOptions().addAll(pointsToTake_gps).width(6.0f).color(getResources().getColor(R.color.pickerview_bg_topbar)));
        } else if (this.nodeState == null || !this.nodeState.equals("0")) {
            this.aMap.addPolyline(new PolylineOptions().addAll(pointsToTake_gps).width(6.0f).color(getResources().getColor(R.color.pickerview_bg_topbar)));
        } else {
            this.aMap.addPolyline(new PolylineOptions().addAll(pointsToTake_gps).width(6.0f).color(getResources().getColor(R.color.radio_text)));
        }
        System.out.println("路线3  " + pointsToTake_gps.size());

        // A fresh playback runnable for this track. The day buttons and onDestroy remove it from
        // handler.
        this.playbackRunnable = new MessagePostRunnable(this);

        // Max equals the point count, so the last seek bar position maps to the last point.
        seekBar.setMax(latLngList.size());
        pointsToTake_gps.clear();
        // animationRunnable runs on a new background thread after every draw.
        new Thread(this.animationRunnable).start();
    }

    /**
     * Centres the scan image within one third of the screen width. With a 1080-pixel screen and a
     * 200-pixel image, mapOffset is (360 - 200) / 2 = 80.
     */
    final void computeScanOffset() {
        this.scanImageWidth = BitmapFactory.decodeResource(getResources(), R.mipmap.image_scanning).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        System.out.println("bmpw:" + this.scanImageWidth + "screenW:" + screenW);
        this.mapOffset = ((screenW / 3) - this.scanImageWidth) / 2;
        new Matrix().postTranslate((float) this.mapOffset, 0.0f);
        System.out.println("offset:" + this.mapOffset);
    }


    private ProgressDialog progressDialog = null;

    /**
     * Reuses one ProgressDialog across calls and only creates it on first use.
     */
    private void showLoading() {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
        }
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setCancelable(true);
        this.progressDialog.setMessage("请稍后");
        // This later call wins, so the dialog cannot be dismissed with back or outside touches.
        // Only dismissLoading closes it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
    }

    /**
     * A no-op when showLoading has never run.
     */
    final void dismissLoading() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Builds the POST form for the track endpoint. The member id, IMEI and session id come from
     * static fields of MyApplication, so they must already be set when a request is built.
     */
    public RequestParams buildRequestParams(String startTime, String endTime) {
        RequestParams terminalListparams = new RequestParams();
        terminalListparams.put("memberId", MyApplication.memberId);
        terminalListparams.put("imei", MyApplication.imei);
        terminalListparams.put("startDate", startTime);
        terminalListparams.put("endDate", endTime);
        terminalListparams.put("sessionId", MyApplication.sessionId);
        Log.i("HistoricalActivity", "startTime  " + startTime + " endTime " + endTime);
        return terminalListparams;
    }

    /**
     * Day request: same endpoint, form and 60-second timeout as loadRangeTrack. Only the response
     * handler differs: TrackResponseCallback here.
     */
    void loadDayTrack(String startTime, String endTime) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000);
        client.post(ApiUrls.timeNodeUrl, buildRequestParams(startTime, endTime), new TrackResponseCallback(this));
    }

    /**
     * Range request used once from onCreate. Its response goes to TrackDataCallback.
     */
    void loadRangeTrack(String startTime, String endTime) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000);
        client.post(ApiUrls.timeNodeUrl, buildRequestParams(startTime, endTime), new TrackDataCallback(this));
    }

    /**
     * Loads the points of node n from the "map" array into the parallel lists, then redraws. n
     * must be a valid index into "map", and that node's "List" must hold at least one point.
     */
    void parseNodeData(int n) {

        try {
            // Every list is emptied first, so a failed parse leaves nothing half-filled from the
            // previous track.
            this.coordinateList.clear();
            this.timeList.clear();
            this.fortifyList.clear();
            this.electricList.clear();
            this.sportList.clear();
            this.exElectricList.clear();
            this.nodeList.clear();
            this.objectList.clear();
            JSONArray mSensorInformationArry = new JSONObject(this.trackJson).getJSONArray("map");
            // One empty TrackPoint per node, used only to size the pager.
            for (int i = 0; i < mSensorInformationArry.length(); i++) {
                TrackPoint information = new TrackPoint();
                this.nodeList.add(information);
            }

            // A JSONException from a bad index, a missing key or an empty "List" is caught below.
            // In that case no draw happens.
            JSONObject data = mSensorInformationArry.getJSONObject(n);
            this.nodeState = data.getString("nodeState");
            JSONArray dataList = data.getJSONArray("List");
            // The first point's time and states feed the initial card in bindPageViews.
            this.firstTime = dataList.getJSONObject(0).getString("time");
            this.fortifyState = dataList.getJSONObject(0).getString("fortifiState");
            this.electricState = dataList.getJSONObject(0).getString("electricState");
            this.sportState = dataList.getJSONObject(0).getString("sportState");
            this.exElectricState = dataList.getJSONObject(0).getString("exElectricState");

            for (int j = 0; j < dataList.length(); j++) {
                JSONObject jsd = dataList.getJSONObject(j);
                String exElectricState = jsd.getString("exElectricState");
                String time = jsd.getString("time");
                String sport = jsd.getString("sportState");
                String nodeLongitude = jsd.getString("longitude");
                String fortifyState = jsd.getString("fortifiState");
                String nodeLatitude = jsd.getString("latitude");
                String electricState = jsd.getString("electricState");
                // Latitude is added before longitude. drawTrackOnMap depends on this order and on
                // the pair being added together.
                this.coordinateList.add(Double.valueOf(Double.parseDouble(nodeLatitude)));
                this.coordinateList.add(Double.valueOf(Double.parseDouble(nodeLongitude)));
                System.out.println("执行mTextArrowTop");
                this.timeList.add(time);
                this.fortifyList.add(fortifyState);
                this.electricList.add(electricState);
                this.sportList.add(sport);
                this.exElectricList.add(exElectricState);
            }
            // Marks single-node mode before drawing, which selects the nodeState-based polyline
            // colour.
            this.allTrackMode = false;
            drawTrackOnMap();
            System.out.println("走了5");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getMap is called only once. Later calls just hide the zoom buttons again.
     */
    void initMapSettings() {
        if (this.aMap == null) {
            this.aMap = this.mapView.getMap();
        }
        this.uiSettings = this.aMap.getUiSettings();
        this.uiSettings.setZoomControlsEnabled(false);
    }

    /**
     * Binds the card views of the page at initialPosition and fills them from the first-point
     * fields. pageViews must already be inflated by initViewPager, and fortifyState,
     * electricState, sportState and exElectricState must be set by a parse method, or the equals
     * calls fail.
     */
    void bindPageViews() {
        System.out.println("走了1");
        // References to an earlier page's views are dropped before rebinding to the current page.
        if (this.electricStateImage != null) {
            this.electricStateImage = null;
            this.doorStateText = null;
            this.doorImage = null;
            this.electricStateText = null;
            this.motionImage = null;
            this.motionStateText = null;
            this.powerStateText = null;
            this.powerImage = null;
            this.hourView = null;
        }


        // Every view is looked up in the same page, so showTrackPoint later updates only this
        // page's card.
        ImageView mPlayChoiceImageView2 = (ImageView) this.pageViews.get(this.initialPosition).findViewById(R.id.spinnerImageView);
        this.electricStateImage = (ImageView) this.pageViews.get(this.initialPosition).findViewById(R.id.mElectricStateImage);
        this.doorStateText = (TextView) this.pageViews.get(this.initialPosition).findViewById(R.id.choosephoto);
        this.doorImage = (ImageView) this.pageViews.get(this.initialPosition).findViewById(R.id.ListView_nav_search_list_poi);
        this.electricStateText = (TextView) this.pageViews.get(this.initialPosition).findViewById(R.id.mElectricStateTextView);
        this.motionImage = (ImageView) this.pageViews.get(this.initialPosition).findViewById(R.id.timePicker1);
        this.motionStateText = (TextView) this.pageViews.get(this.initialPosition).findViewById(R.id.bottom_image);
        this.powerStateText = (TextView) this.pageViews.get(this.initialPosition).findViewById(R.id.cannel);
        this.powerImage = (ImageView) this.pageViews.get(this.initialPosition).findViewById(R.id.takephoto);
        this.hourView = (TextView) this.pageViews.get(this.initialPosition).findViewById(R.id.hour);
        // The first point's time is written here but hidden below.
        this.hourView.setText(this.firstTime);
        this.infoLayout = (LinearLayout) this.pageViews.get(this.initialPosition).findViewById(R.id.linear);
        this.detailLayout = (LinearLayout) this.pageViews.get(this.initialPosition).findViewById(R.id.linear1);
        this.logoLayout = (LinearLayout) this.pageViews.get(this.initialPosition).findViewById(R.id.shilong_logo);
        ImageView mTriangleImageView1 = (ImageView) this.pageViews.get(this.initialPosition).findViewById(R.id.mElectricOffImageView);
        final ImageView mCarMotiontext = (ImageView) this.pageViews.get(this.initialPosition).findViewById(R.id.mCarMotiontext);
        final ImageView mElectricOffTextview = (ImageView) this.pageViews.get(this.initialPosition).findViewById(R.id.mElectricOffTextview);
        final ImageView location = (ImageView) this.pageViews.get(this.initialPosition).findViewById(R.id.location);
        final ImageView mCarMotioImageView = (ImageView) this.pageViews.get(this.initialPosition).findViewById(R.id.mCarMotioImageView);



        // Same fortify, ignition and motion mapping as showTrackPoint, applied to the first point,
        // including the "shefang" write.
        if (this.fortifyState.equals("1")) {
            this.electricStateImage.setImageResource(R.mipmap.ghbj2x);
            this.electricStateText.setText("已设防");
            PrefsHelper.getInstance().put("shefang", "1");
        } else if (this.fortifyState.equals("2")) {
            this.electricStateImage.setImageResource(R.mipmap.ghbj2x);
            this.electricStateText.setText("静音设防");
            PrefsHelper.getInstance().put("shefang", "2");
        } else if (this.fortifyState.equals("0")) {
            this.electricStateImage.setImageResource(R.mipmap.open_the_switch_red);
            this.electricStateText.setText("未设防");
            PrefsHelper.getInstance().put("shefang", "0");
        }
        if (this.electricState.equals("1")) {
            this.doorImage.setImageResource(R.mipmap.emergency);
            this.doorStateText.setText("电门开启");
        } else {
            this.doorImage.setImageResource(R.mipmap.electric_off2x);
            this.doorStateText.setText("电门关闭");
        }
        if (this.sportState.equals("1")) {
            this.motionImage.setImageResource(R.mipmap.car_set);
            this.motionStateText.setText("运动");
        } else {
            this.motionImage.setImageResource(R.mipmap.carposition);
            this.motionStateText.setText("静止");
        }
        // The card starts collapsed: the expand control shows and the detail layout hides.
        mPlayChoiceImageView2.setVisibility(View.GONE);
        mTriangleImageView1.setVisibility(View.VISIBLE);
        this.hourView.setVisibility(View.GONE);
        this.infoLayout.setVisibility(View.GONE);
        mTriangleImageView1.setVisibility(View.VISIBLE);
        mPlayChoiceImageView2.setVisibility(View.GONE);

        // The pager is sized to one sixth of the screen height. The same height is passed to the
        // expand and collapse listeners.
        Display display = ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int screenHeight = display.getHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.viewPager.getLayoutParams();
        layoutParams.height = screenHeight / 6;
        this.viewPager.setLayoutParams(layoutParams);
        this.arrowTopView.setVisibility(View.GONE);
        // Swiping between pages is turned off, both in the flag and in MyViewPager.
        this.pagingEnabled = false;
        this.viewPager.setPagingEnabled(false);
        // The collapse and expand listeners receive both toggle images and the screen height.
        mPlayChoiceImageView2.setOnClickListener(new CollapseMapClickListener(this, mTriangleImageView1, mPlayChoiceImageView2, screenHeight));
        mTriangleImageView1.setOnClickListener(new ExpandMapClickListener(this, screenHeight, mTriangleImageView1, mPlayChoiceImageView2));
        // Same external-power mapping as showTrackPoint: "1" restored, "0" cut, others left
        // unchanged.
        if (this.exElectricState.equals("1")) {
            this.powerStateText.setText("已恢复供电");
            this.powerImage.setImageResource(R.mipmap.prompt_blue);
        } else if (this.exElectricState.equals("0")) {
            this.powerStateText.setText("已断电");
            this.powerImage.setImageResource(R.mipmap.powerfailure);
        }
        // The playback controls each get a listener bound to this activity.
        mElectricOffTextview.setOnClickListener(new PlayClickListener(this));
        mCarMotiontext.setOnClickListener(new StopClickListener(this));
        location.setOnClickListener(new FastForwardClickListener(this));
        mCarMotioImageView.setOnClickListener(new SlowDownClickListener(this));
    }

    /**
     * Inflates one page per nodeList entry, so a parse method must have run before this.
     */
    void initViewPager() {
        for (int i = 0; i < this.nodeList.size(); i++) {
            this.pageView = getLayoutInflater().inflate(R.layout.title_trajectory, null);
            this.pageViews.add(this.pageView);
        }
        System.out.println("走了12");
        Log.e("viewpager", "" + this.pageViews.size());
        this.viewPager = (MyViewPager) findViewById(R.id.viewpage);
        this.pagerAdapter = new ClausePagerAdapter(this);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Opens on the page chosen by the caller's "position" extra, the same page bindPageViews
        // fills.
        this.viewPager.setCurrentItem(this.initialPosition);
        this.viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Loads every point from "allNode" as one continuous track and redraws in all-track mode.
     */
    void parseAllTrack() {
        System.out.println("全部轨迹");
        try {
            this.coordinateList.clear();
            this.timeList.clear();
            this.fortifyList.clear();
            this.electricList.clear();
            this.sportList.clear();
            this.exElectricList.clear();
            this.nodeList.clear();
            this.objectList.clear();
            JSONObject trackJson = new JSONObject(this.trackJson);
            JSONArray array = trackJson.getJSONArray("map");
            JSONObject node = null;
            // Each node's nodeState is kept in its TrackPoint through setSpeed.
            for (int i = 0; i < array.length(); i++) {
                node = array.getJSONObject(i);
                TrackPoint information = new TrackPoint();
                information.setSpeed(node.getString("nodeState"));
                this.nodeList.add(information);
            }

            JSONArray allNodeList = trackJson.getJSONArray("allNode");
            JSONObject pointData = null;
            // The same field set and latitude-then-longitude order as parseNodeData. The five
            // state lists gain one entry per point.
            for (int j = 0; j < allNodeList.length(); j++) {
                pointData = allNodeList.getJSONObject(j);
                String exElectricState = pointData.getString("exElectricState");
                String time = pointData.getString("time");
                String sport = pointData.getString("sportState");
                String nodeLongitude = pointData.getString("longitude");
                String fortifyState = pointData.getString("fortifiState");
                String nodeLatitude = pointData.getString("latitude");
                String electricState = pointData.getString("electricState");
                this.coordinateList.add(Double.parseDouble(nodeLatitude));
                this.coordinateList.add(Double.parseDouble(nodeLongitude));
                System.out.println("执行mTextArrowTop");
                this.timeList.add(time);
                this.fortifyList.add(fortifyState);
                this.electricList.add(electricState);
                this.sportList.add(sport);
                this.exElectricList.add(exElectricState);

                // The first point's fields are re-read on every pass with the same result. With an
                // empty "allNode" they keep their earlier values.
                this.firstTime = allNodeList.getJSONObject(0).getString("time");
                this.fortifyState = allNodeList.getJSONObject(0).getString("fortifiState");
                this.electricState = allNodeList.getJSONObject(0).getString("electricState");
                this.sportState = allNodeList.getJSONObject(0).getString("sportState");
                this.exElectricState = allNodeList.getJSONObject(0).getString("exElectricState");
            }
            // One page more than there are nodes: a "map" array of 3 entries yields 4 TrackPoints.
            TrackPoint information = new TrackPoint();
            this.nodeList.add(information);

            System.out.println("走了5: " + this.nodeList.size());
            // All-track mode adds ignition-off markers and always uses the first polyline colour.
            this.allTrackMode = true;
            drawTrackOnMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards destruction to the MapView, stops queued playback steps and the auto-hide timer,
     * then sets four return flags on MyApplication.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mapView.onDestroy();
        this.handler.removeCallbacks(this.playbackRunnable);
        if (this.autoHideTimer != null) {
            this.autoHideTimer.cancel();
        }
        MyApplication.refreshOnReturn = true;
        MyApplication.reloadOnReturn = true;
        MyApplication.pollOnReturn = true;
        MyApplication.updateOnReturn = true;
    }

    /**
     * Key code 4 is the back key. It returns the same empty-range result as the back arrow before
     * the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case 4:
                Intent intent = new Intent();
                intent.putExtra("startTime", "");
                intent.putExtra("endTime", "");
                setResult(0, intent);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returning false lets AMap also apply its default marker-click handling after the info window
     * is shown.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        return false;
    }

    /**
     * MapView must receive onPause, onResume and onSaveInstanceState from its activity, as done in
     * these methods.
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.mapView.onSaveInstanceState(outState);
    }

    /**
     * Per-point strings filled by the parse methods, in the order of the points in coordinateList.
     */
    List<String> timeList = new ArrayList();
    List<String> fortifyList = new ArrayList();
    List<String> electricList = new ArrayList();
    List<String> sportList = new ArrayList();
    List<String> exElectricList = new ArrayList();

    ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
    /**
     * Flat latitude/longitude pairs, two entries per point.
     */
    List<Double> coordinateList = new ArrayList();
    /**
     * Converted points in recorded order. Its size sets the seek bar max, and showTrackPoint
     * indexes it with progress - 1.
     */
    ArrayList<LatLng> latLngList = new ArrayList<>();

    /**
     * Message handlers and the step runnable, each built with this activity. animationRunnable is
     * started on a new thread by every draw.
     */
    final Handler mainHandler = new ReplayStepHandler(this);
    Runnable animationRunnable = new PlayStepRunnable(this);

    Handler updateHandler = new ProgressHandler(this);
}
