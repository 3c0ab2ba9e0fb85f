/*
 * Robolectric tests that drive the car map, live tracking, the day picker, the trips list and trip
 * replay end to end, starting from the launcher as a user would. Each test builds a member and a
 * car on the test server with recorded trips, logs in, and waits until the home tab's poll shows
 * the latest report. It then taps the tab's map and moves on from the car map to the other
 * screens. The main looper's clock only moves when the test calls idle, and report() keeps it in
 * step with wall time so delayed work runs when it is due. Static app state, the place-search data
 * and the navigator singleton outlive activities, so newProcess resets them. The main and tab
 * fields cache the current activity and home fragment.
 */
package ixlarex.test.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import galralor.test.com.gps.R;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.PoiListDialog;
import platform.Trip;
import platform.Vehicle;
import start.StartApp;

/**
 * The car map (status, power, place search, navigation to the car), live tracking, a day's trips, the trips
 * list and replay. Each test starts from the launcher as a user does: login, the home tab polls the tracker's state
 * from the stand-in server, and a tap on its map (or its car button) opens the car map with what the poll found.
 */
public class TracksTest extends AppTest {
    /**
     * Both day prefixes end with a space so a time can be appended directly, and they are trimmed
     * when compared with screen titles. record() relies on the prefix being exactly 11 characters
     * ("yyyy-MM-dd ").
     */
    static final String YESTERDAY = LocalDate.now().minusDays(1) + " ";
    static final String TODAY = LocalDate.now() + " ";
    /**
     * Static, so the counter keeps growing across tests in the same JVM and each test gets a login
     * no earlier test used. For example, 0 formats to "13210000000".
     */
    static int accounts;
    String login;
    Vehicle car;
    Trip trip;
    /**
     * Null until the first carMap() call logs in; carMap() logs in only while this is null, so
     * reopen() must replace it.
     */
    GpsMainActivity main;
    /**
     * The home fragment, set by connected(); report() and carMap() read its timeStamp to know when
     * a poll has landed.
     */
    MainFragment tab;

    /** A new process: stored settings and the shared track, speed and search state start again. */
    @Before
    @Override
    public void newProcess() throws Exception {
        // The base reset runs first; the lines after it clear static state that would otherwise
        // carry the previous test's track, distance, speed mode and search results into this one.
        super.newProcess();
        MyApplication.trackPoints.clear();
        MyApplication.routeLatLngs.clear();
        MyApplication.totalDistance = 0;
        MyApplication.circuitOn = true;
        MyApplication.normalMode = true;
        MyApplication.slowMode = MyApplication.fastMode = MyApplication.fasterMode = false;
        PoiSearch.places.clear();
        // Destroys the shared navigator instance so a route calculation left over from an earlier
        // test does not affect this one.
        AMapNavi.getInstance(null).destroy();
    }

    /**
     * A member whose car ("1" owner, "0" user; 48 V / 20 Ah, named, so the home tab polls it) recorded yesterday a
     * normal 25 min trip of three fixes and a 60 min one in a bad state.
     */
    void member(String role) {
        // Five zero-padded digits after a fixed prefix, so logins stay eleven digits up to 99999
        // accounts.
        login = String.format("132100%05d", accounts++);
        car = StartLoginTest.member(login, true, true);
        // The role string is stored per car IMEI on the member; tests pass "1" for an owner and
        // "0" for a plain user.
        server.members.get(login).roles.put(car.imei, role);
        car.info.put("VOLTAGE", "48");
        car.info.put("CAPACITY", "20");
        car.voltage = 47.5;
        car.deviceName = "小蓝";
        // Kept in the trip field as the normal trip. With two steps its fixes are at 08:00, 08:12
        // and 08:25 (25·1/2 truncates to 12), at latitudes 39.90, 39.91 and 39.92.
        trip = record(YESTERDAY + "08:00:00", 25, 39.90, 116.40);
        // The second trip runs 18:00, 18:30 and 19:00 at 39.95 to 39.97. Its nodeState "0" is what
        // the trips list shows as the bad trip, in red.
        record(YESTERDAY + "18:00:00", 60, 39.95, 116.30).nodeState = "0";
    }

    /** A trip north from a point: fixes at the start, every step and the end, 0.01° (about 1.1 km) apart. */
    Trip record(String start, int minutes, double latitude, double longitude, int steps) {
        Trip trip = new Trip();
        String day = start.substring(0, 11);
        int from = Integer.parseInt(start.substring(11, 13)) * 60 + Integer.parseInt(start.substring(14, 16));
        for (int i = 0; i <= steps; i++) {
            // Integer division spreads the minutes over the steps. For example, from 480 (08:00),
            // 25 minutes and 2 steps gives 480, 492 and 505, i.e. 08:00, 08:12 and 08:25. The hour
            // is not wrapped, so callers keep each trip within one day.
            int at = from + minutes * i / steps;
            trip.fix(day + String.format("%02d:%02d:00", at / 60, at % 60), latitude + 0.01 * i, longitude);
        }
        car.trips.add(trip);
        return trip;
    }

