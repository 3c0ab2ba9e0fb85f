/*
 * Drives the trip history, replay, trip deletion, live tracking, car map, place search, navigation
 * and remote power screens under Robolectric against a PlatformServer. logIn gives each test a new
 * member whose car recorded two trips yesterday, and the tests reach the screens through the car
 * map that carMap opens at the car's last fix. Position and state changes reach the screens
 * through the broadcasts that status sends and the phone fixes that phoneAt feeds the location
 * manager, each followed by advancing the main looper's clock. Static state on MyApplication,
 * PoiSearch and AMapNavi outlives a test, so newProcess resets it before each one.
 */
package galralor.test.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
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

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.PoiListDialog;
import galralor.test.com.gps.utils.PreferenceStore;
import platform.Member;
import platform.PlatformServer;
import platform.Trip;
import platform.Vehicle;
import start.StartApp;

/** A day's trips, replay, deleting trips, live tracking, the car map, place search, navigation, power. */
@RunWith(RobolectricTestRunner.class)
public class TracksTest {
    /**
     * The trailing space lets a time be appended directly, e.g. YESTERDAY + "08:00:00"; record
     * relies on it to cut the day at 11 characters.
     */
    static final String YESTERDAY = LocalDate.now().minusDays(1) + " ";
    static final String TODAY = LocalDate.now() + " ";
    static PlatformServer server;
    /**
     * Counts the accounts made, so each logIn gets a new 11-digit name, "139" followed by 10000000
     * + n.
     */
    static int accounts;
    Vehicle car;
    Trip trip;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = PlatformServer.start();
    }

    /** A new process: stored settings and the shared playback, track and search state start again. */
    @Before
    public void newProcess() throws Exception {
        Field store = PreferenceStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        RuntimeEnvironment.getApplication().onCreate();
        // All replay speed flags start off, and the track points and total distance are cleared so
        // a live track starts empty.
        MyApplication.fastStepOne = MyApplication.fastStepTwo = MyApplication.slowStepOne = MyApplication.slowStepTwo = false;
        MyApplication.trackPoints.clear();
        MyApplication.totalDistance = 0;
        // Holds the search results that tests add; cleared so places from an earlier test don't
        // show up.
        PoiSearch.places.clear();
        // With powerOn true, the power button's first tap asks to cut power, as
        // powerCutAndRestoreFromTheCarMap expects.
        MyApplication.powerOn = true;
        AMapNavi.getInstance(null).destroy();
    }

    /** The process ends: the screens this test started close, and their timers with them. */
    @After
    public void endProcess() {
        StartApp.close();
    }

    /**
     * Logs in a member whose car ("1" owner, "2" user) recorded yesterday a normal 25 min trip of three fixes and a
     * 60 min one in a bad state; the permissions are those the home tab's owner check gives.
     */
    GpsMainActivity logIn(String role) throws Exception {
        String name = "139" + (10000000 + accounts++);
        Member member = server.addMember(name, "pw" + name);
        car = server.bind(member, "86" + name, role);
        car.setUp = true;
        // Normal trip from 08:00 for 25 min at 39.90,116.40; the 18:00 trip of 60 min gets
        // nodeState "0", which the trip list flags as abnormal.
        trip = record(YESTERDAY + "08:00:00", 25, 39.90, 116.40);
        record(YESTERDAY + "18:00:00", 60, 39.95, 116.30).nodeState = "0";
        GpsMainActivity main = (GpsMainActivity) StartLoginTest.logIn(name, "pw" + name);
        // Set once the main screen is up; tests that need other permissions change them
        // afterwards.
        MyApplication.trailEnabled = MyApplication.powerEnabled = true;
        MyApplication.isOwner = role.equals("1");
        return main;
    }

    /** A trip north from a point: a fix at the start, half way and the end, 0.01° (about 1.1 km) apart. */
    Trip record(String start, int minutes, double latitude, double longitude) {
        Trip trip = new Trip();
        // Keeps "yyyy-MM-dd " together with its trailing space.
        String day = start.substring(0, 11);
        // Start time in minutes, e.g. 08:00 gives 480.
        int from = Integer.parseInt(start.substring(11, 13)) * 60 + Integer.parseInt(start.substring(14, 16));
        for (int i = 0; i <= 2; i++) {
            // Integer halving: 25 min from 480 gives 480, 492 and 505, that is 08:00, 08:12 and
            // 08:25; 605 min from 01:00 gives 60, 362 and 665, so the trip ends at 11:05.
            int at = from + minutes * i / 2;
            // Latitude grows by 0.01 per fix, so start to end is 0.02°, about 2.2 km.
            trip.fix(day + String.format("%02d:%02d:00", at / 60, at % 60), latitude + 0.01 * i, longitude);
        }
        car.trips.add(trip);
        return trip;
    }

    /** The car map as the home tab opens it, at the car's last fix. */
    MyNaviActivity carMap() throws Exception {
        // The third fix of the most recently added trip; straight after logIn that is 19:00 on the
        // 60 min trip.
        Trip.Fix last = car.trips.get(car.trips.size() - 1).fixes.get(2);
        return (MyNaviActivity) StartApp.start(new Intent(RuntimeEnvironment.getApplication(), MyNaviActivity.class)
                .putExtra("latitude", last.latitude).putExtra("longitude", last.longitude)
                .putExtra("time", last.time).putExtra("localState", "gprs").putExtra("mynavi", true));
    }

    /** The status broadcast that the home tab sends after each poll of the tracker's state. */
    static void status(Trip.Fix fix, String sport, String speed, String lockState) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BaseActivity.ACTION_SPORT_STATE)
                .putExtra("sport_STATE", sport).putExtra("speed", speed).putExtra("lockState", lockState)
                .putExtra("latitude", String.valueOf(fix.latitude)).putExtra("longitude", String.valueOf(fix.longitude))
                .putExtra("newtime", fix.time).putExtra("localState", "gprs"));
        // The 2 s give the receiving screens time to act on the broadcast.
        idle(Duration.ofSeconds(2));
    }

    /** A fix of the phone's location, past the 5 s that the car map's location updates wait between fixes. */
    static void phoneAt(double latitude, double longitude) {
        idle(Duration.ofSeconds(6));
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // Time, elapsed time and coordinates are all set so the location counts as complete.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
        // Runs the callbacks queued by the new fix.
        idle(Duration.ZERO);
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    static LatLng converted(double latitude, double longitude) {
        // The same GPS-to-map conversion the screens apply, so expected positions can be compared
        // with markers and polylines to 1e-9.
        return new CoordinateConverter(null).from(CoordinateConverter.CoordType.GPS).coord(new LatLng(latitude, longitude)).convert();
    }

    static AMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.my_navi_route_map)).getMap();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The latest dialog's message, after pressing its positive button if asked. */
    static String alert(boolean confirm) {
        // Takes whichever dialog the app showed last, so callers open the dialog just before
        // calling this.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        if (confirm) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(Duration.ZERO);
        }
        return message;
    }

    /** The trips screen for yesterday, from the car map's history button and the day before. */
    SegmentQueryActivity yesterdaysTrips() throws Exception {
        MyNaviActivity map = carMap();
        map.findViewById(R.id.sales_network_btn).performClick();
        Trajectoryactivity days = (Trajectoryactivity) StartApp.next(map);
        // The days screen starts at today, so one tap back lands on yesterday.
        days.findViewById(R.id.Thedaybefore).performClick();
        SegmentQueryActivity trips = (SegmentQueryActivity) StartApp.next(days);
        idle(Duration.ZERO);
        return trips;
    }

    /** Row i of the trips list (two header rows come first). */
    static View row(SegmentQueryActivity trips, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt only counts views that have been laid out, so the idle lays out the list
        // first.
        return trips.mListview.getChildAt(2 + i);
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void dayTripsListFromTheHistoryButton() throws Exception {
        logIn("1");
        MyNaviActivity map = carMap();
        map.findViewById(R.id.sales_network_btn).performClick();
        Trajectoryactivity days = (Trajectoryactivity) StartApp.next(map);
        days.findViewById(R.id.Afteroneday).performClick();
        assertEquals("选择时间不能超过当前时间", ShadowToast.getTextOfLatestToast());
        days.findViewById(R.id.Thedaybefore).performClick();
        SegmentQueryActivity trips = (SegmentQueryActivity) StartApp.next(days);
        assertEquals(YESTERDAY.trim(), text(trips, R.id.title));
        List<String> screen = StartApp.screen(trips);
        // The day total equals the normal trip's length alone, so the 60 min trip in state "0" is
        // not counted.
        assertTrue(screen.contains("当天轨迹: " + new DecimalFormat("0.0").format(trip.metres() / 1000) + "km"));
        // The day runs from the first fix, 08:00, to the last, 19:00.
        assertTrue(screen.contains(YESTERDAY + "08:00:00"));
        assertTrue(screen.contains(YESTERDAY + "19:00:00"));
        View normal = row(trips, 0), bad = row(trips, 1);
        // The normal row shows start, end, 25 min and 0.02°, about 2.2 km, with its unit.
        assertEquals("08:00 08:25 00:25 2.2 km",
                String.join(" ", rowText(normal, R.id.start_name), rowText(normal, R.id.end_name),
                        rowText(normal, R.id.time), rowText(normal, R.id.distance), rowText(normal, R.id.company)));
        // Average speed in km/h: about 2.2 km over 25/60 h comes to roughly 5.3.
        assertEquals(new DecimalFormat("0.0").format(trip.metres() / 1000 / (25 / 60.0)), rowText(normal, R.id.speed));
        assertEquals("01:00", rowText(bad, R.id.time));
        // The state-"0" trip is flagged with a red start time and a visible yichang mark.
        assertEquals(Color.RED, ((TextView) bad.findViewById(R.id.start_name)).getCurrentTextColor());
        assertEquals(View.VISIBLE, bad.findViewById(R.id.yichang).getVisibility());
        assertEquals(View.GONE, normal.findViewById(R.id.yichang).getVisibility());
    }

    @Test
    public void datePickerKeepsToTheLastFifteenDays() throws Exception {
        logIn("1");
        MyNaviActivity map = carMap();
        map.findViewById(R.id.sales_network_btn).performClick();
        Trajectoryactivity days = (Trajectoryactivity) StartApp.next(map);
        // Tries 16 days back, tomorrow (-1) and 15 days back in that order; only the last is
        // accepted and stays in the date field.
        for (int back : new int[] {16, -1, 15}) {
            days.findViewById(R.id.time).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, -back);
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(Duration.ZERO);
            if (back == 16) {
                assertEquals("暂不支持15天以前的轨迹查询", ShadowToast.getTextOfLatestToast());
            } else if (back < 0) {
                assertEquals("选择时间不能超过当前时间", ShadowToast.getTextOfLatestToast());
            }
        }
        // Nothing was recorded 15 days ago, so the accepted day brings the no-data toast.
        StartApp.waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LocalDate.now().minusDays(15).toString(), text(days, R.id.time));
    }

    @Test
    public void tripDurationsShowAsHoursAndMinutes() throws Exception {
        logIn("1");
        // Trips of 9, 605 and 125 min show as hours and minutes: 00:09, 10:05 and 02:05; the 605
        // min trip ends at 01:00 + 10:05 = 11:05.
        car.trips.clear();
        record(YESTERDAY + "00:10:00", 9, 39.9, 116.4);
        record(YESTERDAY + "01:00:00", 605, 39.9, 116.4);
        record(YESTERDAY + "12:00:00", 125, 39.9, 116.4);
        SegmentQueryActivity trips = yesterdaysTrips();
        assertEquals("00:09", rowText(row(trips, 0), R.id.time));
        assertEquals("10:05", rowText(row(trips, 1), R.id.time));
        assertEquals("11:05", rowText(row(trips, 1), R.id.end_name));
        assertEquals("02:05", rowText(row(trips, 2), R.id.time));
    }

    @Test
    public void replayOneTripAndTheWholeDay() throws Exception {
        logIn("1");
        SegmentQueryActivity trips = yesterdaysTrips();
        // Position 2 is the first trip, because the two header rows come first.
        trips.mListview.performItemClick(row(trips, 0), 2, 0);
        HistoricalActivity replay = (HistoricalActivity) StartApp.next(trips);
        // fortifyText is null until the replay has loaded, so this waits for it.
        StartApp.waitFor(() -> replay.fortifyText != null);
        AMap map = map(replay);
        assertEquals(3, map.getPolylines().get(0).getPoints().size());
        // The last point is the converted end fix, 39.90 + 0.02 = 39.92.
        assertEquals(converted(39.92, 116.40).latitude, map.getPolylines().get(0).getPoints().get(2).latitude, 1e-9);
        assertEquals("未设防 电门开启 运动 已恢复供电", replay.fortifyText.getText() + " " + replay.electricStateText.getText()
                + " " + replay.carMotionText.getText() + " " + replay.powerText.getText());
        assertEquals(2, replay.pageViews.size());

        View page = replay.pageViews.get(0);
        page.findViewById(R.id.start_trajectory).performClick();
        assertEquals(" 停止 ", replay.determineText.getText().toString());
        // After 5 s of playback the seek bar has covered all 3 fixes, and the time shows the end
        // fix.
        idle(Duration.ofSeconds(5));
        SeekBar seekBar = replay.seekBar;
        assertEquals(3, seekBar.getProgress());
        assertEquals(trip.fixes.get(2).time, replay.timeText.getText().toString());
        // Fast forward until the limit toast shows, which must happen within three presses; rewind
        // must then reach its own limit within five.
        for (int press = 0; !"不能再快进了".equals(ShadowToast.getTextOfLatestToast()); press++) {
            assertTrue(press < 3);
            page.findViewById(R.id.fastforward).performClick();
        }
        for (int press = 0; !"不能再减速了".equals(ShadowToast.getTextOfLatestToast()); press++) {
            assertTrue(press < 5);
            page.findViewById(R.id.rewind).performClick();
        }
        // Suspend stops playback: another 5 s leave the progress where it was.
        page.findViewById(R.id.suspend).performClick();
        assertEquals(" 回放 ", replay.determineText.getText().toString());
        int stopped = seekBar.getProgress();
        idle(Duration.ofSeconds(5));
        assertEquals(stopped, seekBar.getProgress());

        // Child 1, the second header row, replays the whole day: its first polyline still has the
        // normal trip's 3 points, and it gets 3 pages to the single trip's 2.
        trips.mListview.getChildAt(1).performClick();
        HistoricalActivity day = (HistoricalActivity) StartApp.next(trips);
        StartApp.waitFor(() -> day.fortifyText != null);
        assertEquals(3, map(day).getPolylines().get(0).getPoints().size());
        assertEquals(3, day.pageViews.size());
    }

    @Test
    public void replayDayButtonsListTheDayBefore() throws Exception {
        logIn("1");
        SegmentQueryActivity trips = yesterdaysTrips();
        trips.mListview.performItemClick(row(trips, 0), 2, 0);
        HistoricalActivity replay = (HistoricalActivity) StartApp.next(trips);
        StartApp.waitFor(() -> replay.fortifyText != null);
        replay.findViewById(R.id.Afteroneday).performClick();
        // The refusal comes as a toast and no screen starts.
        assertEquals("不能超出今天时间", ShadowToast.getTextOfLatestToast());
        // Two more trips yesterday, one of them only two fixes long and ending 10 s before
        // midnight.
        record(YESTERDAY + "21:00:00", 10, 39.95, 116.30);
        Trip late = new Trip();
        late.fix(YESTERDAY + "23:59:30", 39.95, 116.30);
        late.fix(YESTERDAY + "23:59:50", 39.96, 116.30);
        car.trips.add(late);
        replay.findViewById(R.id.Thedaybefore).performClick();
        SegmentQueryActivity day = (SegmentQueryActivity) StartApp.next(replay);
        // All four of yesterday's trips are listed, the two-fix one included.
        assertEquals(4, day.routeNodes.size());
        // Position 3 is row 1, the 18:00 trip, so the new replay's first point is its first fix,
        // 39.95,116.30.
        day.mListview.performItemClick(row(day, 1), 3, 0);
        HistoricalActivity second = (HistoricalActivity) StartApp.next(day);
        StartApp.waitFor(() -> second.fortifyText != null);
        assertEquals(converted(39.95, 116.30).latitude, map(second).getPolylines().get(0).getPoints().get(0).latitude, 1e-9);
    }

    @Test
    public void wholeDayReplayNeedsANormalTrip() throws Exception {
        logIn("1");
        // Without the normal trip only the state-"0" trip is left, so whole-day replay refuses and
        // starts nothing.
        car.trips.remove(trip);
        SegmentQueryActivity trips = yesterdaysTrips();
        trips.mListview.getChildAt(1).performClick();
        assertEquals("没有正常轨迹点", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(trips).getNextStartedActivity());
    }

    @Test
    public void ownerDeletesATripThenTheDay() throws Exception {
        logIn("1");
        SegmentQueryActivity trips = yesterdaysTrips();
        // find searches the row's views for the delete label.
        View delete = find(row(trips, 0), "删除");
        delete.performClick();
        assertEquals("是否要删除该条轨迹", alert(true));
        // After confirming, one trip is left on the screen and on the server: the state-"0" one,
        // whose node's plateNumber reads "0".
        StartApp.waitFor(() -> trips.routeNodes.size() == 1);
        assertEquals(1, car.trips.size());
        assertEquals("0", trips.routeNodes.get(0).getPlateNumber());

        // The owner also sees the title button that deletes the whole day; confirming closes the
        // list and empties the car's trips.
        assertEquals(View.VISIBLE, trips.titleright.getVisibility());
        trips.titleright.performClick();
        assertEquals("是否要删除该天轨迹", alert(true));
        StartApp.waitFor(trips::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(car.trips.isEmpty());
    }

    @Test
    public void userMayNotDeleteTrips() throws Exception {
        logIn("2");
        SegmentQueryActivity trips = yesterdaysTrips();
        // Role "2" gets neither the day button nor a delete label on any row.
        assertEquals(View.GONE, trips.titleright.getVisibility());
        assertNull(find(row(trips, 0), "删除"));
    }

    /**
     * Depth-first search for the first TextView whose text equals text; the view is checked before
     * its children, and null comes back if nothing matches.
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
    public void liveTrackingFollowsTheStatus() throws Exception {
        logIn("1");
        MyNaviActivity map = carMap();
        map.findViewById(R.id.track).performClick();
        ActivityTrack track = (ActivityTrack) StartApp.next(map);
        // Tracking starts at the car's last fix, 19:00 on yesterday's second trip; the time is
        // shown without its year (from index 5 on).
        Trip.Fix from = car.trips.get(1).fixes.get(2);
        assertEquals(from.time.substring(5), text(track, R.id.locationtime));
        // fix appends a new fix to the trip and returns it, 0.01° further north.
        Trip.Fix moved = car.trips.get(1).fix(YESTERDAY + "19:05:00", from.latitude + 0.01, from.longitude);
        status(moved, "1", "36.4", "0");
        assertEquals("当前状态: 运动中", text(track, R.id.now_state));
        // A speed of 36.4 is shown as whole km/h, 36.
        assertEquals("当前车速: 36 km/h", text(track, R.id.now_speed));
        LatLng there = converted(moved.latitude, moved.longitude);
        assertEquals(there.latitude, track.carMarker.getPosition().latitude, 1e-9);
        // Mileage is the straight-line distance between the two converted positions, in km to one
        // decimal, about 1.1.
        float metres = AMapUtils.calculateLineDistance(converted(from.latitude, from.longitude), there);
        assertEquals("行驶里程: " + new DecimalFormat("0.0").format(metres / 1000) + " km", text(track, R.id.mileage));
        assertEquals(moved.time.substring(5), text(track, R.id.locationtime));
        status(moved, "0", "0", "0");
        assertEquals("当前状态: 静止中", text(track, R.id.now_state));
        status(car.trips.get(1).fix(YESTERDAY + "19:06:00", moved.latitude + 0.01, moved.longitude), "1", "20", "0");
        // A third moving status extends the same polyline to 3 points, with still only one
        // polyline on the map.
        assertEquals(3, track.routePolyline.getPoints().size());
        assertEquals(1, track.aMap.getPolylines().size());
    }

    @Test
    public void carMapShowsTodaysRouteAndRefreshesWhileMoving() throws Exception {
        logIn("1");
        // Today's 20 min trip from 39.80,116.50 ends at 39.82, where the car marker is expected.
        Trip today = record(TODAY + "07:00:00", 20, 39.80, 116.50);
        MyNaviActivity map = carMap();
        StartApp.waitFor(() -> map(map).getPolylines().size() == 1);
        // The replay controls stay hidden on the live map.
        assertFalse(map.findViewById(R.id.seekbar).isShown() || map.findViewById(R.id.map_determine).isShown());
        assertEquals(3, map(map).getPolylines().get(0).getPoints().size());
        String mileage = "行驶里程: " + new DecimalFormat("0.0").format(today.metres() / 1000) + " km";
        assertEquals(mileage, text(map, R.id.mileage));
        assertEquals(converted(39.82, 116.50).latitude, map.lookMarker.getPosition().latitude, 1e-9);
        phoneAt(39.70, 116.60);
        // The phone marker takes the phone's coordinates as given, without conversion.
        assertEquals(39.70, map.startMarker.getPosition().latitude, 1e-9);

        // Counts the "1" instructions sent to the car so far; a moving car must make the map send
        // another.
        long asked = car.instructions.stream().filter("1"::equals).count();
        Trip.Fix moved = today.fix(TODAY + "07:30:00", 39.83, 116.50);
        status(moved, "1", "20", "0");
        assertEquals("当前车速: 20 km/h", text(map, R.id.now_speed));
        // Mileage keeps today's route total while the marker moves.
        assertEquals(mileage, text(map, R.id.mileage));
        assertEquals(converted(39.83, 116.50).latitude, map.lookMarker.getPosition().latitude, 1e-9);
        assertEquals(1, map(map).getPolylines().size());
        StartApp.waitFor(() -> car.instructions.stream().filter("1"::equals).count() > asked);
        status(moved, "0", "0", "0");
    }

    @Test
    public void placeSearchNavigatesToTheChosenPlace() throws Exception {
        logIn("1");
        MyNaviActivity map = carMap();
        map.findViewById(R.id.my_navi_btn_search).performClick();
        // A search with an empty end field only shows a toast.
        assertEquals(map.getString(R.string.poi_not_insert), ShadowToast.getTextOfLatestToast());
        PoiSearch.places.add(new PoiItem(new LatLonPoint(39.60, 116.20), "北京南站", "永外大街"));
        PoiSearch.places.add(new PoiItem(new LatLonPoint(39.90, 116.40), "天安门", "长安街"));
        // Only one of the two places contains "南站", so the result list holds 1 entry.
        map.endPoint.setText("南站");
        map.findViewById(R.id.my_navi_btn_search).performClick();
        idle(Duration.ZERO);
        PoiListDialog places = (PoiListDialog) ShadowDialog.getLatestDialog();
        ListView found = (ListView) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, found.getCount());
        // Phone fixes come before and after the pick; the route screen's intent is then taken from
        // the started activities.
        phoneAt(39.90, 116.40);
        found.performItemClick(null, 0, 0);
        assertEquals("北京南站", map.endPoint.getText().toString());
        phoneAt(39.90, 116.40);
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals(SingleRouteCalculateActivity.class.getName(), route.getComponent().getClassName());
        // The extras are strings; passed through converted, they land within 1e-4° of the chosen
        // place.
        LatLng place = converted(Double.parseDouble(route.getStringExtra("latitude")), Double.parseDouble(route.getStringExtra("longitude")));
        assertEquals(39.6, place.latitude, 1e-4);
        assertEquals(116.2, place.longitude, 1e-4);
    }

    @Test
    public void navigateToTheCar() throws Exception {
        logIn("1");
        MyNaviActivity map = carMap();
        // This local car is the map's LatLng, and it hides the field of the same name.
        LatLng car = map.currentLatLng;
        // 0.0005° north, about 55 m, is refused as too close.
        phoneAt(car.latitude + 0.0005, car.longitude);
        map.findViewById(R.id.historical_route_btn).performClick();
        assertEquals("距离太近", ShadowToast.getTextOfLatestToast());

        // 0.01°, about 1.1 km, is far enough; turning location off makes the drive screen show the
        // GPS alert.
        phoneAt(car.latitude + 0.01, car.longitude);
        shadowOf(locationManager()).setLocationEnabled(false);
        map.findViewById(R.id.historical_route_btn).performClick();
        map.popupWindow.getContentView().findViewById(R.id.takephoto).performClick();
        assertFalse(map.popupWindow.isShowing());
        // Driving opens the route calculation screen, which shows the alert, and the route preview
        // then opens from the map.
        Activity drive = StartApp.next(map);
        assertTrue(drive instanceof SingleRouteCalculateActivity);
        assertEquals("请打开GPS", alert(false));
        NaviRouteActivity preview = (NaviRouteActivity) StartApp.next(map);
        // The distance is km cut, not rounded, to one decimal, e.g. 1.19 shows as 1.1.
        double km = AMapUtils.calculateLineDistance(new LatLng(car.latitude + 0.01, car.longitude), car) / 1000.0;
        assertEquals(String.valueOf(((int) (km * 10)) / 10.0), text(preview, R.id.navi_route_distance));
        preview.findViewById(R.id.routestartnavi).performClick();
        assertTrue(StartApp.next(preview) instanceof NaviCustomActivity);

        // backed out of the drive, whose screen closes the navigator: a walk from the same map opens its preview
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(drive);
        // The walk choice on the same popup opens walk calculation and then the preview.
        map.findViewById(R.id.historical_route_btn).performClick();
        map.popupWindow.getContentView().findViewById(R.id.choosephoto).performClick();
        assertTrue(StartApp.next(map) instanceof WalkRouteCalculateActivity);
        assertTrue(StartApp.next(map) instanceof NaviRouteActivity);
    }

    @Test
    public void powerCutAndRestoreFromTheCarMap() throws Exception {
        logIn("1");
        // Without power permission the button only shows a toast.
        MyApplication.powerEnabled = false;
        MyNaviActivity map = carMap();
        map.findViewById(R.id.remote_flameout).performClick();
        assertEquals("您不具备该权限", ShadowToast.getTextOfLatestToast());

        MyApplication.powerEnabled = true;
        MyApplication.powerOn = true;
        map.findViewById(R.id.remote_flameout).performClick();
        // With powerOn true, confirming sends "07" and starts navTimer, which a status carrying
        // the car's lockState then stops.
        assertEquals("熄火将导致车辆无法正常工作，请您确定", alert(true));
        StartApp.waitFor(() -> map.navTimer != null);
        assertTrue(car.instructions.contains("07"));
        status(car.trips.get(1).fixes.get(2), "0", "0", car.lockState);
        StartApp.waitFor(() -> map.navTimer == null);

        // With powerOn false the tap shows no new dialog and sends "08", after which the car's
        // lockState becomes "0".
        MyApplication.powerOn = false;
        AlertDialog cut = ShadowAlertDialog.getLatestAlertDialog();
        map.findViewById(R.id.remote_flameout).performClick();
        assertTrue(cut == ShadowAlertDialog.getLatestAlertDialog());
        StartApp.waitFor(() -> "0".equals(car.lockState));
        assertEquals("08", car.instructions.get(car.instructions.size() - 1));
    }
}
