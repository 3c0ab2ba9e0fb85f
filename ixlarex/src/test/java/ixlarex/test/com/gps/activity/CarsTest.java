/*
 * Robolectric tests that drive the tracker app's car screens through their activities, against the
 * `server` object inherited from AppTest. Each test first seeds members, vehicles and roles on
 * that object, then logs in through the shared login helpers and works the screens with clicks,
 * key events, dialog buttons and camera frames. The static helpers here wrap each of these
 * interactions and drain the main looper afterwards, so work the click posts has run before the
 * next assertion. Assertions read both what a screen shows and what the server then holds, so each
 * test checks what the UI sends as well as what it displays. Where a test checks that nothing was
 * sent, it takes a request count, sleeps briefly and compares the count again.
 */
package ixlarex.test.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import com.amap.api.location.LocationManagerProxy;
import galralor.test.com.gps.R;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.model.PowerInfo;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.SideBar;
import platform.CarEndpoints;
import platform.Member;
import platform.Vehicle;
import start.StartApp;

/** The car list, binding a tracker, first car setup, car details, unbinding, car users and contacts. */
public class CarsTest extends AppTest {

    /**
     * Clicks the view with this id, then idles the main looper so that handlers, toasts and
     * activity starts posted by the click have happened before the caller asserts. An id missing
     * from the current layout makes findViewById return null, and the click then throws.
     */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls until the newest dialog is showing and its message equals the text exactly, then
     * returns that dialog. Matching on the message keeps a dialog left over from an earlier step
     * from being taken for the expected one, so full-width punctuation in the expected text must
     * match character for character.
     */
    static AlertDialog alert(String message) throws Exception {
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog()
                .isShowing() && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The button is given as DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE. The looper is
     * idled afterwards so that whatever the button's listener starts or posts is already queued
     * when the caller asserts.
     */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The back key pressed and let go. */
    static void back(Activity activity) {
        // Both halves of the key press are sent because the default Activity key handling only
        // acts on the back key at key-up, after a matching key-down has been tracked.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The member owns tracker 8613200000001, and the extra binding with role "0" makes it a car
     * user of a second tracker. The list therefore has two rows: an owner row and a car-user row,
     * with the owner row first.
     */
    @Test
    public void carListShowsTrackersWithRolesOpensDetailsAndBinding() throws Exception {
        StartLoginTest.member("13200000001", true, true).deviceName = "小蓝";
        // Roles as the server stores them: "1" means owner and "0" means car user, as the later
        // assertions on roles show.
        server.bind(server.members.get("13200000001"), "8613200000011", "0");
        GpsMainActivity main = (GpsMainActivity) StartLoginTest.logIn("13200000001");
        CarListActivity list = (CarListActivity) MessagesTest.mineRow(main, R.id.user);
        // The list loads asynchronously, so the test waits for both entries to arrive, then idles
        // the looper so that their rows are laid out before the screen text is read.
        StartApp.waitFor(() -> list.carList.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartApp.screen(list).containsAll(Arrays.asList("车辆列表", "您是车主", "IMEI: 8613200000001",
                "设备名称: 小蓝", "您是用车人", "IMEI: 8613200000011")));
        // Position 1 is the car-user row. The details screen it opens receives the tracker's IMEI
        // and the role "0" as extras.
        list.mListView.performItemClick(null, 1, 1);
        Activity details = StartApp.next(list);
        assertTrue(details instanceof CarSettingModifyActivity);
        assertEquals("8613200000011", details.getIntent().getStringExtra("imei"));
        assertEquals("0", details.getIntent().getStringExtra("role"));
        // The binding screen opened from the car list closes on back without asking anything. This
        // is unlike the binding screen reached right after login, tested further down.
        tap(list, R.id.addCar);
        HandBindingActivity binding = (HandBindingActivity) StartApp.next(list);
        back(binding);
        assertTrue(binding.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null || !ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** A member without trackers, logged in: the binding screen. */
    static HandBindingActivity toBinding(String name) throws Exception {
        // A member with no tracker: logging in lands on the binding screen, which is why the
        // result can be cast.
        StartLoginTest.member(name, false, false);
        return (HandBindingActivity) StartLoginTest.logIn(name);
    }

    /** A tracker the server knows, bound to nobody. */
    static Vehicle tracker(String imei) {
        // computeIfAbsent builds a Vehicle from the IMEI only the first time, so later calls
        // return the same object and flags set on it, such as setUp, stay in place.
        return server.vehicles.computeIfAbsent(imei, Vehicle::new);
    }

    /**
     * R.id.grid is the bind button on this layout, and it reads whatever imeiInput holds at the
     * moment of the click.
     */
    static void bind(HandBindingActivity binding, String imei) {
        binding.imeiInput.setText(imei);
        tap(binding, R.id.grid);
    }

    /**
     * Binding a known tracker that nobody owns makes the member its owner ("1"), adds the IMEI as
     * a push tag and records it in MyApplication.imei. Setup then opens because the car has not
     * been set up yet.
     */
    @Test
    public void bindingATypedImeiKeepsItAndOpensFirstSetup() throws Exception {
        HandBindingActivity binding = toBinding("13200000002");
        tracker("8613200000002");
        bind(binding, "8613200000002");
        assertTrue(StartApp.next(binding) instanceof CarSettingActivity);
        assertEquals("1", server.members.get("13200000002").roles.get("8613200000002"));
        assertTrue(JPushInterface.tags.contains("8613200000002"));
        assertEquals("8613200000002", MyApplication.imei);
    }

    /**
     * 13200000003 owns 8613200000003, and 13200000013 is a new member who starts on the binding
     * screen. The test runs through four cases in order: blank input, unknown IMEI, another
     * member's IMEI, and a car of its own that is already set up.
     */
    @Test
    public void bindingRefusesEmptyUnknownAndOwnedImeisAndSkipsSetupOfASetUpCar() throws Exception {
        StartLoginTest.member("13200000003", true, true);
        HandBindingActivity binding = toBinding("13200000013");
        // Counts the two check requests before the blank input, so the comparison below can show
        // that the blank case never reached the server.
        long sent = StartApp.requests(server, "/checkVe", "/checkProduct");
        bind(binding, " ");
        assertEquals("请输入设备号", ShadowToast.getTextOfLatestToast());
        // The pause gives any background request time to arrive. Waiting on a condition could show
        // that something happened, but not that it did not.
        Thread.sleep(200);
        assertEquals(sent, StartApp.requests(server, "/checkVe", "/checkProduct"));
        bind(binding, "8613200000099");
        StartApp.waitFor(() -> "设备号不存在".equals(ShadowToast.getTextOfLatestToast()));
        bind(binding, "8613200000003");
        // The negative button of this dialog dials the owner: the started intent's data is "tel:"
        // followed by the owner's phone number. The refused member gets no role on the car.
        press(alert("您当前没有使用该车的权限,请联系车主,将您添为用车人,然后重试."), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("tel:13200000003", shadowOf(binding).getNextStartedActivity().getDataString());
        assertFalse(server.members.get("13200000013").roles.containsKey("8613200000003"));
        // Marks the car as set up and binds the member as owner beforehand, so binding again skips
        // first setup and goes straight to the main screen. In this path no push tag is added,
        // unlike the fresh binding above.
        tracker("8613200000013").setUp = true;
        server.bind(server.members.get("13200000013"), "8613200000013", "1");
        bind(binding, "8613200000013");
        assertTrue(StartApp.next(binding) instanceof GpsMainActivity);
        assertFalse(JPushInterface.tags.contains("8613200000013"));
    }

    /**
     * Right after login, back on either the binding screen or the first-setup screen asks before
     * returning to login; the screen stays open until the question is answered. Confirming ends
     * the session: the server's sessionId becomes null in the first case, and the stored memberId
     * becomes "" in the second.
     */
    @Test
    public void backAfterLoginAsksBeforeBindingOrFirstSetupGiveWayToLogin() throws Exception {
        HandBindingActivity binding = toBinding("13200000004");
        back(binding);
        AlertDialog asked = alert("是否返回到登录页");
        assertFalse(binding.isFinishing());
        press(asked, DialogInterface.BUTTON_POSITIVE);
        assertTrue(StartApp.next(binding) instanceof LoginActivity);
        assertEquals(null, server.members.get("13200000004").sessionId);

        // Owns a tracker that has not been set up, so the login below lands on first setup and not
        // on the main screen.
        StartLoginTest.member("13200000014", true, false);
        newProcess();
        LoginActivity login = (LoginActivity) StartApp.next(StartLoginTest.startApp());
        StartLoginTest.type(login, "13200000014", "pw13200000014");
        CarSettingActivity setting = (CarSettingActivity) StartApp.next(login);
        back(setting);
        asked = alert("是否返回到登录页");
        assertFalse(setting.isFinishing());
        press(asked, DialogInterface.BUTTON_POSITIVE);
        assertTrue(StartApp.next(setting) instanceof LoginActivity);
        assertEquals("", PrefsHelper.getInstance().getString("memberId", null));
    }

    /** Shows the scanner's camera a 640 x 480 preview frame (NV21) holding the QR code of the text. */
    static void scan(MipcaActivityCapture capture, String text) throws Exception {
        // Robolectric creates no real surface, so surfaceCreated is called by hand before a frame
        // is delivered to capture.camera.
        capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.preview_view)).getHolder());
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        // An NV21 frame is a full-size luma plane (640 * 480 = 307200 bytes) followed by
        // interleaved chroma at a quarter of that size (153600 bytes), giving 460800 bytes, which
        // is 640 * 480 * 3 / 2.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // 128 is neutral chroma. The loop below overwrites only the luma plane, so the chroma
        // bytes keep this value and the image is pure grey scale.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // The 400 x 400 code is centred: (640 - 400) / 2 = 120 and (480 - 400) / 2 = 40.
                // For example, pixel (120, 40) reads code.get(0, 0). Everything outside the code
                // stays white and serves as extra quiet zone.
                boolean dark = x >= 120 && x < 520 && y >= 40 && y < 440 && code.get(x - 120, y - 40);
                frame[y * 640 + x] = (byte) (dark ? 0 : 255);
            }
        }
        // Hands the frame to the preview callback registered on the shadow camera, as if the
        // camera had produced it.
        shadowOf(capture.camera).invokePreviewCallback(frame);
    }