    /**
     * The usual shape: two steps, three fixes, 0.02° from start to end.
     */
    Trip record(String start, int minutes, double latitude, double longitude) {
        return record(start, minutes, latitude, longitude, 2);
    }

    /** The car's last fix. */
    Trip.Fix last() {
        // Returns null when the car has no trips. A trip with no fixes would make get(size - 1)
        // throw, so every recorded trip needs at least one fix.
        Trip.Fix last = null;
        for (Trip each : car.trips) {
            Trip.Fix fix = each.fixes.get(each.fixes.size() - 1);
            // A plain string comparison is enough because every time is zero-padded "yyyy-MM-dd
            // HH:mm:ss", so text order matches time order.
            last = last == null || fix.time.compareTo(last.time) > 0 ? fix : last;
        }
        return last;
    }

    /**
     * The car map as a user opens it: the first time the member logs in from the launcher and the home tab polls the
     * tracker (which reports now, by GPS, at the car's last fix, unless the test had it report otherwise); once the tab
     * shows the latest report, a tap on its map.
     */
    MyNaviActivity carMap() throws Exception {
        // reportedAt 0 means the tracker has not reported yet. A test that set its own report,
        // such as the offline one, keeps it.
        if (car.reportedAt == 0) {
            car.report(last().latitude, last().longitude, "gprs");
        }
        // Only the first call in a process logs in. Later calls reuse the same main activity and
        // just tap the tab's map again.
        if (main == null) {
            main = (GpsMainActivity) StartLoginTest.logIn(login);
            connected();
        }
        // Waiting until the tab's timeStamp equals the server's formatted report time makes sure
        // the tap opens the map with the latest poll's state, not an older one.
        String time = reported();
        StartApp.waitFor(() -> time.equals(tab.timeStamp));
        tab.onMapClick(tab.currentLatLng);
        // The activity that the tab started from main.
        return (MyNaviActivity) StartApp.next(main);
    }

    /** The home tab once it shows the first state, after the system tells it of the network (see HomeTabTest). */
    void connected() throws Exception {
        // The first fragment is the home tab. It is stored both in a local, which the lambda needs
        // as effectively final, and in the field.
        MainFragment home = tab = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The connectivity broadcast is what starts the tab polling; until the battery text is
        // non-empty the first state has not been shown.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StartApp.waitFor(() -> home.batteryText.getText().length() > 0);
    }

    /** The member opens the app again later: a new process, where the stored login leads to the home tab. */
    void reopen() throws Exception {
        // Ending the process and running newProcess again drops all in-memory and static state.
        // The stored login then takes the launcher straight to the main activity.
        endProcess();
        newProcess();
        main = (GpsMainActivity) StartApp.next(StartLoginTest.startApp());
        connected();
    }

    /** The time of the tracker's last report, as the server gives it. */
    String reported() {
        // Formats in the JVM's default time zone to second precision. Callers use substring(5) to
        // drop "yyyy-" and compare "MM-dd HH:mm:ss" with the screens.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(car.reportedAt));
    }

    /**
     * The tracker reports a fix (at a second of its own) and its state, and the home tab's poll takes it up and
     * broadcasts it; meanwhile the main looper's clock keeps step with the real one, so the screens' delayed work on
     * each earlier broadcast runs in its time, as on a device.
     */
    void report(double latitude, double longitude, String localState) throws Exception {
        // The previous time is kept so the new report can be pushed at least one second later.
        // Otherwise two reports in the same second format the same, and the loop below would stop
        // at once on the old timeStamp.
        long previous = car.reportedAt;
        car.report(latitude, longitude, localState);
        car.reportedAt = Math.max(car.reportedAt, previous + 1000);
        String time = reported();
        // Polls for up to 30 s of real time. Each pass sleeps 20 ms and then advances the looper
        // by the real time that passed, so posted delays fire as they fall due. The assert fails
        // the test if the tab never shows the new report.
        for (long at = System.currentTimeMillis(), end = at + 30000; !time.equals(tab.timeStamp); ) {
            assertTrue("timed out", at < end);
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            idle(Duration.ofMillis(now - at));
            at = now;
        }
    }

    /** The tracker reports a fix by GPS, moving or not at a speed; the screens take up the tab's status a second later. */
    void status(Trip.Fix fix, String sport, double speed) throws Exception {
        // Two seconds first let work from the previous status finish. Sport state and speed are
        // set before report() because the tab's poll reads them. The final two seconds give the
        // screens time to take up the tab's status.
        idle(Duration.ofSeconds(2));
        car.sportState = sport;
        car.speed = speed;
        report(fix.latitude, fix.longitude, "gprs");
        idle(Duration.ofSeconds(2));
    }

