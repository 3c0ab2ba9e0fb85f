/*
 * Drives the app's home tab end to end under Robolectric against a local platform server: each
 * test binds trackers to a fresh member, logs in through the login screen, then changes the
 * server-side vehicle and waits for the tab's status poll to show it. State the app keeps in
 * statics and in its settings store is wiped before each test, and the screens the test opened are
 * closed after it, so tests do not see each other's cars, track or polls. The helpers below read
 * dialogs, toasts, drawables and started intents through Robolectric shadows.
 */
package galralor.test.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.WeatherSearch;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.PreferenceStore;
import device.HostGeocoder;
import platform.Member;
import platform.PlatformServer;
import platform.Trip;
import platform.Vehicle;
import start.StartApp;

/** The home tab — status, battery and range, weather, last position, switching and naming cars, plan, commands. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class HomeTabTest {
    /**
     * One server for the whole class, started once in serverUp; tests stay apart by using a
     * distinct member each.
     */
    static PlatformServer server;
    /**
     * Static, so it keeps counting across tests in the class and each test's member gets its own
     * login.
     */
    static int accounts;
    /**
     * JUnit makes a new instance per test, so this starts null each test and car() creates the
     * member on first use.
     */
    Member member;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = PlatformServer.start();
    }

    /** A new process: stored settings and the shared day track start empty; the network is up, as the system's sticky broadcast tells. */
    @Before
    public void newProcess() throws Exception {
        // Clearing the private singleton field makes the next PreferenceStore.getInstance() build
        // a fresh store instead of reusing the previous test's values.
        Field store = PreferenceStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        // Reruns the application's start-up, as a new process would, after the store was cleared.
        RuntimeEnvironment.getApplication().onCreate();
        MyApplication.totalDistance = 0;
        // The total distance and track points are static and survive between tests, so they are
        // reset by hand.
        MyApplication.trackPoints.clear();
        // A sticky broadcast stays stored, so a receiver the app registers later still gets this
        // connectivity action at once.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The process ends: the screens this test started close, and the tab's polls with them. */
    @After
    public void endProcess() {
        StartApp.close();
    }

    /** A car bound to this test's member with a role, set up as 48 V / 20 Ah, on outer supply at 47.5 V, just reported at a satellite fix. */
    Vehicle car(String role, String name) {
        // The first car of a test creates the member; later cars in the same test reuse it.
        if (member == null) {
            // Example: with accounts at 0 this gives "13705000001", and the password becomes
            // "pw13705000001".
            String login = String.valueOf(13705000000L + ++accounts);
            member = server.addMember(login, "pw" + login);
        }
        // The tracker id is "86" plus the login plus the member's current role count, so several
        // cars of one member get different ids.
        Vehicle car = server.bind(member, "86" + member.loginName + member.roles.size(), role);
        car.setUp = true;
        car.info.put("VOLTAGE", "48");
        car.info.put("CAPACITY", "20");
        car.voltage = 47.5;
        car.deviceName = name;
        // Reports a fix at 30.0, 120.0 with location source "gprs"; the tests compare the marker,
        // the latitude text and navigation extras against these numbers.
        car.report(30.0, 120.0, "gprs");
        return car;
    }

    /** Logs the member in; returns the home tab once it shows the first car's state. */
    MainActivity home() throws Exception {
        // Logs in through the real login screen; the home tab is the main activity's first
        // fragment.
        GpsMainActivity main = (GpsMainActivity) StartLoginTest.logIn(member.loginName, member.password);
        MainActivity home = (MainActivity) main.getSupportFragmentManager().getFragments().get(0);
        // The distance text being filled is taken as the sign that the first status poll has
        // arrived.
        StartApp.waitFor(() -> home.travelDistanceText.getText().length() > 0);
        return home;
    }

    /**
     * Gives a condition for StartApp.waitFor, used in the command table to wait for a label's
     * text.
     */
    static BooleanSupplier shows(TextView view, String text) {
        return () -> text.equals(view.getText().toString());
    }

    static int image(ImageView view) {
        // Returns the drawable resource id the view's image was created from, so the tests can
        // compare it with R.mipmap ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The next screen of the app that the tab opens (system screens aside). */
    static Intent opened(MainActivity tab) throws Exception {
        // A one-slot array lets the lambda store the intent it found, since a lambda cannot assign
        // a local variable.
        Intent[] asked = new Intent[1];
        // Intents without a component, such as implicit system intents, are taken off the queue
        // and skipped until one names an app screen.
        StartApp.waitFor(() -> (asked[0] = shadowOf(tab.getActivity()).getNextStartedActivity()) != null
                && asked[0].getComponent() != null);
        return asked[0];
    }

    static int polls() {
        // Counts under the list's monitor, so the stream does not run while code holding the same
        // lock adds a request.
        synchronized (server.requests) {
            // Counts only status polls, those whose path ends in "/getState", so other requests do
            // not move the count.
            return (int) server.requests.stream().filter(r -> r.get("path").endsWith("/getState")).count();
        }
    }

    /** The alert dialogs shown with this title or message. */
    static List<Dialog> dialogs(String text) {
        // Matches the dialog's title or its message; a missing title or message turns into "null"
        // through String.valueOf, so it never equals a real text.
        List<Dialog> found = new CopyOnWriteArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && (text.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))
                    || text.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())))) {
                found.add(dialog);
            }
        }
        return found;
    }

    @Test
    public void statusPollShowsTheTrackersState() throws Exception {
        Vehicle car = car("1", "小蓝");
        car.electricState = "1";
        car.sportState = "1";
        car.fortifiState = "1";
        car.satellite = 80;
        car.gpssign = 4;
        MainActivity tab = home();
        // 47.5 V on a 48 V pack shows as 60%, and that percentage gives "30 km" of range below.
        StartApp.waitFor(() -> "60%".equals(tab.energyText.getText().toString()));
        assertEquals("47.5V", ((TextView) tab.getView().findViewById(R.id.VoltageTextView_main)).getText().toString());
        assertEquals("30 km", tab.mileageText.getText().toString());
        assertEquals("已恢复供电", tab.electricOffText.getText().toString());
        assertEquals("运动", tab.carMotionText.getText().toString());
        assertEquals("已设防", tab.notFortificationText.getText().toString());
        assertEquals("已连接", tab.gpsConnectText.getText().toString());
        assertEquals("小蓝", tab.carNumberText.getText().toString());
        assertEquals(R.mipmap.electric_open2x, image(tab.electricStateImage));
        assertEquals(R.mipmap.signal_04, image(tab.gsmSignalImage));
        assertEquals(R.mipmap.signal_03, image(tab.signalImage));
        assertTrue(MyApplication.gpsOnline);
        LatLng shown = new CoordinateConverter(tab.getActivity()).from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(30.0, 120.0)).convert();
        assertEquals(shown.latitude, tab.aMap.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(shown.longitude, tab.aMap.getMapScreenMarkers().get(0).getPosition().longitude, 1e-9);
        // The address comes from the HostGeocoder shadow installed by @Config, with "附近" appended.
        StartApp.waitFor(() -> (HostGeocoder.ADDRESS + "附近").equals(tab.addressText.getText().toString()));

        // Leaves a second between the first fix and the next one.
        Thread.sleep(1000);
        car.report(30.01, 120.0, "gprs");
        // Moving 0.01 degree north is about 1,112 m, so the shared total distance passes 1,000 m
        // and lies within 10 m of 1,110.
        StartApp.waitFor(() -> MyApplication.totalDistance > 1000);
        assertEquals(1110, MyApplication.totalDistance, 10);
    }

    @Test
    public void afterANetworkDropTheStatusFollowsTheTrackerAgain() throws Exception {
        Vehicle car = car("1", "小蓝");
        MainActivity tab = home();
        ConnectivityManager connectivity = (ConnectivityManager) tab.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Shadowing no active network and broadcasting the change lets the tab react as if the
        // phone went offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tab.getActivity().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the main looper so the receiver shows the offline dialog before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.off_line_iamge).isShown());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        tab.getActivity().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The sport state changes only after the network is back, so the "运动" text proves the
        // polls resumed.
        car.sportState = "1";
        StartApp.waitFor(() -> "运动".equals(tab.carMotionText.getText().toString()));
    }

    @Test
    public void loggedInElsewhereOrNoLongerBoundSendsBackToLogin() throws Exception {
        car("1", "小蓝");
        MainActivity tab = home();
        // Changing the session on the server makes the tab's next request fail as logged in
        // elsewhere.
        member.sessionId = "elsewhere";
        StartApp.waitFor(() -> !tab.electricAlertEnabled);
        // After alerts are switched off, a second of main-looper time lets the dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog dialog = (AlertDialog) dialogs("您的账号已在别处登录，请重新登录").get(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog wipes the stored session id, so the next start asks for a login
        // again.
        assertEquals("", PreferenceStore.getInstance().getString("sessionId", ""));

        GpsMainActivity main = (GpsMainActivity) tab.getActivity();
        // Closing the screens stands for the process ending; the next screen of the old main
        // activity is then the login screen.
        endProcess();
        LoginActivity login = (LoginActivity) StartApp.next(main);
        StartLoginTest.type(login, member.loginName, member.password);
        MainActivity again = (MainActivity) ((GpsMainActivity) StartApp.next(login)).getSupportFragmentManager().getFragments().get(0);
        StartApp.waitFor(() -> again.travelDistanceText.getText().length() > 0);
        // With the roles gone the member is no longer bound to the car, and the next poll brings
        // the "not a legal user" dialog.
        member.roles.clear();
        StartApp.waitFor(() -> dialogs("您不是合法用户，您将返回到登录页，想使用该车请联系车主").size() == 1);
        dialog = (AlertDialog) dialogs("您不是合法用户，您将返回到登录页，想使用该车请联系车主").get(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartApp.next(again.getActivity()) instanceof LoginActivity);
        // Returning to login also clears the stored imei.
        assertEquals("", PreferenceStore.getInstance().getString("imei", ""));
    }

    @Test
    public void lowBatteryWarnsOnceUntilCharged() throws Exception {
        Vehicle car = car("1", "小蓝");
        car.voltage = 45.0;
        MainActivity tab = home();
        // 45.0 V gives 20%, low enough for the battery warning.
        StartApp.waitFor(() -> dialogs("电池电量不足").size() == 1);
        assertEquals("20%", tab.energyText.getText().toString());
        int before = polls();
        // Two more polls must pass after the count is taken, so at least one whole poll runs after
        // the warning and could have warned again.
        StartApp.waitFor(() -> polls() > before + 1);
        assertEquals(1, dialogs("电池电量不足").size());

        // Charging to 48.3 V (90%) clears the warned state; dropping to 44.0 V then warns a second
        // time.
        car.voltage = 48.3;
        StartApp.waitFor(() -> "90%".equals(tab.energyText.getText().toString()));
        car.voltage = 44.0;
        StartApp.waitFor(() -> dialogs("电池电量不足").size() == 2);
    }

    @Test
    public void batteryTablesGiveTheChargeBetweenTheirSteps() throws Exception {
        car("1", "小蓝");
        MainActivity tab = home();
        // With the factor at 100, the km shown is the charge in percent; each table row names the
        // pack, a voltage between table steps and the expected result.
        tab.distanceFactor = 100;
        // Nominal voltage, reading, km left of 100.
        String[][] readings = {{"36", "35.9", "71"}, {"36", "35.33", "52"}, {"48", "48.31", "90"}, {"60", "60.35", "74"},
                {"60", "55.3", "15"}, {"80", "80.5", "66"}, {"80", "79.9", "60"}, {"84", "85.6", "92"}, {"84", "76.4", "10"}};
        for (String[] reading : readings) {
            tab.vehicleCode = reading[0];
            tab.voltage = reading[1];
            tab.updateMileage();
            // The reading is the assertion message, so a failure shows which voltage went wrong.
            assertEquals(reading[1] + " V", reading[2] + " km", tab.mileageText.getText().toString());
        }
    }

    @Test
    public void weatherOfThePhonesCityShows() throws Exception {
        car("1", "小蓝");
        MainActivity tab = home();
        // The weather shadow answers from this map; the fix below must resolve to the "杭州市" key
        // for the live weather to show.
        WeatherSearch.live.put("杭州市", new LocalWeatherLive("小雨", "12"));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        LocationManager locations = (LocationManager) tab.getActivity().getSystemService(Context.LOCATION_SERVICE);
        // A network fix fed through the shadow location manager stands for the phone's own
        // position, not the car's.
        shadowOf(locations).simulateLocation(fix);
        StartApp.waitFor(() -> "小雨".equals(tab.temperatureLabel.getText().toString()));
        assertEquals("12℃", tab.temperatureText.getText().toString());
        assertEquals(R.mipmap.rain, image(tab.weatherImage));
        assertEquals(30.27, tab.latitudeValue, 1e-9);
    }

    @Test
    public void tappingTheMapOpensTheCarMapAtTheCar() throws Exception {
        Vehicle car = car("1", "小蓝");
        // With no position on the server the tab keeps latitude "0", and a map tap only shows a
        // toast.
        car.latitude = null;
        car.longitude = null;
        MainActivity tab = home();
        StartApp.waitFor(() -> "0".equals(tab.latitude));
        tab.onMapClick(tab.currentLatLng);
        assertEquals("未找到车辆位置", ShadowToast.getTextOfLatestToast());

        car.report(30.0, 120.0, "gprs");
        StartApp.waitFor(() -> "30".equals(tab.latitude));
        tab.onMapClick(tab.currentLatLng);
        // The navigation screen gets the car's latitude and the location source of the last
        // report.
        Intent navi = opened(tab);
        assertEquals(MyNaviActivity.class.getName(), navi.getComponent().getClassName());
        assertEquals(30.0, navi.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals("gprs", navi.getStringExtra("localState"));

        car.trips.add(new Trip());
        // A trip with a satellite fix at 30.0 while the latest report comes from a station: the
        // extra "localStatelatitude" carries the trip's 30.0 and "latitude" the station's 30.5.
        car.trips.get(0).fix("2026-01-01 08:00:00", 30.0, 120.0);
        car.report(30.5, 120.5, "station");
        StartApp.waitFor(() -> "station".equals(tab.localState));
        tab.onMapClick(tab.currentLatLng);
        navi = opened(tab);
        assertEquals(30.5, navi.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(30.0, Double.parseDouble(navi.getStringExtra("localStatelatitude")), 1e-9);
    }

    @Test
    public void leftAndRightSwitchAmongTheCars() throws Exception {
        Vehicle first = car("1", "一号");
        Vehicle second = car("1", "二号");
        Vehicle third = car("1", "三号");
        // The charge of each car tells them apart: 47.5 V is 60%, 47.1 V is 50%, 46.7 V is 40%.
        second.voltage = 47.1;
        third.voltage = 46.7;
        MainActivity tab = home();
        StartApp.waitFor(() -> "60%".equals(tab.energyText.getText().toString()));
        // Left from the first car wraps round to the last, right from the last wraps to the first;
        // the chosen car's imei is in MyApplication.imei as soon as the click returns.
        Object[][] presses = {{R.id.btn_left, third, "三号", "40%"}, {R.id.btn_right, first, "一号", "60%"},
                {R.id.btn_right, second, "二号", "50%"}};
        for (Object[] press : presses) {
            tab.getView().findViewById((Integer) press[0]).performClick();
            assertEquals(((Vehicle) press[1]).imei, MyApplication.imei);
            StartApp.waitFor(() -> press[2].equals(tab.carNumberText.getText().toString())
                    && press[3].equals(tab.energyText.getText().toString()));
        }
    }

    @Test
    public void aCarWithoutANameIsNamedOnTheServer() throws Exception {
        Vehicle car = car("1", "");
        MainActivity tab = home();
        // An empty name makes the tab open the naming dialog after the first poll.
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null);
        Dialog naming = ShadowDialog.getLatestDialog();
        assertEquals("请输入名字", ((TextView) naming.findViewById(R.id.dialog_title)).getText().toString());
        ((TextView) naming.findViewById(R.id.edit_text)).setText("  ");
        naming.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());

        // A forced refresh opens the naming dialog again as a new instance, which the wait tells
        // from the first.
        tab.sendRefresh();
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != naming);
        Dialog again = ShadowDialog.getLatestDialog();
        ((TextView) again.findViewById(R.id.edit_text)).setText("小蓝");
        again.findViewById(R.id.dialog_confirm).performClick();
        StartApp.waitFor(() -> "小蓝".equals(tab.carNumberText.getText().toString()));
        assertEquals("小蓝", car.deviceName);
    }

    @Test
    public void aPlanEndingWithinThirtyDaysOffersRecharge() throws Exception {
        // Twelve days left is inside thirty, so the popup offers recharge and counts the days.
        car("1", "小蓝").planEnd = LocalDate.now().plusDays(12).atStartOfDay();
        MainActivity tab = home();
        StartApp.waitFor(() -> tab.popup.isShowing());
        TextView days = tab.popup.getContentView().findViewById(R.id.time);
        assertEquals("您的流量套餐还有12天到期", days.getText().toString());
        tab.popup.getContentView().findViewById(R.id.Recharge).performClick();
        assertFalse(tab.popup.isShowing());
        assertEquals(RechargeActivity.class.getName(), opened(tab).getComponent().getClassName());
    }

    @Test
    public void aPlanRunOutLetsOnlySwitchCarOrRecharge() throws Exception {
        // A plan ending today has run out; the popup's cancel button then switches to the member's
        // other car.
        car("1", "一号").planEnd = LocalDate.now().atStartOfDay();
        car("1", "二号");
        MainActivity tab = home();
        StartApp.waitFor(() -> tab.popup.isShowing());
        TextView cancel = tab.popup.getContentView().findViewById(R.id.cance);
        assertEquals("切换车辆", cancel.getText().toString());
        cancel.performClick();
        StartApp.waitFor(() -> "二号".equals(tab.carNumberText.getText().toString()));
    }

    @Test
    public void remoteCommandsChangeTheTrackerAndShow() throws Exception {
        List<DataSource> played = new CopyOnWriteArrayList<>();
        // Each media source played is recorded, so the command sound can be checked afterwards.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        Vehicle car = car("1", "小蓝");
        MainActivity tab = home();
        // Each row: button, instruction code the server must receive, and the condition the tab
        // must then show; the cushion row checks only the instruction.
        Object[][] commands = {{R.id.fortification, "00", shows(tab.notFortificationText, "已设防")},
                {R.id.silentdefense, "06", shows(tab.notFortificationText, "静音设防")},
                {R.id.cancel_fortification, "01", shows(tab.notFortificationText, "未设防")},
                {R.id.start, "02", (BooleanSupplier) () -> image(tab.electricStateImage) == R.mipmap.electric_open2x},
                {R.id.cushion, "05", (BooleanSupplier) () -> true},
                {R.id.close_off, "04", (BooleanSupplier) () -> image(tab.electricStateImage) == R.mipmap.electric_imagoff2x}};
        for (Object[] command : commands) {
            tab.getView().findViewById((Integer) command[0]).performClick();
            StartApp.waitFor(() -> car.instructions.contains(command[1]));
            StartApp.waitFor((BooleanSupplier) command[2]);
        }
        // The first sound played is the command-sending resource, addressed by an android.resource
        // URI.
        assertEquals(DataSource.toDataSource("android.resource://" + tab.getActivity().getPackageName() + "/"
                + R.raw.command_sending), played.get(0));

        car.lockState = "1";
        // A lock state of "1" shows a remote engine-off text and sets the shared power flag to
        // off.
        StartApp.waitFor(() -> tab.lockText.getText().toString().startsWith("已远程熄火"));
        assertFalse(MyApplication.powerOn);
    }

    @Test
    public void commandsNeedTheirPermissionAndAnOnlineTracker() throws Exception {
        Vehicle car = car("0", "小蓝");
        // Role "0" with BOOT set to "0" in the car's user table denies starting, and the tab
        // refuses with a toast before sending.
        car.users.put(member.loginName, Map.of("BOOT", "0"));
        MainActivity tab = home();
        StartApp.waitFor(() -> "已连接".equals(tab.gpsConnectText.getText().toString()) && !tab.carList.isEmpty());
        tab.getView().findViewById(R.id.start).performClick();
        assertEquals("您不具备该权限", ShadowToast.getTextOfLatestToast());

        // Backdating the last report by ten minutes is enough for the tab to show the tracker as
        // not connected.
        car.reportedAt -= 10 * 60 * 1000;
        StartApp.waitFor(() -> "未连接".equals(tab.gpsConnectText.getText().toString()));
        tab.getView().findViewById(R.id.fortification).performClick();
        assertEquals("蓝牙和GPS均未连接，请连接蓝牙在操作", ShadowToast.getTextOfLatestToast());
        // Waits for any command that might still be sent, then checks that none reached the car.
        Thread.sleep(300);
        assertTrue(car.instructions.isEmpty());
    }
}
