/*
 * Robolectric tests of the home tab (MainFragment) of GpsMainActivity run against the simulated
 * server. car() creates one member per test instance on first use and binds each new car to it,
 * with an IMEI built from the login name and the current number of roles. home() logs in, then
 * connected() broadcasts a connectivity change and waits for the battery text, the first sign that
 * a status poll has been answered. Tests then change Vehicle fields on the server and wait for a
 * later poll to show them. polls() counts /getState requests, and dialogs() finds shown alert
 * dialogs by title or message.
 */
package ixlarex.test.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.WeatherSearch;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import galralor.test.com.gps.R;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.PrefsHelper;
import device.HostGeocoder;
import platform.Member;
import platform.Vehicle;
import start.StartApp;

/** The home tab — status, battery and range, weather, last position, switching and naming cars, plan, logo, alarms. */
@Config(shadows = HostGeocoder.class)
public class HomeTabTest extends AppTest {
    /**
     * Static, so logins stay distinct across tests in one JVM.
     */
    static int accounts;
    Member member;
    GpsMainActivity main;
    MainFragment tab;

    /** A new process: stored settings and the shared day track start empty. */
    @Before
    @Override
    public void newProcess() throws Exception {
        super.newProcess();
        // These MyApplication statics outlive a test, so each test starts with no distance and no
        // track points.
        MyApplication.totalDistance = 0;
        MyApplication.trackPoints.clear();
    }

    /** A car bound to this test's member with a role, set up as 48 V / 20 Ah, on outer supply at 47.5 V, just reported at a fix. */
    Vehicle car(String role, String name) {
        if (member == null) {
            // Pre-increment makes the first login 13180000001.
            String login = String.valueOf(13180000000L + ++accounts);
            member = server.addMember(login, "pw" + login);
        }
        // roles.size() is read before bind; with no role yet, the first car of login 13180000001
        // gets the IMEI 86131800000010.
        Vehicle car = server.bind(member, "86" + member.loginName + member.roles.size(), role);
        car.setUp = true;
        car.info.put("VOLTAGE", "48");
        car.info.put("CAPACITY", "20");
        // On a 48 V setup, 47.5 V shows as "60% 47.5V", as statusPollShowsTheTrackersState checks.
        car.voltage = 47.5;
        car.deviceName = name;
        car.report(30.0, 120.0, "gprs");
        return car;
    }

    /**
     * Logs the member in; the home tab once it shows the first state. The system tells each receiver of the network as
     * it registers (a sticky broadcast, delivered on the main looper): sent here once the tab is up.
     */
    MainFragment home() throws Exception {
        main = (GpsMainActivity) StartLoginTest.logIn(member.loginName);
        return connected();
    }

    MainFragment connected() throws Exception {
        // Fragment 0 is the home tab; it goes into both the field and a local that the lambda
        // below can capture.
        MainFragment home = tab = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // An empty battery text means no status has been shown yet.
        StartApp.waitFor(() -> home.batteryText.getText().length() > 0);
        return home;
    }

    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The next screen of the app that the tab opens (system screens aside). */
    Intent opened() throws Exception {
        // A one-slot array lets the lambda hand back the intent; intents without a component are
        // system screens and are skipped.
        Intent[] asked = new Intent[1];
        StartApp.waitFor(() -> (asked[0] = shadowOf(main).getNextStartedActivity()) != null
                && asked[0].getComponent() != null);
        return asked[0];
    }

    static int polls() {
        // The count is taken under the lock of server.requests, so the list cannot change while it
        // is streamed.
        synchronized (server.requests) {
            return (int) server.requests.stream().filter(r -> r.get("path").endsWith("/getState")).count();
        }
    }