    /** Hands a finished screen's result back to the screen that opened it, as the system does. */
    static void returnResult(Activity caller, Activity finished) {
        // receiveResult finds the request code from the intent that started the finished screen
        // and calls the caller's onActivityResult with that screen's result code and data.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /**
     * Scanning an IMEI that nobody owns binds it at once, making the member owner, and puts the
     * IMEI into the input. Scanning another owner's IMEI instead shows the call-the-owner dialog
     * and leaves the capture screen open.
     */
    @Test
    public void scannedImeiIsBoundAndFillsBindingAnotherOwnersOffersToCallTheOwner() throws Exception {
        StartLoginTest.member("13200000005", true, true);
        HandBindingActivity binding = toBinding("13200000015");
        tracker("8613200000015");
        // On this layout R.id.progressBar is the button that opens the scanner.
        tap(binding, R.id.progressBar);
        MipcaActivityCapture capture = (MipcaActivityCapture) StartApp.next(binding);
        scan(capture, "8613200000015");
        // The binding request is asynchronous, so the capture screen only finishes after the
        // server has answered. Only then can its result be handed back.
        StartApp.waitFor(capture::isFinishing);
        returnResult(binding, capture);
        assertEquals("8613200000015", binding.imeiInput.getText().toString());
        assertEquals("1", server.members.get("13200000015").roles.get("8613200000015"));

        tap(binding, R.id.progressBar);
        MipcaActivityCapture again = (MipcaActivityCapture) StartApp.next(binding);
        scan(again, "8613200000005");
        press(alert("您当前没有使用该车的权限,请联系车主,将您添为用车人,然后重试."), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("tel:13200000005", shadowOf(again).getNextStartedActivity().getDataString());
        assertFalse(again.isFinishing());
    }

    /** Types into the latest input dialog and confirms it. */
    static void typeInDialog(String text) {
        // The input dialog's text field has the id R.id.version, and the positive button confirms
        // what was typed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.version)).setText(text);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** Picks a row of the setup screen's option popup. */
    static void pick(CarSettingActivity setting, int row) {
        ((ListView) setting.popupView.findViewById(R.id.rl_buttons)).performItemClick(null, row, row);
    }

    /** "下一步" with a field still missing: the field's message shows. */
    static void nextRefused(CarSettingActivity setting, String message) {
        // R.id.country_lvcountry is the 下一步 button here. Each refusal names the first field still
        // missing, which is why the test fills the fields in exactly this order.
        tap(setting, R.id.country_lvcountry);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** The server's brands, more than a screen holds; only 雅迪 has models. */
    static void catalogue() {
        // 4 named brands plus 20 generated ones (keys b2010 to b2029, names Z10 to Z29) give 24 in
        // total, more than fit on one screen. Only b2001 has a model, so its model popup has 2
        // rows: 冠能, plus a row that asks for a typed model.
        CarEndpoints.brands.put("b2001", "雅迪");
        CarEndpoints.brands.put("b2002", "爱玛");
        CarEndpoints.brands.put("b2003", "小牛");
        CarEndpoints.brands.put("b2004", "9号");
        for (int i = 10; i < 30; i++) {
            CarEndpoints.brands.put("b20" + i, "Z" + i);
        }
        CarEndpoints.models.put("b2001", Collections.singletonMap("m1", "冠能"));
    }

    /** The brand list opened from car setup, loaded. */
    static SortListActivity brands(CarSettingActivity setting) throws Exception {
        tap(setting, R.id.carbrand);
        SortListActivity brands = (SortListActivity) StartApp.next(setting);
        // The brand list loads asynchronously. The test waits for the adapter and then idles the
        // looper so the rows exist before they are searched or read.
        StartApp.waitFor(() -> brands.adapter != null);
        shadowOf(Looper.getMainLooper()).idle();
        return brands;
    }

    /**
     * getDeclaredField only finds fields declared on the given class itself, not inherited ones,
     * so the caller names the class that declares the field.
     */
    static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Taps the brand's row. */
    static void choose(SortListActivity brands, String name) {
        // Compares against getInputPower, which holds the brand name in these rows. If no row has
        // the name, an AssertionError is thrown, so a misspelt brand fails with a clear message.
        for (int i = 0; i < brands.adapter.getCount(); i++) {
            if (name.equals(((PowerInfo) brands.adapter.getItem(i)).getInputPower())) {
                brands.listView.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no brand " + name);
    }

    @Test
    public void firstSetupTakesEachFieldInOrderAndSavesTheCar() throws Exception {
        catalogue();
        StartLoginTest.member("13200000006", true, false);
        CarSettingActivity setting = (CarSettingActivity) StartLoginTest.logIn("13200000006");
        // The purchase date defaults to today, written as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) setting.findViewById(R.id.myBuyDateText)).getText().toString());
        tap(setting, R.id.carmodel);
        assertEquals("请先选择品牌", ShadowToast.getTextOfLatestToast());
        nextRefused(setting, "请选择品牌");

        // After a brand is chosen and confirmed, the brand list's result is handed back so that
        // setup shows the name.
        SortListActivity brands = brands(setting);
        choose(brands, "雅迪");
        tap(brands, R.id.country_lvcountry);
        returnResult(setting, brands);
        assertEquals("雅迪", ((TextView) setting.findViewById(R.id.myBrandText)).getText().toString());

        nextRefused(setting, "请填写车架号");
        tap(setting, R.id.carframe);
        // title_textview is the scan option in the frame popup.
        setting.popupView.findViewById(R.id.title_textview).performClick();
        MipcaActivityCapture capture = (MipcaActivityCapture) StartApp.next(setting);
        scan(capture, "LFRAME2006");
        // Asserted without waiting, unlike the IMEI scan earlier, so the frame scan has to finish
        // the capture screen inside the preview callback itself.
        assertTrue(capture.isFinishing());
        returnResult(setting, capture);
        assertEquals("LFRAME2006", setting.frameText.getText().toString());
        nextRefused(setting, "请选择辆款式");
        tap(setting, R.id.carmodel);
        StartApp.waitFor(() -> setting.popupWindow.isShowing());
        // Two rows: the brand's single model plus the typed-model row.
        assertEquals(2, ((ListView) setting.popupView.findViewById(R.id.rl_buttons)).getCount());
        pick(setting, 0);
        nextRefused(setting, "请选择电压");
        tap(setting, R.id.carVoltage);
        // start_trajectory is the option that the saved map below shows as VOLTAGE=48, and rewind
        // in the tyre popup gives TIRE_SIZE=12.
        setting.popupView.findViewById(R.id.start_trajectory).performClick();
        nextRefused(setting, "请选择轮胎大小");
        tap(setting, R.id.carTyre);
        setting.popupView.findViewById(R.id.rewind).performClick();
        nextRefused(setting, "请选择车的颜色");
        tap(setting, R.id.carColor);
        pick(setting, 3);
        nextRefused(setting, "请填写详细地址");
        Address place = new Address(Locale.CHINA);
        place.setAddressLine(0, "人民路1号");
        // Two reflective reads: first the activity's locationManager, a LocationManagerProxy, then
        // that proxy's geocoder. The shadow geocoder then answers reverse lookups with the one
        // prepared address.
        shadowOf((Geocoder) field(field(setting, CarSettingActivity.class, "locationManager"),
                LocationManagerProxy.class, "geocoder")).setFromLocation(Collections.singletonList(place));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.4);
        // simulateLocation delivers the fix to the listeners registered with the system
        // LocationManager. The screen then turns the fix into the street line through the
        // geocoder.
        shadowOf((LocationManager) setting.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("人民路1号", setting.addressText.getText().toString());
        nextRefused(setting, "请填写销售商名称");
        ((EditText) setting.findViewById(R.id.mySellerText)).setText("城东车行");
        nextRefused(setting, "请填写经销商号码");
        ((EditText) setting.findViewById(R.id.myTelText)).setText("13200001234");
        nextRefused(setting, "请选择电池容量");
        tap(setting, R.id.carBattery);
        // Row 4 of the battery popup is saved as CAPACITY=20, and row 5 of the power popup as
        // MOTOR_POWER=1000.
        pick(setting, 4);
        nextRefused(setting, "请选择电机功率");
        tap(setting, R.id.carPower);
        pick(setting, 5);
        // No refusal is checked for the speed: MAX_SPEED is set last and saved as 40, and the next
        // tap on 下一步 goes through to the main screen.
        tap(setting, R.id.carSpeed);
        pick(setting, 2);
        setting.popupView.findViewById(R.id.ll_content).performClick();
        tap(setting, R.id.country_lvcountry);
        assertTrue(StartApp.next(setting) instanceof GpsMainActivity);
        Vehicle car = server.vehicles.get("8613200000006");
        assertTrue(car.setUp);
        // Copying into a TreeMap sorts the keys so that toString has a fixed order. retainAll then
        // drops whatever other keys the server keeps for the car.
        Map<String, String> saved = new TreeMap<>(car.info);
        saved.keySet().retainAll(Arrays.asList("BRAND_ID", "BRAND_NAME", "MODEL_NAME", "FRAMENUM", "COLOR", "VOLTAGE",
                "TIRE_SIZE", "CAPACITY", "MOTOR_POWER", "MAX_SPEED", "LOCATION", "DEALER", "DEALER_PHONE", "BUY_TIME"));
        assertEquals("{BRAND_ID=b2001, BRAND_NAME=雅迪, BUY_TIME=" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())
                + ", CAPACITY=20, COLOR=蓝色, DEALER=城东车行, DEALER_PHONE=13200001234, FRAMENUM=LFRAME2006, LOCATION=人民路1号, "
                + "MAX_SPEED=40, MODEL_NAME=冠能, MOTOR_POWER=1000, TIRE_SIZE=12, VOLTAGE=48}", saved.toString());
    }

    /**
     * Rows are grouped under the first letter of the brand's pinyin: 爱玛 under A, 小牛 under X, 雅迪
     * under Y and Z10 under Z. 9号 has no letter and comes last under #.
     */
    @Test
    public void brandListSortsByPinyinJumpsFiltersAndReturnsTheChoice() throws Exception {
        catalogue();
        StartLoginTest.member("13200000007", true, false);
        SortListActivity brands = brands((CarSettingActivity) StartLoginTest.logIn("13200000007"));
        List<String> shown = StartApp.screen(brands);
        assertEquals(Arrays.asList("A", "爱玛", "X", "小牛", "Y", "雅迪", "Z", "Z10"),
                shown.subList(shown.indexOf("A"), shown.indexOf("A") + 8));
        // Index 23 is the last of the 24 brand rows. For a brand row, getOutputPower holds the
        // section letter.
        PowerInfo last = (PowerInfo) brands.adapter.getItem(23);
        assertEquals("# 9号", last.getOutputPower() + " " + last.getInputPower());
        SideBar letters = brands.findViewById(R.id.newsset);
        // The y value is the middle of letter slot 24, which is 24.5 slot heights down. The list
        // then scrolls so that position 2 is first, and position 2 is 雅迪, after 爱玛 and 小牛.
        float y = letters.getHeight() * 24.5f / SideBar.letters.length;
        letters.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, brands.listView.getFirstVisiblePosition());
        // The filter matches pinyin as well as characters: "xiao" leaves only 小牛, and "号" leaves
        // only 9号. Clearing the filter brings back all 24 rows.
        for (String[] filter : new String[][] {{"xiao", "小牛"}, {"号", "9号"}}) {
            brands.searchEdit.setText(filter[0]);
            assertEquals(1, brands.adapter.getCount());
            assertEquals(filter[1], ((PowerInfo) brands.adapter.getItem(0)).getInputPower());
        }
        brands.searchEdit.setText("");
        assertEquals(24, brands.adapter.getCount());
        // Confirming with nothing chosen shows a toast and keeps the list open. A confirmed choice
        // returns result code 1 with the brand's name and id.
        tap(brands, R.id.country_lvcountry);
        assertEquals("请选择品牌", ShadowToast.getTextOfLatestToast());
        assertFalse(brands.isFinishing());
        choose(brands, "爱玛");
        tap(brands, R.id.country_lvcountry);
        assertEquals(1, shadowOf(brands).getResultCode());
        assertEquals("爱玛", shadowOf(brands).getResultIntent().getStringExtra("name"));
        assertEquals("b2002", shadowOf(brands).getResultIntent().getStringExtra("ID"));
    }

    /**
     * Two inputs are typed instead of chosen. The frame number goes into carInfo.getTimestamp, and
     * a brand that is not in the list comes back without an id, so tapping the model goes straight
     * to a typing dialog. After 雅迪 is chosen, the model shown is cleared, and row 1 of its popup
     * asks for a typed model, which is saved together with the id b2001.
     */
    @Test
    public void frameAndModelAreTypedTheModelForABrandWithoutIdOrForOther() throws Exception {
        catalogue();
        StartLoginTest.member("13200000008", true, false);
        CarSettingActivity setting = (CarSettingActivity) StartLoginTest.logIn("13200000008");
        tap(setting, R.id.carframe);
        setting.popupView.findViewById(R.id.agree).performClick();
        typeInDialog("2024");
        assertEquals("2024", setting.carInfo.getTimestamp());
        SortListActivity brands = brands(setting);
        brands.searchEdit.setText("绿源");
        tap(brands, R.id.country_lvcountry);
        returnResult(setting, brands);
        tap(setting, R.id.carmodel);
        typeInDialog("S30");
        assertEquals("S30", setting.modelText.getText().toString());
        assertEquals("S30", setting.carInfo.getAltitude());

        brands = brands(setting);
        choose(brands, "雅迪");
        tap(brands, R.id.country_lvcountry);
        returnResult(setting, brands);
        assertEquals("", setting.modelText.getText().toString());
        tap(setting, R.id.carmodel);
        StartApp.waitFor(() -> setting.popupWindow.isShowing());
        pick(setting, 1);
        typeInDialog("冠能Q2");
        assertEquals("冠能Q2", setting.carInfo.getAltitude());
        assertEquals("b2001", setting.carInfo.getDeviceName());
    }

    /** name (password "pw" + name) owning tracker "86" + name, whose car's details were saved at setup. */
    static Vehicle ownerWithDetails(String name) {
        // details holds key and value pairs one after the other, so the loop steps by 2, reading
        // details[i] as the key and details[i + 1] as its value.
        Vehicle car = StartLoginTest.member(name, true, true);
        String[] details = {"BRAND_NAME", "雅迪", "MODEL_NAME", "冠能", "FRAMENUM", "111", "COLOR", "蓝色", "VOLTAGE", "48",
                "TIRE_SIZE", "12", "CAPACITY", "20", "MOTOR_POWER", "1000", "MAX_SPEED", "20", "LOCATION", "人民路1号",
                "DEALER", "城东车行", "DEALER_PHONE", "13200001234", "BUY_TIME", "2024-06-01"};
        for (int i = 0; i < details.length; i += 2) {
            car.info.put(details[i], details[i + 1]);
        }
        return car;
    }

    /** Logs name in and opens its first car's details from the car list, loaded. */
    static CarSettingModifyActivity details(String name) throws Exception {
        CarListActivity list = (CarListActivity) MessagesTest.mineRow((GpsMainActivity) StartLoginTest.logIn(name), R.id.user);
        StartApp.waitFor(() -> !list.carList.isEmpty());
        list.mListView.performItemClick(null, 0, 0);
        CarSettingModifyActivity details = (CarSettingModifyActivity) StartApp.next(list);
        // Details load asynchronously. A non-empty brand text shows that the fields have been
        // filled.
        StartApp.waitFor(() -> details.brandText.getText().length() > 0);
        return details;
    }

    /** Picks a row of the details screen's option popup. */
    static void pick(CarSettingModifyActivity details, int row) {
        ((ListView) details.popupView.findViewById(R.id.rl_buttons)).performItemClick(null, row, row);
    }

    /**
     * The screen shows units after the values: 48V, 12寸, 20AH and 1000W. MAX_SPEED is changed to
     * 25 on the server before the screen opens; since it is not edited, the save sends that loaded
     * value back unchanged.
     */
    @Test
    public void ownerEditsCarDetailsButNotTheFixedOnesAndTheyAreSavedOnBackAfterTheChecks() throws Exception {
        Vehicle car = ownerWithDetails("13200000009");
        car.info.put("MAX_SPEED", "25");
        CarSettingModifyActivity details = details("13200000009");
        assertTrue(StartApp.screen(details).containsAll(Arrays.asList("雅迪", "冠能", "111", "48V", "12寸", "蓝色",
                "2024-06-01", "20AH", "1000W", "人民路1号", "城东车行", "13200001234")));
        // Each of these rows is fixed once the car has been set up. Tapping one only shows the
        // matching refusal, in the same order as the array of messages.
        int[] fixed = {R.id.carbrand, R.id.carmodel, R.id.relativebuydate, R.id.myAddressText};
        String[] refused = {"车辆品牌不能更改", "车辆型号不能更改", "购买日期不能更改", "经销商地址不能更改"};
        for (int i = 0; i < fixed.length; i++) {
            tap(details, fixed[i]);
            assertEquals(refused[i], ShadowToast.getTextOfLatestToast());
        }
        tap(details, R.id.carColor);
        pick(details, 0);
        tap(details, R.id.carframe);
        details.popupView.findViewById(R.id.agree).performClick();
        typeInDialog("LFRAME2009");
        tap(details, R.id.carVoltage);
        // rewind in the voltage popup is saved as 60, voltage12 in the tyre popup as 20, battery
        // row 0 as 10 and power row 9 as 3000.
        details.popupView.findViewById(R.id.rewind).performClick();
        tap(details, R.id.carTyre);
        details.popupView.findViewById(R.id.voltage12).performClick();
        tap(details, R.id.carBattery);
        pick(details, 0);
        tap(details, R.id.carPower);
        pick(details, 9);
        details.sellerEdit.setText("城西车行");
        // An empty dealer phone blocks back with a toast and keeps the screen open. Once a phone
        // number is filled in, back saves all the edits and closes the screen.
        details.telEdit.setText("");
        back(details);
        assertEquals("经销商号码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());
        details.telEdit.setText("13200005678");
        back(details);
        StartApp.waitFor(details::isFinishing);
        Map<String, String> saved = new TreeMap<>(car.info);
        saved.keySet().retainAll(Arrays.asList("BRAND_NAME", "MODEL_NAME", "FRAMENUM", "COLOR", "VOLTAGE", "TIRE_SIZE",
                "CAPACITY", "MOTOR_POWER", "MAX_SPEED", "DEALER", "DEALER_PHONE", "BUY_TIME", "LOCATION"));
        assertEquals("{BRAND_NAME=雅迪, BUY_TIME=2024-06-01, CAPACITY=10, COLOR=红色, DEALER=城西车行, "
                + "DEALER_PHONE=13200005678, FRAMENUM=LFRAME2009, LOCATION=人民路1号, MAX_SPEED=25, MODEL_NAME=冠能, MOTOR_POWER=3000, "
                + "TIRE_SIZE=20, VOLTAGE=60}", saved.toString());
    }

    /**
     * The owner has to confirm unbinding twice. Afterwards no member holds the car, the stored
     * login keys are emptied, and the next app start goes to login, which shows the logout lasts
     * past a restart.
     */
    @Test
    public void ownersUnbindingIsConfirmedTwiceFreesTheCarFromAllAndLogsOut() throws Exception {
        ownerWithDetails("13200000010");
        Member user = server.addMember("13200000020", "pw");
        server.bind(user, "8613200000010", "0");
        CarSettingModifyActivity details = details("13200000010");
        tap(details, R.id.unbund);
        press(alert("此操作将清除此车与所有用车人的绑定关系，请谨慎操作!建议你先在用车人列表界面将车子权限转让给其他用车人。"),
                DialogInterface.BUTTON_POSITIVE);
        press(alert("此车将与所有用车人绑定关系将被解除，请再次确认。"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(StartApp.next(details) instanceof LoginActivity);
        assertTrue(server.members.get("13200000010").roles.isEmpty() && user.roles.isEmpty());
        for (String key : new String[] {"memberId", "sessionId", "imei"}) {
            assertEquals("", PrefsHelper.getInstance().getString(key, null));
        }
        newProcess();
        assertTrue(StartApp.next(StartLoginTest.startApp()) instanceof LoginActivity);
    }

    /**
     * A car user gets the same refusal toast for every field, and a single confirmation is enough
     * to unbind. Only the car user's own role goes; the owner keeps "1", and leaving the screen
     * sends no /editVehicle request, so the car's details stay as they were.
     */
    @Test
    public void carUserSeesDetailsReadOnlyAndUnbindsOnlyItself() throws Exception {
        Vehicle car = ownerWithDetails("13200000011");
        Member me = server.addMember("13200000021", "pw13200000021");
        server.bind(me, "8613200000011", "0");
        CarSettingModifyActivity details = details("13200000021");
        for (int row : new int[] {R.id.carColor, R.id.carframe, R.id.carbrand}) {
            tap(details, row);
            assertEquals("您是用车人没有修改权限", ShadowToast.getTextOfLatestToast());
        }
        tap(details, R.id.unbund);
        press(alert("此操作将清除此车与您的绑定关系，请确认。"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(StartApp.next(details) instanceof LoginActivity);
        assertTrue(me.roles.isEmpty());
        assertEquals("1", server.members.get("13200000011").roles.get("8613200000011"));
        long sent = StartApp.requests(server, "/editVehicle");
        back(details);
        assertTrue(details.isFinishing());
        assertEquals(sent, StartApp.requests(server, "/editVehicle"));
        assertEquals("蓝色", car.info.get("COLOR"));
    }

    /** A member added as a car user of the tracker, with every permission but the seat lock. */
    static Member carUser(String name, String imei, String nickname) {
        // The entry is keyed by the member's name in the vehicle's users map.
        // server.vehicles.get(imei) must already exist, which means the tracker's owner has to be
        // set up before this is called.
        Member user = server.addMember(name, "pw" + name);
        server.bind(user, imei, "0");
        Map<String, String> entry = new HashMap<>();
        for (String power : new String[] {"BOOT", "POWER", "PROTECT", "MUTE", "LOCATION", "TRAIL"}) {
            entry.put(power, "1");
        }
        entry.put("SEAT", "0");
        entry.put("NICKNAME", nickname);
        server.vehicles.get(imei).users.put(name, entry);
        return user;
    }

    /** Logs name in and opens the contacts from the mine tab, loaded. */
    static ContactsActivity contacts(String name, int rows) throws Exception {
        // R.id.gzsbText is the mine-tab row that opens the contacts. The list fills
        // asynchronously, so the test waits for the expected number of rows.
        ContactsActivity contacts = (ContactsActivity) MessagesTest.mineRow((GpsMainActivity) StartLoginTest.logIn(name), R.id.gzsbText);
        StartApp.waitFor(() -> contacts.contacts.size() == rows);
        shadowOf(Looper.getMainLooper()).idle();
        return contacts;
    }

    @Test
    public void contactsListTheCarUsersAddOneReloadAndOpenOne() throws Exception {
        StartLoginTest.member("13200000022", true, true);
        carUser("13200000023", "8613200000022", "老张");
        Member zhao = server.addMember("13200000024", "pw");
        ContactsActivity contacts = contacts("13200000022", 1);
        // The screen shows the owner's own number as well as each car user's nickname and phone.
        assertTrue(StartApp.screen(contacts).containsAll(Arrays.asList("13200000022", "老张", "13200000023")));
        tap(contacts, R.id.add_contacts);
        AddContactsActivity add = (AddContactsActivity) StartApp.next(contacts);
        ((EditText) add.findViewById(R.id.name)).setText("小赵");
        ((EditText) add.findViewById(R.id.phone)).setText("13200000024");
        // A registered member added this way becomes a car user with role "0" once the add screen
        // finishes.
        tap(add, R.id.submit);
        StartApp.waitFor(add::isFinishing);
        assertEquals("0", zhao.roles.get("8613200000022"));
        // These lifecycle calls are made by hand to simulate coming back to the list. onResume
        // makes the list BaseActivity.appContext, and the list then reloads, now with 2 rows.
        contacts.onRestart();
        contacts.onResume();
        assertSame(contacts, BaseActivity.appContext);
        StartApp.waitFor(() -> contacts.contacts.size() == 2);
        contacts.mListView.performItemClick(null, 0, 0);
        CarUserActivity user = (CarUserActivity) StartApp.next(contacts);
        assertEquals("老张", user.mNickName.getText().toString());
        assertEquals("13200000023", user.mPhoneNumber.getText().toString());
    }

    @Test
    public void addingAContactNeedsANameAndAnElevenDigitPhone() throws Exception {
        StartLoginTest.member("13200000025", true, true);
        ContactsActivity contacts = contacts("13200000025", 0);
        tap(contacts, R.id.add_contacts);
        AddContactsActivity add = (AddContactsActivity) StartApp.next(contacts);
        EditText name = add.findViewById(R.id.name);
        EditText phone = add.findViewById(R.id.phone);
        long sent = StartApp.requests(server, "/appGpsConnect/pull");
        // The cases in order: name missing, phone missing, and a 10-digit phone number. Each one
        // is refused on the device, so the request count must not change.
        String[][] cases = {{"", "13200000026", "没有填写用户人姓名"}, {"小赵", "", "没有填写用户人电话"},
                {"小赵", "1320000002", "手机号输入有误"}};
        for (String[] refused : cases) {
            name.setText(refused[0]);
            phone.setText(refused[1]);
            tap(add, R.id.submit);
            assertEquals(refused[2], ShadowToast.getTextOfLatestToast());
        }
        Thread.sleep(200);
        assertEquals(sent, StartApp.requests(server, "/appGpsConnect/pull"));
        phone.setText("13200000026");
        tap(add, R.id.submit);
        // An 11-digit phone number passes the local checks. The refusal for it comes from the
        // server's answer, so the test waits for the toast, and the add screen stays open.
        StartApp.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void ownerSavesACarUsersPermissionsAndNicknameDeletesAndHandsOver() throws Exception {
        StartLoginTest.member("13200000027", true, true);
        carUser("13200000028", "8613200000027", "小王");
        Member li = carUser("13200000029", "8613200000027", "小李");
        Map<String, Map<String, String>> users = server.vehicles.get("8613200000027").users;
        ContactsActivity contacts = contacts("13200000027", 2);
        contacts.mListView.performItemClick(null, 0, 0);
        CarUserActivity wang = (CarUserActivity) StartApp.next(contacts);
        // The switches are filled from the user's permission entry after a load. SEAT is "0", so
        // the seat-lock switch starts unchecked while the others start checked.
        StartApp.waitFor(() -> wang.mStartOff.isChecked());
        assertFalse(wang.mSeatLockOff.isChecked());
        assertTrue(wang.mElectricOff.isChecked() && wang.mUnlockOff.isChecked() && wang.mLockaAdress.isChecked()
                && wang.mSeetrajectory.isChecked());
        Map<String, String> kept = users.get("13200000028");
        // MUTE is changed on the server after the screen has loaded. The save sends MUTE=1 again,
        // which shows that it writes every switch as shown and not only the switches that were
        // tapped.
        kept.put("MUTE", "0");
        tap(wang, R.id.start_off);
        tap(wang, R.id.seatlockoff);
        tap(wang, R.id.success);
        // The save is asynchronous, so the test waits for BOOT to be turned off. SEAT goes from 0
        // to 1 in the same save.
        StartApp.waitFor(() -> "0".equals(kept.get("BOOT")));
        assertEquals("{BOOT=0, LOCATION=1, MUTE=1, NICKNAME=小王, POWER=1, PROTECT=1, SEAT=1, TRAIL=1}",
                new TreeMap<>(kept).toString());
        tap(wang, R.id.Modified_nickname);
        // The nickname dialog's text field has the id design_menu_item_action_area.
        ShadowAlertDialog.getLatestAlertDialog().<TextView>findViewById(R.id.design_menu_item_action_area).setText("王五");
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        StartApp.waitFor(() -> "王五".equals(wang.mNickName.getText().toString()));
        assertEquals("王五", kept.get("NICKNAME"));
        // On this screen R.id.country_lvcountry deletes the user after a confirmation, removing
        // both the entry in the vehicle's users map and the member's role.
        tap(wang, R.id.country_lvcountry);
        press(alert("是否删除该用户"), DialogInterface.BUTTON_POSITIVE);
        StartApp.waitFor(wang::isFinishing);
        assertFalse(users.containsKey("13200000028"));
        assertTrue(server.members.get("13200000028").roles.isEmpty());

        contacts.onRestart();
        StartApp.waitFor(() -> contacts.contacts.size() == 1);
        contacts.mListView.performItemClick(null, 0, 0);
        CarUserActivity next = (CarUserActivity) StartApp.next(contacts);
        // Handing the car over swaps the roles: the remaining user becomes owner ("1") and the
        // former owner becomes a car user ("0").
        tap(next, R.id.setCar);
        press(alert("是否设为车主"), DialogInterface.BUTTON_POSITIVE);
        StartApp.waitFor(next::isFinishing);
        assertEquals("1", li.roles.get("8613200000027"));
        assertEquals("0", server.members.get("13200000027").roles.get("8613200000027"));
    }
}