    /** A fix of the phone's location, past the 5 s that the car map's location updates wait between fixes. */
    static void phoneAt(double latitude, double longitude) {
        // Six seconds clears the 5 s gap the car map's location requests ask for, so the simulated
        // fix is not held back.
        idle(Duration.ofSeconds(6));
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Both the wall time and the elapsed-realtime stamp are set to now, so the fix counts as
        // current.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
        // Delivery goes through the shadow LocationManager; idling with zero time then runs the
        // listener callbacks it posted.
        idle(Duration.ZERO);
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    static LatLng converted(double latitude, double longitude) {
        // Converts a GPS coordinate into the map library's frame. Tests compare car markers and
        // polylines with converted values, while the phone's start marker is checked against raw
        // ones.
        return new CoordinateConverter(null).from(CoordinateConverter.CoordType.GPS).coord(new LatLng(latitude, longitude)).convert();
    }

    static AMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.my_navi_route_map)).getMap();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The latest dialog's message, after pressing its positive button if asked. */
    static String alert(boolean confirm) {
        // The message is read before the button is pressed, because the click dismisses the
        // dialog. Idling then runs whatever the button posted.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        if (confirm) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(Duration.ZERO);
        }
        return message;
    }

    /** The messages of the notices shown (spinners aside). */
    static List<String> notices() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ProgressDialog is itself an AlertDialog, so it is excluded by name to leave only
            // real notices, and only dialogs still showing count. A null message is added as
            // "null".
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing()) {
                messages.add(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
            }
        }
        return messages;
    }

    /** Picks a day some days back (negative: ahead) in the date picker that a click on the view opens. */
    static void pick(View view, int daysBack) {
        // The click is what opens the picker, which then becomes the latest dialog.
        view.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // daysBack is subtracted, so -1 lands on tomorrow. Calendar's zero-based month is what
        // updateDate expects.
        day.add(Calendar.DATE, -daysBack);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
    }

    /** The trips screen for yesterday: the car map's trips button, then the day before. */
    SegmentQueryActivity yesterdaysTrips() throws Exception {
        MyNaviActivity map = carMap();
        // This button on the car map opens the day screen, and the day-before button there opens
        // the list for yesterday.
        map.findViewById(R.id.next_new_password).performClick();
        Trajectoryactivity days = (Trajectoryactivity) StartApp.next(map);
        days.findViewById(R.id.Thedaybefore).performClick();
        SegmentQueryActivity trips = (SegmentQueryActivity) StartApp.next(days);
        idle(Duration.ZERO);
        return trips;
    }

    /** Row i of the trips list (the list's own header and the day's summary come first). */
    static View row(SegmentQueryActivity trips, int i) {
        idle(Duration.ZERO);
        // Positions 0 and 1 hold the list header and the day summary, so trip i is child 2 + i.
        // Child indexes match list positions only while the list is scrolled to the top.
        return trips.mListview.getChildAt(2 + i);
    }

    /** Replays trip i of the list. */
    static HistoricalActivity replay(SegmentQueryActivity trips, int i) throws Exception {
        // Clicks the same position that row() uses, so i counts trips from 0.
        trips.mListview.performItemClick(row(trips, i), 2 + i, 0);
        HistoricalActivity replay = (HistoricalActivity) StartApp.next(trips);
        // electricStateText stays null until the replay has set up its first page; waiting on it
        // keeps the caller from reading a half-built screen.
        StartApp.waitFor(() -> replay.electricStateText != null);
        return replay;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text matches
     * exactly, or null. Tests use the null result to show a button is absent.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void carMapShowsTheCarTodaysRouteAndFollowsTheStatus() throws Exception {
        member("1");
        // Today's trip ends at 39.82, later than yesterday's fixes, so it is the last fix the
        // tracker reports from and the only route drawn for today.
        Trip today = record(TODAY + "07:00:00", 20, 39.80, 116.50);
        MyNaviActivity map = carMap();
        StartApp.waitFor(() -> map(map).getPolylines().size() == 1);
        assertTrue(notices().isEmpty());
        // Neither the seek bar nor the confirm view is on screen here.
        assertFalse(map.findViewById(R.id.seekbar).isShown() || map.findViewById(R.id.map_determine).isShown());
        assertEquals(reported().substring(5), text(map, R.id.my_navi_btn_search));
        // The three points of today's trip.
        assertEquals(3, map(map).getPolylines().get(0).getPoints().size());
        String mileage = "行驶里程: " + new DecimalFormat("0.0").format(today.metres() / 1000) + " km";
        assertEquals(mileage, text(map, R.id.my_navi_end_point));
        // The car marker sits on the converted last fix, while the phone marker below keeps the
        // raw 39.70.
        assertEquals(converted(39.82, 116.50).latitude, map.myLocationMarker.getPosition().latitude, 1e-9);
        phoneAt(39.70, 116.60);
        assertEquals(39.70, map.startMarker.getPosition().latitude, 1e-9);

        // Counts instruction "1" sent so far; the waits below check that the car map sends it
        // again, both while the car moves and on the modify button.
        long asked = car.instructions.stream().filter("1"::equals).count();
        // Adds a fourth fix to today's trip at 39.83, half an hour on, and reports it as moving at
        // 20.
        Trip.Fix moved = today.fix(TODAY + "07:30:00", 39.83, 116.50);
        status(moved, "1", 20);
        assertEquals("当前车速: 20 km/h", text(map, R.id.gps));
        assertEquals("当前状态: 运动中", text(map, R.id.navigate_btn));
        assertEquals(converted(39.83, 116.50).latitude, map.myLocationMarker.getPosition().latitude, 1e-9);
        assertEquals(converted(39.83, 116.50).latitude, map.routePolyline.getPoints().get(0).latitude, 1e-9);
        // The new point changes the existing route rather than adding a second polyline.
        assertEquals(1, map(map).getPolylines().size());
        assertEquals(reported().substring(5), text(map, R.id.my_navi_btn_search));
        StartApp.waitFor(() -> car.instructions.stream().filter("1"::equals).count() > asked);
        status(moved, "0", 0);
        assertEquals("当前状态: 静止中", text(map, R.id.navigate_btn));
        assertEquals("当前车速: 0 km/h", text(map, R.id.gps));

        long refreshed = car.instructions.stream().filter("1"::equals).count();
        map.findViewById(R.id.modify).performClick();
        StartApp.waitFor(() -> car.instructions.stream().filter("1"::equals).count() > refreshed);
        assertEquals(converted(39.83, 116.50).latitude, map.myLocationMarker.getPosition().latitude, 1e-9);
        // navigation goes to where the car moved
        phoneAt(39.93, 116.50);
        map.findViewById(R.id.checkBox).performClick();
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals(SingleRouteCalculateActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("39.83", route.getStringExtra("latitude"));
    }

    @Test
    public void carMapNoticesAnOfflineTrackerAndAStationFix() throws Exception {
        member("1");
        // The tracker reports at the last fix, and then its time is set ten minutes back, so the
        // poll finds a stale report and the map opens with the offline notice.
        car.report(last().latitude, last().longitude, "gprs");
        car.reportedAt -= 10 * 60 * 1000;
        carMap();
        assertEquals(List.of("车辆已离线，仅支持查看历史轨迹！"), notices());
        // Clears the shown dialogs so the next notices() call lists only what comes after.
        ShadowDialog.reset();

        // back online, found from a station; the car map shows the last GPS fix
        car.trips.get(1).fix(YESTERDAY + "19:30:00", 39.5, 116.1);
        report(39.6, 116.2, "station");
        // Tapping the tab's electric-state image also opens the car map.
        tab.getView().findViewById(R.id.mElectricStateImage).performClick();
        MyNaviActivity map = (MyNaviActivity) StartApp.next(main);
        assertEquals(List.of("当前信号不稳定，已切换到基站定位，定位偏差可能比较大！"), notices());
        assertEquals(converted(39.5, 116.1).latitude, map.myLocationMarker.getPosition().latitude, 1e-9);
        assertEquals(View.VISIBLE, map.findViewById(R.id.historical_route_btn).getVisibility());
    }

    @Test
    public void powerCutAndRestoreFromTheCarMap() throws Exception {
        member("0");
        // A plain user ("0") with POWER "0" is refused with a toast before any dialog.
        car.users.put(login, new HashMap<>(Map.of("POWER", "0")));
        carMap().findViewById(R.id.refresh).performClick();
        assertEquals("您不具备该权限", ShadowToast.getTextOfLatestToast());

        // The grant is made on the server, and the app is then opened again in a new process
        // before the second try.
        car.users.get(login).put("POWER", "1");
        reopen();
        MyNaviActivity map = carMap();
        map.findViewById(R.id.refresh).performClick();
        assertEquals("熄火将导致车辆无法正常工作，请您确定", alert(true));
        // After confirming, the car receives instruction "07" and its lockState becomes "1", and
        // the map starts a check timer.
        StartApp.waitFor(() -> map.secondaryTimer != null);
        assertEquals("07", car.instructions.get(car.instructions.size() - 1));
        assertEquals("1", car.lockState);
        // the home tab's next poll brings the lock state: the check stops, the circuit shows cut
        StartApp.waitFor(() -> map.secondaryTimer == null && !MyApplication.circuitOn);
        AlertDialog cut = ShadowAlertDialog.getLatestAlertDialog();
        map.findViewById(R.id.refresh).performClick();
        // The same dialog instance is still the latest, so the second press opens no new alert,
        // and the car goes back to lockState "0" with instruction "08".
        assertTrue(cut == ShadowAlertDialog.getLatestAlertDialog());
        StartApp.waitFor(() -> "0".equals(car.lockState));
        assertEquals("08", car.instructions.get(car.instructions.size() - 1));
    }

    @Test
    public void placeSearchRoutesToTheChosenPlace() throws Exception {
        member("1");
        MyNaviActivity map = carMap();
        // Searching with an empty input gives a toast and no search.
        map.findViewById(R.id.pb_progress).performClick();
        assertEquals(map.getString(R.string.poi_not_insert), ShadowToast.getTextOfLatestToast());
        PoiSearch.places.add(new PoiItem(new LatLonPoint(39.60, 116.20), "北京南站", "永外大街"));
        PoiSearch.places.add(new PoiItem(new LatLonPoint(39.91, 116.40), "天安门", "长安街"));
        // Neither place's name contains this text, so the search finds nothing; "南站" below matches
        // only the first place.
        map.addressInput.setText("西站");
        map.findViewById(R.id.pb_progress).performClick();
        idle(Duration.ZERO);
        assertEquals(map.getString(R.string.no_result), ShadowToast.getTextOfLatestToast());

        map.addressInput.setText("南站");
        map.findViewById(R.id.pb_progress).performClick();
        idle(Duration.ZERO);
        PoiListDialog places = (PoiListDialog) ShadowDialog.getLatestDialog();
        ListView found = (ListView) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, found.getCount());
        // The phone is about 0.3° from the chosen place, so the drive route starts. The route
        // opens only after the second phone fix, which the map waits for after the choice.
        phoneAt(39.90, 116.40);
        found.performItemClick(null, 0, 0);
        assertEquals("北京南站", map.addressInput.getText().toString());
        phoneAt(39.90, 116.40);
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals(SingleRouteCalculateActivity.class.getName(), route.getComponent().getClassName());
        // The extras, once passed through the converter, land on the chosen place within 1e-4°.
        LatLng place = converted(Double.parseDouble(route.getStringExtra("latitude")), Double.parseDouble(route.getStringExtra("longitude")));
        assertEquals(39.6, place.latitude, 1e-4);
        assertEquals(116.2, place.longitude, 1e-4);

        // a place within 5 km: drive or walk, to the place
        map.addressInput.setText("天安门");
        map.findViewById(R.id.pb_progress).performClick();
        idle(Duration.ZERO);
        ListView near = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        near.performItemClick(null, 0, 0);
        phoneAt(39.95, 116.40);
        assertTrue(map.popupWindow.isShowing());
        map.popupWindow.getContentView().findViewById(R.id.title_textview).performClick();
        route = shadowOf(map).getNextStartedActivity();
        assertEquals(WalkRouteCalculateActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(39.91, converted(Double.parseDouble(route.getStringExtra("latitude")), Double.parseDouble(route.getStringExtra("longitude"))).latitude, 1e-4);
    }

    @Test
    public void navigateToTheCar() throws Exception {
        member("1");
        MyNaviActivity map = carMap();
        LatLng car = map.currentLatLng;
        // 0.0005° is about 55 m, so the map refuses with a too-close toast.
        phoneAt(car.latitude + 0.0005, car.longitude);
        map.findViewById(R.id.checkBox).performClick();
        assertEquals("距离太近", ShadowToast.getTextOfLatestToast());

        // About 1.1 km away, close enough for the drive-or-walk popup. With location turned off,
        // the drive screen shows a turn-on-GPS alert and the map also opens the route preview.
        phoneAt(car.latitude + 0.01, car.longitude);
        shadowOf(locationManager()).setLocationEnabled(false);
        map.findViewById(R.id.checkBox).performClick();
        map.popupWindow.getContentView().findViewById(R.id.agree).performClick();
        assertFalse(map.popupWindow.isShowing());
        Activity drive = StartApp.next(map);
        assertTrue(drive instanceof SingleRouteCalculateActivity);
        assertEquals("请打开GPS", alert(false));
        NaviRouteActivity preview = (NaviRouteActivity) StartApp.next(map);
        double metres = AMapUtils.calculateLineDistance(new LatLng(car.latitude + 0.01, car.longitude), car);
        // The preview shows km truncated to one decimal. For example, 1113 m gives 11.13, which
        // becomes 11 and then 1.1.
        assertEquals(String.valueOf(((int) (metres / 1000 * 10)) / 10.0), text(preview, R.id.image_layout));
        // Minutes at 30 km/h (8.33 m/s), rounded to seconds and then rounded up to whole minutes.
        // For example, 1113 m gives 134 s, and (134 + 59) / 60 = 3.
        assertEquals(String.valueOf((Math.round(metres / (30 / 3.6)) + 59) / 60), text(preview, R.id.image_layout1));
        assertEquals("0", text(preview, R.id.next_register));
        preview.findViewById(R.id.routemap).performClick();
        assertTrue(StartApp.next(preview) instanceof NaviCustomActivity);

        // backed out of the drive, whose screen closes the navigator: a walk from the same map opens its preview
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(drive);
        map.findViewById(R.id.checkBox).performClick();
        map.popupWindow.getContentView().findViewById(R.id.title_textview).performClick();
        assertTrue(StartApp.next(map) instanceof WalkRouteCalculateActivity);
        assertTrue(StartApp.next(map) instanceof NaviRouteActivity);

        // 0.1° (about 11 km) skips the popup and goes straight to the drive route.
        phoneAt(car.latitude + 0.1, car.longitude);
        map.findViewById(R.id.checkBox).performClick();
        assertTrue(StartApp.next(map) instanceof SingleRouteCalculateActivity);
    }

    @Test
    public void liveTrackingFollowsTheStatus() throws Exception {
        member("1");
        MyNaviActivity map = carMap();
        // The button with id my_navi_back opens live tracking.
        map.findViewById(R.id.my_navi_back).performClick();
        ActivityTrack track = (ActivityTrack) StartApp.next(map);
        Trip.Fix from = last();
        // Tracking first shows the last fix's time; after a status it shows the report time.
        assertEquals(from.time.substring(5), text(track, R.id.my_navi_btn_search));
        // A fix 0.01° north of the last one, added to yesterday's second trip and reported as
        // moving at 36.4.
        Trip.Fix moved = car.trips.get(1).fix(YESTERDAY + "19:05:00", from.latitude + 0.01, from.longitude);
        status(moved, "1", 36.4);
        assertEquals("当前状态: 运动中", text(track, R.id.navigate_btn));
        assertEquals("当前车速: 36 km/h", text(track, R.id.gps));
        LatLng there = converted(moved.latitude, moved.longitude);
        assertEquals(there.latitude, track.startMarker.getPosition().latitude, 1e-9);
        // Two points, the starting fix and the moved one. The mileage is the distance between
        // their converted positions, to one decimal.
        assertEquals(2, track.trackLine.getPoints().size());
        float metres = AMapUtils.calculateLineDistance(converted(from.latitude, from.longitude), there);
        assertEquals("行驶里程: " + new DecimalFormat("0.0").format(metres / 1000) + " km", text(track, R.id.my_navi_end_point));
        assertEquals(reported().substring(5), text(track, R.id.my_navi_btn_search));
        status(moved, "0", 0);
        assertEquals("当前状态: 静止中", text(track, R.id.navigate_btn));
        // The stopped status adds a third point at the same place, and the line stays a single
        // polyline.
        assertEquals(3, track.trackLine.getPoints().size());
        assertEquals(1, track.map.getPolylines().size());
    }

    @Test
    public void dayTripsNeedTheTrackPermissionAndStayWithinFifteenDays() throws Exception {
        member("0");
        // A user without TRAIL gets a toast from the trips button.
        car.users.put(login, new HashMap<>(Map.of("TRAIL", "0")));
        MyNaviActivity refused = carMap();
        refused.findViewById(R.id.next_new_password).performClick();
        assertEquals("您不具备查看历史轨迹权限", ShadowToast.getTextOfLatestToast());
        // Drains every intent the refused map started; each must have no component, so none opened
        // one of the app's screens.
        for (Intent asked; (asked = shadowOf(refused).getNextStartedActivity()) != null; ) {
            assertNull(asked.getComponent());
        }

        car.users.get(login).put("TRAIL", "1");
        reopen();
        MyNaviActivity map = carMap();
        map.findViewById(R.id.next_new_password).performClick();
        Trajectoryactivity days = (Trajectoryactivity) StartApp.next(map);
        // Moving ahead from today is refused, and so are 16 days back and tomorrow.
        days.findViewById(R.id.Afteroneday).performClick();
        assertEquals("选择时间不能超过当前时间", ShadowToast.getTextOfLatestToast());
        pick(days.dateView, 16);
        assertEquals("暂不支持15天以前的轨迹查询", ShadowToast.getTextOfLatestToast());
        pick(days.dateView, -1);
        assertEquals("选择时间不能超过当前时间", ShadowToast.getTextOfLatestToast());
        // Exactly 15 days back is allowed. With no trips there the screen shows a no-data toast
        // and keeps that date, and the day-before button then refuses to go further.
        pick(days.dateView, 15);
        StartApp.waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LocalDate.now().minusDays(15).toString(), text(days, R.id.time));
        days.findViewById(R.id.Thedaybefore).performClick();
        assertEquals("暂不支持15天以前的轨迹查询", ShadowToast.getTextOfLatestToast());
        assertEquals(LocalDate.now().minusDays(15).toString(), text(days, R.id.time));

        // Picking yesterday, which has trips, opens the trips list.
        pick(days.dateView, 1);
        SegmentQueryActivity trips = (SegmentQueryActivity) StartApp.next(days);
        assertEquals(YESTERDAY.trim(), text(trips, R.id.title));
    }

    @Test
    public void tripsListShowsTheDayAndEachTrip() throws Exception {
        member("1");
        SegmentQueryActivity trips = yesterdaysTrips();
        assertEquals(YESTERDAY.trim(), text(trips, R.id.title));
        List<String> screen = StartApp.screen(trips);
        // The day total is expected to equal the normal trip's distance alone.
        assertTrue(screen.contains("当天轨迹: " + new DecimalFormat("0.0").format(trip.metres() / 1000) + "km"));
        assertTrue(screen.contains(YESTERDAY + "08:00:00"));
        // 19:00 is the end of the bad trip.
        assertTrue(screen.contains(YESTERDAY + "19:00:00"));
        View normal = row(trips, 0), bad = row(trips, 1);
        // Start, end, duration and distance of the normal trip. The two steps of 0.01° come to
        // about 2.2 km.
        assertEquals("08:00 08:25 00:25 2.2 km", String.join(" ", text(normal, R.id.listview),
                text(normal, R.id.contact_name), text(normal, R.id.time), text(normal, R.id.cover), text(normal, R.id.indicator)));
        // Average speed in km/h: km over 25/60 h. For example, 2.22 km gives about 5.3.
        assertEquals(new DecimalFormat("0.0").format(trip.metres() / 1000 / (25 / 60.0)), text(normal, R.id.start_name));
        assertEquals("01:00", text(bad, R.id.time));
        // The bad trip's start time is red, and only its row shows the contact_phone view.
        assertEquals(Color.RED, ((TextView) bad.findViewById(R.id.listview)).getCurrentTextColor());
        assertEquals(View.VISIBLE, bad.findViewById(R.id.contact_phone).getVisibility());
        assertEquals(View.GONE, normal.findViewById(R.id.contact_phone).getVisibility());
    }

    @Test
    public void tripDurationsShowAsHoursAndMinutes() throws Exception {
        member("1");
        // Only these three trips remain: 9 minutes, then 605 minutes from 01:00 (ending 11:05),
        // then 125 minutes.
        car.trips.clear();
        record(YESTERDAY + "00:10:00", 9, 39.9, 116.4);
        record(YESTERDAY + "01:00:00", 605, 39.9, 116.4);
        record(YESTERDAY + "12:00:00", 125, 39.9, 116.4);
        SegmentQueryActivity trips = yesterdaysTrips();
        assertEquals("00:09", text(row(trips, 0), R.id.time));
        assertEquals("10:05", text(row(trips, 1), R.id.time));
        assertEquals("11:05", text(row(trips, 1), R.id.contact_name));
        assertEquals("02:05", text(row(trips, 2), R.id.time));
    }

    @Test
    public void ownerDeletesATripBySwipingThenTheDay() throws Exception {
        member("1");
        SegmentQueryActivity trips = yesterdaysTrips();
        View first = row(trips, 0);
        View delete = find(first, "删除");
        assertFalse(delete.isShown());
        // The swipe starts at mid-height of the row and 80% of the list width, then moves left to
        // a third and a quarter of that x within 100 ms, which reveals the row's delete button.
        float y = first.getTop() + first.getHeight() / 2f, x = trips.mListview.getWidth() * 0.8f;
        long at = SystemClock.uptimeMillis();
        trips.mListview.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        trips.mListview.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_MOVE, x / 3, y, 0));
        trips.mListview.dispatchTouchEvent(MotionEvent.obtain(at, at + 100, MotionEvent.ACTION_UP, x / 4, y, 0));
        assertTrue(delete.isShown());
        delete.performClick();
        assertEquals("是否要删除该条轨迹", alert(true));
        // After confirming, one trip is left both in the list and on the server. The remaining
        // segment, the bad trip, reports speed "0".
        StartApp.waitFor(() -> trips.routeSegments.size() == 1);
        assertEquals(1, car.trips.size());
        assertEquals("0", trips.routeSegments.get(0).getSpeed());

        // The owner's title button deletes the whole day; the screen then closes with a success
        // toast and the server has no trips left.
        assertEquals(View.VISIBLE, trips.titleright.getVisibility());
        trips.titleright.performClick();
        assertEquals("是否要删除该天轨迹", alert(true));
        StartApp.waitFor(trips::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(car.trips.isEmpty());
    }

    @Test
    public void carUserMayNotDeleteTrips() throws Exception {
        member("0");
        SegmentQueryActivity trips = yesterdaysTrips();
        // A plain user sees neither the day delete button nor any row delete button.
        assertFalse(trips.titleright.isShown());
        assertNull(find(row(trips, 0), "删除"));
    }

    @Test
    public void replayATripPageByPage() throws Exception {
        member("1");
        HistoricalActivity replay = replay(yesterdaysTrips(), 0);
        AMap map = map(replay);
        // The first trip's three fixes, ending at 39.92.
        assertEquals(3, map.getPolylines().get(0).getPoints().size());
        assertEquals(converted(39.92, 116.40).latitude, map.getPolylines().get(0).getPoints().get(2).latitude, 1e-9);
        assertEquals("未设防 电门开启 运动 已恢复供电", replay.electricStateText.getText() + " " + replay.doorStateText.getText()
                + " " + replay.motionStateText.getText() + " " + replay.powerStateText.getText());
        // One page per trip of the day, two here.
        assertEquals(2, replay.pageViews.size());

        View page = replay.pageViews.get(0);
        // Starting playback turns the button text to stop. After 5 s the bar has reached 3 and the
        // time shows the trip's last fix.
        page.findViewById(R.id.mElectricOffTextview).performClick();
        assertEquals(" 停止 ", replay.mapConfirmView.getText().toString());
        idle(Duration.ofSeconds(5));
        assertEquals(3, replay.seekBar.getProgress());
        assertEquals(trip.fixes.get(2).time, text(replay, R.id.map_time));
        page.findViewById(R.id.mCarMotiontext).performClick();
        assertEquals(" 回放 ", replay.mapConfirmView.getText().toString());

        // Paging to the second trip redraws its route from 39.95 and resets the bar; the wait
        // holds until the state views belong to that page.
        replay.viewPager.setCurrentItem(1);
        StartApp.waitFor(() -> replay.pageViews.get(1).findViewById(R.id.mElectricStateTextView) == (View) replay.electricStateText);
        assertEquals(converted(39.95, 116.30).latitude, map.getPolylines().get(0).getPoints().get(0).latitude, 1e-9);
        assertEquals(0, replay.seekBar.getProgress());
    }

    @Test
    public void replaySpeedsUpToItsFastestAndDownToItsSlowest() throws Exception {
        member("1");
        car.trips.clear();
        // Forty steps give 41 fixes, one a minute, so the bar has room to show its rate.
        trip = record(YESTERDAY + "08:00:00", 40, 39.90, 116.40, 40);
        HistoricalActivity replay = replay(yesterdaysTrips(), 0);
        View page = replay.pageViews.get(0);
        // At most three presses reach the fastest rate. The bar must then gain at least 3 in a
        // second.
        for (int press = 0; !"不能再快进了".equals(ShadowToast.getTextOfLatestToast()); press++) {
            assertTrue(press < 3);
            page.findViewById(R.id.location).performClick();
        }
        idle(Duration.ofSeconds(2));
        int fast = replay.seekBar.getProgress();
        idle(Duration.ofSeconds(1));
        assertTrue(replay.seekBar.getProgress() - fast >= 3);

        // At most five presses reach the slowest rate, where the bar gains at most 1 in three
        // seconds.
        for (int press = 0; !"不能再减速了".equals(ShadowToast.getTextOfLatestToast()); press++) {
            assertTrue(press < 5);
            page.findViewById(R.id.mCarMotioImageView).performClick();
        }
        idle(Duration.ofSeconds(2));
        int slow = replay.seekBar.getProgress();
        idle(Duration.ofSeconds(3));
        assertTrue(replay.seekBar.getProgress() - slow <= 1);
    }

    @Test
    public void replayDayButtonsAndPickerListThatDaysTrips() throws Exception {
        member("1");
        HistoricalActivity replay = replay(yesterdaysTrips(), 0);
        // The next-day button is refused here, and the day-before button opens a list titled with
        // yesterday showing both trips.
        replay.findViewById(R.id.Afteroneday).performClick();
        assertEquals("不能超出今天时间", ShadowToast.getTextOfLatestToast());
        replay.findViewById(R.id.Thedaybefore).performClick();
        SegmentQueryActivity day = (SegmentQueryActivity) StartApp.next(replay);
        assertEquals(YESTERDAY.trim(), text(day, R.id.title));
        assertEquals(2, day.routeSegments.size());
        HistoricalActivity second = replay(day, 1);
        assertEquals(converted(39.95, 116.30).latitude, map(second).getPolylines().get(0).getPoints().get(0).latitude, 1e-9);

        // A trip three days back at 09:00 and a short one ending at 23:59:50 the same day; picking
        // that day lists both.
        record(LocalDate.now().minusDays(3) + " 09:00:00", 10, 39.7, 116.2);
        Trip late = new Trip();
        late.fix(LocalDate.now().minusDays(3) + " 23:59:30", 39.7, 116.2);
        late.fix(LocalDate.now().minusDays(3) + " 23:59:50", 39.71, 116.2);
        car.trips.add(late);
        pick(second.findViewById(R.id.time), 3);
        SegmentQueryActivity third = (SegmentQueryActivity) StartApp.next(second);
        assertEquals(LocalDate.now().minusDays(3).toString(), text(third, R.id.title));
        assertEquals(2, third.routeSegments.size());
    }
}