    /** The alert dialogs shown with this title or message. */
    static List<AlertDialog> dialogs(String text) {
        List<AlertDialog> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a missing title or message into "null", so such dialogs simply
            // fail to match.
            if (dialog instanceof AlertDialog && (text.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))
                    || text.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())))) {
                found.add((AlertDialog) dialog);
            }
        }
        return found;
    }

    @Test
    public void theTabLogsInAgainAndLoadsTheCar() throws Exception {
        car("1", "小蓝");
        int before = server.requests.size();
        home();
        List<String> asked = new ArrayList<>();
        for (Map<String, String> request : server.requests.subList(before, server.requests.size())) {
            // Each login that carries an IP clears the list, so asked holds only the last login
            // and the requests that followed it.
            if (request.get("path").endsWith("/login") && request.containsKey("IP")) {
                assertEquals(member.loginName, request.get("LOGINNAME"));
                assertEquals(member.password, request.get("PASSWORD"));
                asked.clear();
            }
            asked.add(request.get("path").substring(request.get("path").lastIndexOf('/') + 1));
        }
        assertEquals("login", asked.get(0));
        assertTrue(asked.toString(), asked.containsAll(List.of("checkVe", "judge", "getLogo", "getVol", "getState")));
    }

    @Test
    public void aTrackerGoneOrACarNotSetUpLeadsToBindingOrCarSetting() throws Exception {
        Vehicle car = car("1", "小蓝");
        home();
        // Ending and restarting the process with the member's roles cleared sends the reopened
        // main screen to binding.
        endProcess();
        member.roles.clear();
        newProcess();
        main = (GpsMainActivity) StartApp.next(StartLoginTest.startApp());
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(StartApp.next(main) instanceof HandBindingActivity);

        server.bind(member, car.imei, "1");
        // Bound again but not set up, the car sends the main screen to car settings.
        car.setUp = false;
        newProcess();
        main = (GpsMainActivity) StartApp.next(StartLoginTest.startApp());
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(StartApp.next(main) instanceof CarSettingActivity);
    }

    @Test
    public void statusPollShowsTheTrackersStateOnEveryTab() throws Exception {
        Vehicle car = car("1", "小蓝");
        car.electricState = "1";
        car.sportState = "1";
        car.fortifiState = "2";
        car.satellite = 70;
        car.lockState = "1";
        MainFragment tab = home();
        // 47.5 V on the 48 V setup reads 60%.
        StartApp.waitFor(() -> text(tab.batteryText).equals("60% 47.5V"));
        assertEquals("30 km", text(tab.distanceText));
        assertEquals("已恢复供电", text(tab.notFortificationText));
        assertEquals("运动", text(tab.electricStateText));
        assertEquals("静音设防", text(tab.silentDefenseText));
        assertEquals("GPS：▏▏▏▏", text(tab.fortificationText));
        assertTrue(text(tab.voltageText).startsWith("已远程熄火"));
        assertEquals(R.mipmap.emergency, image(tab.electricStateImage));
        assertEquals(R.mipmap.ct2x, image(tab.travelDistanceImage));
        assertTrue(MyApplication.deviceOnline);
        assertFalse(MyApplication.circuitOn);
        assertEquals(tab.currentLatLng, tab.aMap.getMapScreenMarkers().get(0).getPosition());
        StartApp.waitFor(() -> (HostGeocoder.ADDRESS + "附近").equals(text(tab.cancelFortificationText)));
        StartApp.waitFor(() -> StartApp.screen(main).containsAll(List.of("运动中", "已静音设防")));

        car.electricState = "0";
        car.lockState = "0";
        car.fortifiState = "0";
        // 86,460,000 ms, a day and a minute, back makes the tracker offline; the circuit reads on
        // again and the voltage line hides.
        car.reportedAt -= 24 * 60 * 60 * 1000 + 60 * 1000;
        StartApp.waitFor(() -> image(tab.travelDistanceImage) == R.mipmap.instruction_cancel_fortification);
        assertFalse(MyApplication.deviceOnline);
        assertEquals("未设防", text(tab.silentDefenseText));
        assertEquals(R.mipmap.electric_off2x, image(tab.electricStateImage));
        assertTrue(MyApplication.circuitOn);
        assertEquals(View.GONE, tab.voltageText.getVisibility());

        car.report(30.0, 120.0, "gprs");
        StartApp.waitFor(() -> image(tab.travelDistanceImage) == R.mipmap.ct2x);
        // With reportedAt at 0 the tracker is offline again, and the motion text keeps its last
        // online value, "运动", although sportState is now 0.
        car.reportedAt = 0;
        car.sportState = "0";
        StartApp.waitFor(() -> image(tab.travelDistanceImage) == R.mipmap.instruction_cancel_fortification);
        assertEquals("运动", text(tab.electricStateText));
    }

    @Test
    public void outerSupplyCutShowsUnknownCharge() throws Exception {
        // With outer supply cut, the charge shows as unknown and no low-battery alert is raised.
        car("1", "小蓝").exElectricState = "0";
        MainFragment tab = home();
        StartApp.waitFor(() -> "已断电".equals(text(tab.notFortificationText)));
        assertEquals("未知", text(tab.batteryText));
        assertEquals(R.mipmap.powerfailure, image(tab.electricOffImage));
        assertFalse(tab.lowBatteryAlert);
    }

    @Test
    public void loggedInElsewhereOrNoLongerBoundSendsBackToLogin() throws Exception {
        car("1", "小蓝");
        MainFragment tab = home();
        // A changed session makes the server treat this login as replaced; the tab goes offline,
        // and confirming the dialog clears sessionId.
        member.sessionId = "elsewhere";
        StartApp.waitFor(() -> !tab.isOnline);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialogs("您的账号已在别处登录，请重新登录").get(0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", PrefsHelper.getInstance().getString("sessionId", "x"));
        endProcess();
        LoginActivity login = (LoginActivity) StartApp.next(main);

        StartLoginTest.type(login, member.loginName, member.password);
        main = (GpsMainActivity) StartApp.next(login);
        MainFragment again = connected();
        // Once the member's roles are gone, a single not-a-user dialog appears, and confirming it
        // clears imei and memberId and returns to login.
        member.roles.clear();
        StartApp.waitFor(() -> dialogs("您不是合法用户，您将返回到登录页，想使用该车请联系车主").size() == 1);
        dialogs("您不是合法用户，您将返回到登录页，想使用该车请联系车主").get(0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartApp.next(main) instanceof LoginActivity);
        assertEquals("", PrefsHelper.getInstance().getString("imei", "x"));
        assertEquals("", PrefsHelper.getInstance().getString("memberId", "x"));
        assertFalse(again.isLocked);
    }

    @Test
    public void aNetworkDropStopsThePollWithOneTipAndItsReturnStartsItAgain() throws Exception {
        Vehicle car = car("1", "小蓝");
        MainFragment tab = home();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Without an active network, two change broadcasts stop the poll and show exactly one
        // no-network tip, counted by its icon.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tab.refreshTimer);
        assertEquals(View.VISIBLE, tab.energyImage.getVisibility());
        int tips = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ImageView icon = dialog.findViewById(R.id.design_menu_item_text);
            tips += icon != null && image(icon) == R.mipmap.notconnected ? 1 : 0;
        }
        assertEquals(1, tips);
        // After half a second to settle, 2.5 s pass with no new status poll.
        Thread.sleep(500);
        int before = polls();
        Thread.sleep(2500);
        assertEquals(before, polls());

        // Restoring the network and broadcasting again restarts the poll, and the new motion state
        // shows.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        car.sportState = "1";
        StartApp.waitFor(() -> "运动".equals(text(tab.electricStateText)));
        assertEquals(View.GONE, tab.energyImage.getVisibility());
    }

    @Test
    public void lowBatteryWarnsOnceUntilChargedAgain() throws Exception {
        Vehicle car = car("1", "小蓝");
        // 45.0 V reads 20% and raises one low-battery dialog, and later polls do not add another.
        car.voltage = 45.0;
        MainFragment tab = home();
        StartApp.waitFor(() -> dialogs("电池电量不足").size() == 1);
        assertEquals("20% 45V", text(tab.batteryText));
        int before = polls();
        StartApp.waitFor(() -> polls() > before + 1);
        assertEquals(1, dialogs("电池电量不足").size());

        // Charging to 48.1 V (80%) re-arms the warning, so 44.0 V raises a second dialog.
        car.voltage = 48.1;
        StartApp.waitFor(() -> text(tab.batteryText).startsWith("80%"));
        car.voltage = 44.0;
        StartApp.waitFor(() -> dialogs("电池电量不足").size() == 2);
    }

    @Test
    public void batteryTablesGiveTheChargeBetweenTheirSteps() throws Exception {
        car("1", "小蓝");
        MainFragment tab = home();
        // Ending the process stops the poll, so the fields set below are not overwritten before
        // updateMileage runs.
        endProcess();
        Thread.sleep(300);
        tab.rangeFactor = 100;
        // Nominal voltage, reading, km left of 100.
        String[][] readings = {{"36", "35.9", "71"}, {"36", "35.33", "52"}, {"48", "48.31", "90"}, {"60", "60.35", "74"},
                {"60", "55.3", "15"}, {"72", "73.05", "74"}, {"80", "80.5", "66"}, {"80", "79.9", "60"},
                {"84", "85.6", "92"}, {"84", "76.4", "10"}};
        for (String[] reading : readings) {
            tab.modelCode = reading[0];
            tab.voltage = reading[1];
            // Each row sets the setup voltage and the reading, then recomputes the range text.
            tab.updateMileage();
            assertEquals(reading[0] + " V at " + reading[1], reading[2] + " km", text(tab.distanceText));
        }
    }

    @Test
    public void weatherOfThePhonesCityShows() throws Exception {
        car("1", "小蓝");
        MainFragment tab = home();
        // Weather is found by city, and the simulated fix is what the tab geocodes to pick that
        // city.
        WeatherSearch.live.put("杭州市", new LocalWeatherLive("阵雨", "12"));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        StartApp.waitFor(() -> "阵雨".equals(text(tab.weatherText)));
        assertEquals("12℃", text(tab.mileageText));
        assertEquals(R.mipmap.signal_03, image(tab.weatherImage));
        assertEquals(30.27, tab.latitude, 1e-9);
    }

    @Test
    public void tappingTheMapOpensTheCarMapAtTheCar() throws Exception {
        Vehicle car = car("1", "小蓝");
        // With no position the tab keeps latitude text "0", and a map tap only shows a toast.
        car.latitude = null;
        car.longitude = null;
        MainFragment tab = home();
        StartApp.waitFor(() -> "0".equals(tab.latitudeText));
        tab.onMapClick(tab.currentLatLng);
        assertEquals("未找到车辆位置", ShadowToast.getTextOfLatestToast());

        // Once reported, a tap opens MyNaviActivity with the car's position and how it was
        // located.
        car.report(30.0, 120.0, "gprs");
        StartApp.waitFor(() -> "30".equals(tab.latitudeText));
        tab.onMapClick(tab.currentLatLng);
        Intent navi = opened();
        assertEquals(MyNaviActivity.class.getName(), navi.getComponent().getClassName());
        assertEquals(30.0, navi.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals("gprs", navi.getStringExtra("localState"));

        car.trips.add(new platform.Trip());
        // With a trip fix and a "station" report, the navigation screen also gets the trip's
        // latitude, 29.5.
        car.trips.get(0).fix("2026-01-01 08:00:00", 29.5, 119.5);
        car.report(30.5, 120.5, "station");
        StartApp.waitFor(() -> "station".equals(tab.localState));
        tab.onMapClick(tab.currentLatLng);
        navi = opened();
        assertEquals(30.5, navi.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(29.5, Double.parseDouble(navi.getStringExtra("localStatelatitude")), 1e-9);

        // An expired session makes the tap fail with a toast.
        MyApplication.sessionId = "expired";
        tab.onMapClick(tab.currentLatLng);
        StartApp.waitFor(() -> ShadowToast.showedToast("操作失败"));
    }

    @Test
    public void aCarUserWithoutThePositionPermissionIsToldSo() throws Exception {
        // Role "0" makes the member a user rather than the owner, and LOCATION "0" withholds the
        // position permission.
        Vehicle car = car("0", "小蓝");
        car.users.put(member.loginName, Map.of("LOCATION", "0"));
        MainFragment tab = home();
        StartApp.waitFor(() -> "小蓝".equals(text(tab.registerText)));
        tab.onMapClick(tab.currentLatLng);
        assertEquals("您不具查看位置权限", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.isOwner);
    }

    @Test
    public void previousAndNextStepThroughTheCarsBothWays() throws Exception {
        Vehicle first = car("1", "一号");
        Vehicle second = car("1", "二号");
        Vehicle third = car("1", "三号");
        // 47.1 V reads 50% and 46.7 V reads 40%, which tell the three cars apart.
        second.voltage = 47.1;
        third.voltage = 46.7;
        MainFragment tab = home();
        StartApp.waitFor(() -> "一号".equals(text(tab.registerText)) && text(tab.batteryText).startsWith("60%"));
        assertEquals(View.VISIBLE, tab.detailLayout.getVisibility());
        // temperature steps backwards and wraps from first to third; text_temperature steps
        // forward and wraps from third back to first.
        Object[][] presses = {{R.id.temperature, third, "三号", "40%"}, {R.id.temperature, second, "二号", "50%"},
                {R.id.text_temperature, third, "三号", "40%"}, {R.id.text_temperature, first, "一号", "60%"}};
        for (Object[] press : presses) {
            tab.getView().findViewById((Integer) press[0]).performClick();
            assertEquals(((Vehicle) press[1]).imei, MyApplication.imei);
            StartApp.waitFor(() -> press[2].equals(text(tab.registerText))
                    && text(tab.batteryText).startsWith((String) press[3]));
        }
    }

    @Test
    public void aCarWithoutANameIsNamedOnTheServer() throws Exception {
        // An empty name makes the tab ask for one.
        Vehicle car = car("1", "");
        MainFragment tab = home();
        StartApp.waitFor(() -> dialogs("请输入名字").size() == 1);
        // A blank entry is rejected with a toast.
        tab.statusText.setText("  ");
        dialogs("请输入名字").get(0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());

        // A new refresh asks again, and the name entered then is saved on the server and in
        // preferences.
        tab.sendRefreshMessage();
        StartApp.waitFor(() -> dialogs("请输入名字").size() == 2);
        tab.statusText.setText("小蓝");
        dialogs("请输入名字").get(1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.waitFor(() -> "小蓝".equals(text(tab.registerText)));
        assertEquals("小蓝", car.deviceName);
        assertEquals("小蓝", PrefsHelper.getInstance().getString("DEVICE_NAME", ""));
    }

    @Test
    public void aPlanEndingWithinThirtyDaysOffersRechargeAndTheFunctionsTabClosesIt() throws Exception {
        // A plan ending in 12 days shows the reminder popup, and its cancel button opens recharge.
        car("1", "小蓝").planEnd = LocalDate.now().plusDays(12).atStartOfDay();
        MainFragment tab = home();
        StartApp.waitFor(() -> tab.privacyPopup.isShowing());
        View popup = tab.privacyPopup.getContentView();
        assertEquals("您的流量套餐还有12天到期", text(popup.findViewById(R.id.time)));
        popup.findViewById(R.id.tv_cancel).performClick();
        assertFalse(tab.privacyPopup.isShowing());
        assertEquals(RechargeActivity.class.getName(), opened().getComponent().getClassName());

        tab.requestSessionStatus();
        StartApp.waitFor(() -> tab.privacyPopup.isShowing());
        // Opening the functions tab closes the popup, and the map stays visible.
        main.findViewById(R.id.matching).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tab.privacyPopup.isShowing());
        assertEquals(View.VISIBLE, tab.mapView.getVisibility());
    }

    @Test
    public void aPlanRunOutLetsSeveralCarsSwitchAndOneCarOnlyRecharge() throws Exception {
        // When a member with two cars has a plan that has run out, the popup offers to switch
        // cars, and its button moves to the second car.
        car("1", "一号").planEnd = LocalDate.now().atStartOfDay();
        car("1", "二号");
        MainFragment tab = home();
        StartApp.waitFor(() -> tab.privacyPopup.isShowing());
        TextView button = tab.privacyPopup.getContentView().findViewById(R.id.tv_ok);
        assertEquals("切换车辆", text(button));
        button.performClick();
        StartApp.waitFor(() -> "二号".equals(text(tab.registerText)) && !tab.privacyPopup.isShowing());

        endProcess();
        // Clearing the login preferences and making a new member with a single car leaves the
        // popup without the switch button.
        main.getSharedPreferences("loginInfo", Context.MODE_PRIVATE).edit().clear().commit();
        newProcess();
        member = null;
        car("1", "三号").planEnd = LocalDate.now().atStartOfDay();
        MainFragment alone = home();
        StartApp.waitFor(() -> alone.privacyPopup.isShowing());
        assertEquals(View.GONE, alone.privacyPopup.getContentView().findViewById(R.id.tv_ok).getVisibility());
    }

    /** The server has a 40 x 20 red picture as the car's logo. */
    static void serveLogo(Vehicle car) {
        // A 40 x 20 picture filled red, stored as a PNG at the logo path on the server.
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.files.put("/MVNFHM/uploadFiles/logo/" + car.imei + ".png", png.toByteArray());
        // The logo URL is built from the gps.server system property plus the same path.
        car.logo = System.getProperty("gps.server") + "/MVNFHM/uploadFiles/logo/" + car.imei + ".png";
    }

    @Test
    public void theCarsLogoIsDownloadedAndStored() throws Exception {
        serveLogo(car("1", "小蓝"));
        home();
        StartApp.waitFor(() -> !main.getSharedPreferences("GPS", Context.MODE_PRIVATE).getString("LOGO_URL_BITMAP", "").isEmpty());
        // The logo is stored Base64-encoded in the "GPS" preferences; pixel (20, 10) is the centre
        // of the 40 x 20 picture.
        byte[] stored = Base64.decode(main.getSharedPreferences("GPS", Context.MODE_PRIVATE).getString("LOGO_URL_BITMAP", ""), 0);
        Bitmap logo = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(40, logo.getWidth());
        assertEquals(Color.RED, logo.getPixel(20, 10));
    }

    @Test
    public void aPushedAlarmOpensTheAlarmScreenAsItsSwitchSays() throws Exception {
        Vehicle car = car("1", "小蓝");
        home();
        // deliver returns true, and the alarm opens WarningActivity carrying its name and the raw
        // payload.
        assertTrue(JPushInterface.deliver(main, car.imei, "震动报警", "{\"id\":\"7\"}"));
        Intent warning = opened();
        assertEquals(WarningActivity.class.getName(), warning.getComponent().getClassName());
        assertEquals("震动报警", warning.getStringExtra("NAME"));
        assertEquals("{\"id\":\"7\"}", warning.getStringExtra("warningId"));

        // With the shake switch off, the "震动报警" alarm opens nothing, so the next screen opened
        // belongs to the "电门打开" alarm.
        PrefsHelper.getInstance().putBoolean("mShakeToggleButtonSetting", false);
        JPushInterface.deliver(main, car.imei, "震动报警", "{}");
        JPushInterface.deliver(main, car.imei, "电门打开", "{}");
        assertEquals("电门打开", opened().getStringExtra("NAME"));
    }
}
