/*
 * Drives the app's car screens under Robolectric against an in-process PlatformServer. Each test
 * seeds server members and vehicles, logs in through StartLoginTest's helper, clicks views, popups
 * and dialogs, and asserts both the screen text and what the server stored. The shared server
 * starts once for the class. Before each test, newProcess clears the PreferenceStore singleton and
 * reruns the application's onCreate, and StartApp.close runs after each test. Static helpers build
 * fixtures and simulate input (owner, carUser, tracker, scan, typeInDialog, returnResult, back),
 * so each test reads as a user flow, with asynchronous replies awaited through StartApp.waitFor.
 */
package galralor.test.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.SideBar;
import platform.CarEndpoints;
import platform.Member;
import platform.PlatformServer;
import platform.Vehicle;
import start.StartApp;

/** The car list, binding a tracker, first car setup, car details, unbinding, car users and contacts. */
@RunWith(RobolectricTestRunner.class)
public class CarsTest {
    /**
     * Static and shared by every test in the class; tests keep apart by using a different account
     * and tracker number each.
     */
    static PlatformServer server;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = PlatformServer.start();
    }

    /** Each test is a new process: the application restores its session from this test's stored settings. */
    @Before
    public void newProcess() throws Exception {
        // Reflection reaches the static "instance" field; setAccessible lets the write go through
        // even if the field is not public.
        Field store = PreferenceStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        // For a static field the target object is null; the second null is the new value, dropping
        // the store object the previous test left behind.
        store.set(null, null);
        // Rerunning onCreate on the same Application object mimics a cold start that reads the
        // settings afresh.
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** The process ends: the screens this test started close, and their timers with them. */
    @After
    public void endProcess() {
        StartApp.close();
    }

    /** An account "name" (password "pw" + name) owning the tracker "86" + name, whose car is set up. */
    static Member owner(String name) {
        // Tracker numbers are "86" plus the account name, so owner("X") owns tracker "86X".
        Member member = server.addMember(name, "pw" + name);
        // Role "1" makes the member the owner, as test 152 asserts. With setUp true the app skips
        // first setup, as test 161 shows.
        server.bind(member, "86" + name, "1").setUp = true;
        return member;
    }

    static Activity logIn(Member member) throws Exception {
        // Returns the screen the login led to: the binding screen for a member without trackers
        // (136), or the setup screen for a bound car not yet set up (258).
        return StartLoginTest.logIn(member.loginName, member.password);
    }

    static void tap(Activity activity, int id) {
        // performClick runs the click listener synchronously.
        activity.findViewById(id).performClick();
        // Idling the main looper runs work the listener posted, such as screen starts and dialogs,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForToast(String text) throws Exception {
        // showedToast searches every toast shown so far, not just the latest, so a later toast
        // does not hide the awaited one.
        StartApp.waitFor(() -> ShadowToast.showedToast(text));
    }

    static AlertDialog alert(String message) throws Exception {
        // Dialogs appear only after a server reply, so this polls until the newest alert carries
        // exactly this message.
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        // The button argument is one of the DialogInterface.BUTTON_* constants.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void carListShowsTrackersWithRolesAndOpensDetailsAndBinding() throws Exception {
        Member me = owner("13606000001");
        // Keyed by tracker number; the name should appear on the first row.
        server.vehicles.get("8613606000001").deviceName = "小蓝";
        // A second tracker with role "0", shown as the car-user row.
        server.bind(me, "8613606000011", "0");
        Activity main = logIn(me);
        CarListActivity list = (CarListActivity) StartApp.start(new Intent(main, CarListActivity.class));
        // The list fills from the server asynchronously; two rows means both trackers arrived.
        StartApp.waitFor(() -> list.carList.size() == 2);
        // Lets the adapter draw its rows so StartApp.screen can read their text.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartApp.screen(list).containsAll(Arrays.asList("您是车主", "设备名称: 小蓝", "IMEI: 8613606000001",
                "您是用车人", "IMEI: 8613606000011")));
        // Position 1 is the second row. The asserted extras show it is the role "0" tracker bound
        // at 117.
        list.mListView.performItemClick(null, 1, 1);
        Activity details = StartApp.next(list);
        assertEquals("8613606000011", details.getIntent().getStringExtra("imei"));
        assertEquals("0", details.getIntent().getStringExtra("role"));
        tap(list, R.id.addCar);
        Activity binding = StartApp.next(list);
        assertTrue(binding instanceof HandBindingActivity);
        // The binding screen is told it was opened from the car list through the "carlist" extra.
        assertEquals("1", binding.getIntent().getStringExtra("carlist"));
    }

    /** A member without trackers, logged in: the binding screen. */
    static HandBindingActivity toBinding(String name) throws Exception {
        // The cast fails if login does not land on the binding screen, which is what happens for a
        // member with no tracker.
        return (HandBindingActivity) logIn(server.addMember(name, "pw" + name));
    }

    /** A tracker the server knows, bound to nobody. */
    static Vehicle tracker(String imei) {
        // Bound to no member; setUp keeps its default unless the caller sets it, and test 152
        // shows a tracker made here goes through first setup.
        Vehicle car = new Vehicle(imei);
        server.vehicles.put(imei, car);
        return car;
    }

    static Activity bind(HandBindingActivity binding, String imei) {
        binding.imeiEditText.setText(imei);
        // The id is spelled "bingding" in the resources.
        tap(binding, R.id.bingding);
        return binding;
    }

    @Test
    public void bindingATypedImeiBindsItAndOpensFirstSetup() throws Exception {
        HandBindingActivity binding = toBinding("13606000002");
        tracker("8613606000002");
        bind(binding, "8613606000002");
        assertTrue(StartApp.next(binding) instanceof CarSettingActivity);
        // The typed tracker is now bound to the member with the owner role "1".
        assertEquals("1", server.members.get("13606000002").roles.get("8613606000002"));
    }

    @Test
    public void bindingRefusesEmptyUnknownAndOwnedImeisAndSkipsSetupOfASetUpCar() throws Exception {
        Member owner = owner("13606000003");
        HandBindingActivity binding = toBinding("13606000013");
        // Counts requests to both check endpoints before the blank input, for comparison below.
        long sent = StartApp.requests(server, "/checkVe", "/checkProduct");
        bind(binding, " ");
        // Read without waiting: the blank check runs inside the click, before any network call.
        assertEquals("请输入设备号", ShadowToast.getTextOfLatestToast());
        // Gives a stray request time to reach the server before the counts are compared.
        Thread.sleep(200);
        assertEquals(sent, StartApp.requests(server, "/checkVe", "/checkProduct"));
        bind(binding, "8600000000000");
        waitForToast("设备号不存在");
        bind(binding, "8613606000003");
        // The tracker already has an owner. The negative button offers to call that owner instead
        // of binding.
        press(alert("您当前没有使用该车的权限,请联系车主,将您添为用车人,然后重试."), DialogInterface.BUTTON_NEGATIVE);
        Intent call = shadowOf(binding).getNextStartedActivity();
        // The dial intent targets the owner's login name.
        assertEquals("tel:" + owner.loginName, call.getDataString());
        assertFalse(server.members.get("13606000013").roles.containsKey("8613606000003"));
        // A free tracker that is already set up binds and skips the setup screen.
        tracker("8613606000013").setUp = true;
        bind(binding, "8613606000013");
        assertTrue(StartApp.next(binding) instanceof GpsMainActivity);
    }

    /** Shows the scanner's camera a 640 x 480 preview frame (NV21) holding the QR code of the text. */
    static void scan(MipcaActivityCapture capture, String text) throws Exception {
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        // Lets the capture screen open its camera and register its preview callback.
        capture.surfaceCreated(preview.getHolder());
        // The QR code is 400 by 400 pixels, with the writer's white margin included.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        // NV21 is 640*480 = 307200 luma bytes followed by 153600 interleaved chroma bytes, 460800
        // in all.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // 128 is neutral chroma, so the frame has no colour; the loop below then overwrites only
        // the luma plane.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // The code is centred: (640-400)/2 = 120 and (480-400)/2 = 40. So pixel (120,40)
                // reads module (0,0), and everything outside the square stays white.
                boolean dark = x >= 120 && x < 520 && y >= 40 && y < 440 && code.get(x - 120, y - 40);
                // Dark modules get luma 0 and light ones 255, for maximum contrast.
                frame[y * 640 + x] = (byte) (dark ? 0 : 255);
            }
        }
        // The shadow camera hands the frame to the callback the capture screen registered, as a
        // real preview would.
        shadowOf(capture.camera).invokePreviewCallback(frame);
    }

    /** Hands a finished screen's result back to the screen that opened it, as the system does. */
    static void returnResult(Activity caller, Activity finished) {
        // Robolectric finds the request code under which the caller started the finished screen's
        // intent, then calls the caller's onActivityResult with the result code and data.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    @Test
    public void scannedImeiIsBoundAndFillsTheBindingScreen() throws Exception {
        HandBindingActivity binding = toBinding("13606000004");
        tracker("8613606000004");
        tap(binding, R.id.scanning);
        MipcaActivityCapture capture = (MipcaActivityCapture) StartApp.next(binding);
        scan(capture, "8613606000004");
        // The capture screen finishes itself once the scanned number is accepted.
        StartApp.waitFor(capture::isFinishing);
        returnResult(binding, capture);
        assertEquals("8613606000004", binding.imeiEditText.getText().toString());
        // Role "1" is already stored before the bind button is tapped: the scan alone bound the
        // tracker.
        assertEquals("1", server.members.get("13606000004").roles.get("8613606000004"));
        tap(binding, R.id.bingding);
        assertTrue(StartApp.next(binding) instanceof CarSettingActivity);
    }

    @Test
    public void scannedImeiOfAnotherOwnersCarOffersToCallTheOwner() throws Exception {
        owner("13606000005");
        HandBindingActivity binding = toBinding("13606000015");
        tap(binding, R.id.scanning);
        MipcaActivityCapture capture = (MipcaActivityCapture) StartApp.next(binding);
        scan(capture, "8613606000005");
        press(alert("您当前没有使用该车的权限,请联系车主,将您添为用车人,然后重试."), DialogInterface.BUTTON_NEGATIVE);
        // The dial intent is started from the capture screen, which stays open after the call
        // offer.
        assertEquals("tel:13606000005", shadowOf(capture).getNextStartedActivity().getDataString());
        assertFalse(capture.isFinishing());
    }

    /** Types into the latest input dialog and confirms it. */
    static void typeInDialog(int field, String text) {
        // The input dialogs are custom dialogs, so the latest one comes from ShadowDialog rather
        // than ShadowAlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(field)).setText(text);
        dialog.findViewById(R.id.dialog_confirm).performClick();
    }

    /** Picks a row of the setup screen's option popup. */
    static void pick(CarSettingActivity setting, int row) {
        ((ListView) setting.popupView.findViewById(R.id.listview)).performItemClick(null, row, row);
    }

    /** "下一步" with a field still missing: nothing is sent and the field's message shows. */
    static void nextRefused(CarSettingActivity setting, String message) {
        // Checked without waiting, so each refusal happens before any request, and the order of
        // calls below fixes the order in which fields are demanded.
        tap(setting, R.id.title_right);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstCarSetupAsksForEachFieldInOrderThenSavesTheCar() throws Exception {
        // The static CarEndpoints maps feed the brand list the server returns.
        CarEndpoints.brands.put("b1", "雅迪");
        CarEndpoints.brands.put("b2", "爱玛");
        CarEndpoints.brands.put("b3", "小牛");
        CarEndpoints.brands.put("b4", "9号");
        // Only brand b1 has a model list, holding one model.
        CarEndpoints.models.put("b1", Collections.singletonMap("m1", "冠能"));
        Member me = server.addMember("13606000006", "pw13606000006");
        server.bind(me, "8613606000006", "1");
        // The member's car is bound but not set up, so login lands straight on the setup screen.
        CarSettingActivity setting = (CarSettingActivity) logIn(me);

        tap(setting, R.id.carbrand);
        SortListActivity brands = (SortListActivity) StartApp.next(setting);
        // The brand list arrives over the network; the adapter exists once it has.
        StartApp.waitFor(() -> brands.adapter != null);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = StartApp.screen(brands);
        // Names are grouped under letter sections, and the name starting with a digit sits under
        // "#" at the end.
        assertEquals(Arrays.asList("A", "爱玛", "X", "小牛", "Y", "雅迪", "#", "9号"),
                shown.subList(shown.indexOf("A"), shown.indexOf("9号") + 1));
        SideBar letters = brands.findViewById(R.id.sidrbar);
        // Aims at the vertical middle of slot 24 when the bar's height is split evenly into
        // letters.length slots.
        float y = letters.getHeight() * 24.5f / SideBar.letters.length;
        letters.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        // That slot jumps the list to row 2, the same row picked at 276. Section headers share
        // rows with names rather than taking rows of their own.
        assertEquals(2, brands.listView.getSelectedItemPosition());
        brands.filterEdit.setText("x");
        // The filter "x" leaves one row; clearing it at 273 restores the full list for the pick
        // below.
        assertEquals(1, brands.adapter.getCount());
        brands.filterEdit.setText("");
        tap(brands, R.id.title_right);
        // Confirming with nothing picked is refused with a toast and the screen stays open.
        assertEquals("请选择品牌", ShadowToast.getTextOfLatestToast());
        brands.listView.performItemClick(null, 2, 2);
        tap(brands, R.id.title_right);
        // Passes the picked brand back, filling the brand field on the setup screen.
        returnResult(setting, brands);
        assertEquals("雅迪", ((TextView) setting.findViewById(R.id.myBrandText)).getText().toString());

        nextRefused(setting, "请填写车架号");
        tap(setting, R.id.carframe);
        // Here the takephoto row of the frame popup opens a text dialog; the typed value is saved
        // as FRAMENUM.
        setting.popupView.findViewById(R.id.takephoto).performClick();
        typeInDialog(R.id.frameText, "20240601");
        nextRefused(setting, "请选择辆款式");
        tap(setting, R.id.carmodel);
        // The model popup waits for the model list to load from the server.
        StartApp.waitFor(() -> setting.popupWindow.isShowing());
        // Brand b1 has one model, yet the popup holds two rows.
        assertEquals(2, ((ListView) setting.popupView.findViewById(R.id.listview)).getCount());
        pick(setting, 1);
        // Row 1 opens the input dialog, and the typed name is what is saved as MODEL_NAME.
        typeInDialog(R.id.frameText, "冠能Q1");
        nextRefused(setting, "请选择电压");
        tap(setting, R.id.carVoltage);
        setting.popupView.findViewById(R.id.voltage48).performClick();
        nextRefused(setting, "请选择轮胎大小");
        tap(setting, R.id.carTyre);
        // The tyre popup uses a button with the id voltage60; the saved TIRE_SIZE is 12.
        setting.popupView.findViewById(R.id.voltage60).performClick();
        nextRefused(setting, "请选择车的颜色");
        tap(setting, R.id.carColor);
        // Row 3 of the colour popup is saved as COLOR 蓝色.
        pick(setting, 3);
        nextRefused(setting, "请填写详细地址");
        ((EditText) setting.findViewById(R.id.myAddressText)).setText("人民路1号");
        nextRefused(setting, "请填写销售商名称");
        ((EditText) setting.findViewById(R.id.mySellerText)).setText("城东车行");
        nextRefused(setting, "请填写经销商号码");
        ((EditText) setting.findViewById(R.id.myTelText)).setText("13606001234");
        nextRefused(setting, "请选择电池容量");
        tap(setting, R.id.carBattery);
        pick(setting, 4);
        nextRefused(setting, "请选择电机功率");
        tap(setting, R.id.carPower);
        pick(setting, 5);
        // No refusal is checked for speed: it is picked last. Row 2 is saved as MAX_SPEED 40, and
        // "complete" closes the popup.
        tap(setting, R.id.carSpeed);
        pick(setting, 2);
        setting.popupView.findViewById(R.id.complete).performClick();
        tap(setting, R.id.title_right);
        assertTrue(StartApp.next(setting) instanceof GpsMainActivity);
        Vehicle car = server.vehicles.get("8613606000006");
        assertTrue(car.setUp);
        // pickKeys keeps the listed order, so the string compares every field at once; a key the
        // server lacks would show as "=null".
        assertEquals("{BRAND_ID=b1, BRAND_NAME=雅迪, MODEL_NAME=冠能Q1, FRAMENUM=20240601, COLOR=蓝色, VOLTAGE=48, "
                + "TIRE_SIZE=12, CAPACITY=20, MOTOR_POWER=1000, MAX_SPEED=40, DEALER=城东车行, DEALER_PHONE=13606001234}",
                String.valueOf(pickKeys(car.info, "BRAND_ID", "BRAND_NAME", "MODEL_NAME", "FRAMENUM", "COLOR",
                        "VOLTAGE", "TIRE_SIZE", "CAPACITY", "MOTOR_POWER", "MAX_SPEED", "DEALER", "DEALER_PHONE")));
    }

    static Map<String, String> pickKeys(Map<String, String> map, String... keys) {
        // LinkedHashMap keeps insertion order, making the string form predictable.
        Map<String, String> picked = new LinkedHashMap<>();
        for (String key : keys) {
            // A key missing from map is still added, with the value null.
            picked.put(key, map.get(key));
        }
        return picked;
    }

    /** owner(name) whose car's details were saved at setup. */
    static Member ownerWithDetails(String name) {
        Member member = owner(name);
        // Even indexes hold keys and the next index holds each key's value; MAX_SPEED starts at 20
        // here.
        String[] details = {"BRAND_NAME", "雅迪", "MODEL_NAME", "冠能", "FRAMENUM", "111", "COLOR", "蓝色", "VOLTAGE", "48",
                "TIRE_SIZE", "12", "CAPACITY", "20", "MOTOR_POWER", "1000", "MAX_SPEED", "20", "LOCATION", "人民路1号",
                "DEALER", "城东车行", "DEALER_PHONE", "13606001234", "BUY_TIME", "2024-06-01"};
        for (int i = 0; i < details.length; i += 2) {
            // The tracker number follows owner's "86" plus name rule.
            server.vehicles.get("86" + name).info.put(details[i], details[i + 1]);
        }
        return member;
    }

    /** The car details screen of the tracker, opened as the car list opens it. */
    static CarSettingModifyActivity details(Activity from, String imei, String role) throws Exception {
        CarSettingModifyActivity details = (CarSettingModifyActivity) StartApp.start(
                new Intent(from, CarSettingModifyActivity.class).putExtra("imei", imei).putExtra("role", role));
        // Details load asynchronously; a non-empty brand text means the server's info arrived.
        StartApp.waitFor(() -> details.brandText.getText().length() > 0);
        return details;
    }

    /** The back key pressed and let go. */
    static void back(Activity activity) {
        // Both the press and the release are sent, so a handler listening for either one sees the
        // key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void carDetailsLoadAndOwnersChangesAreCheckedAndSavedOnBack() throws Exception {
        Member me = ownerWithDetails("13606000007");
        // Overrides the speed so the final check can tell that an untouched value was kept rather
        // than reset.
        server.vehicles.get("8613606000007").info.put("MAX_SPEED", "25");
        CarSettingModifyActivity details = details(logIn(me), "8613606000007", "1");
        // Values are shown with units appended, such as "48V", "12寸", "20AH" and "1000W".
        assertTrue(StartApp.screen(details).containsAll(Arrays.asList("雅迪", "冠能", "111", "48V", "12寸", "蓝色",
                "2024-06-01", "20AH", "1000W", "人民路1号", "城东车行", "13606001234")));
        tap(details, R.id.carColor);
        ((ListView) details.popupView.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        tap(details, R.id.carframe);
        // On the details screen, choosephoto opens the scanner; the scanned text becomes the frame
        // number.
        details.popupView.findViewById(R.id.choosephoto).performClick();
        MipcaActivityCapture capture = (MipcaActivityCapture) StartApp.next(details);
        scan(capture, "LFRAME9");
        // Asserted without waiting: for this text the capture screen finishes during the scan call
        // itself.
        assertTrue(capture.isFinishing());
        returnResult(details, capture);
        details.telEdit.setText("");
        back(details);
        // An empty dealer phone blocks leaving: a toast shows and the screen stays open.
        assertEquals("经销商号码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());
        details.telEdit.setText("13606005678");
        back(details);
        // With a valid phone, back saves the changes and the screen finishes once the save
        // completes.
        StartApp.waitFor(details::isFinishing);
        assertEquals("{COLOR=红色, FRAMENUM=LFRAME9, CAPACITY=20, MAX_SPEED=25, DEALER_PHONE=13606005678}", String.valueOf(
                pickKeys(server.vehicles.get("8613606000007").info, "COLOR", "FRAMENUM", "CAPACITY", "MAX_SPEED", "DEALER_PHONE")));
    }

    @Test
    public void ownersUnbindingIsConfirmedTwiceThenFreesTheTrackerAndLogsOut() throws Exception {
        Member me = ownerWithDetails("13606000008");
        Member user = server.addMember("13606000018", "pw");
        server.bind(user, "8613606000008", "0");
        CarSettingModifyActivity details = details(logIn(me), "8613606000008", "1");
        tap(details, R.id.unbund);
        // The positive button of the first warning leads to a second confirmation.
        press(alert("此操作将清除此车与所有用车人的绑定关系，请谨慎操作!建议你先在用车人列表界面将车子权限转让给其他用车人。"),
                DialogInterface.BUTTON_POSITIVE);
        press(alert("此车将与所有用车人绑定关系将被解除，请再次确认。"), DialogInterface.BUTTON_POSITIVE);
        // Unbinding the owner frees the tracker for every member and returns to the login screen.
        assertTrue(StartApp.next(details) instanceof LoginActivity);
        assertTrue(me.roles.isEmpty() && user.roles.isEmpty());
        // The stored member id is emptied, ending the session.
        assertEquals("", PreferenceStore.getInstance().getString("memberId", null));
    }

    @Test
    public void carUserSeesDetailsReadOnlyAndUnbindsOnlyItself() throws Exception {
        Member owner = ownerWithDetails("13606000009");
        Member me = server.addMember("13606000019", "pw13606000019");
        server.bind(me, "8613606000009", "0");
        CarSettingModifyActivity details = details(logIn(me), "8613606000009", "0");
        tap(details, R.id.carColor);
        // With role "0", tapping a field only shows a toast and opens no popup.
        assertEquals("您是用车人没有修改权限", ShadowToast.getTextOfLatestToast());
        tap(details, R.id.unbund);
        // A car user gets a single confirmation, and only its own binding is removed.
        press(alert("此操作将清除此车与您的绑定关系，请确认。"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(StartApp.next(details) instanceof LoginActivity);
        assertTrue(me.roles.isEmpty());
        assertEquals("1", owner.roles.get("8613606000009"));
        // Counted after the unbind, so a save on back would show up as an extra request.
        long sent = StartApp.requests(server, "/editVehicle");
        back(details);
        assertTrue(details.isFinishing());
        // Leaving a read-only details screen sends no edit request.
        assertEquals(sent, StartApp.requests(server, "/editVehicle"));
    }

    /** A member added as a car user of the tracker, with every permission but the seat lock. */
    static Member carUser(String name, String imei, String nickname) {
        Member user = server.addMember(name, "pw" + name);
        server.bind(user, imei, "0");
        Map<String, String> entry = new HashMap<>();
        // Each named permission is granted with "1".
        for (String power : new String[] {"BOOT", "POWER", "PROTECT", "MUTE", "LOCATION", "TRAIL"}) {
            entry.put(power, "1");
        }
        // The seat lock alone is withheld with "0".
        entry.put("SEAT", "0");
        entry.put("NICKNAME", nickname);
        // The vehicle's users map is keyed by the member's name.
        server.vehicles.get(imei).users.put(name, entry);
        return user;
    }

    @Test
    public void ownerChangesACarUsersPermissionsAndNicknameThenHandsTheCarOver() throws Exception {
        Member me = owner("13606000021");
        Member user = carUser("13606000022", "8613606000021", "小王");
        // The very map the server holds, so edits the server applies show up in it directly.
        Map<String, String> kept = server.vehicles.get("8613606000021").users.get("13606000022");
        CarUserActivity screen = (CarUserActivity) StartApp.start(new Intent(logIn(me), CarUserActivity.class)
                .putExtra("phone", "13606000022").putExtra("nickname", "小王"));
        // The switches load from the server; BOOT "1" shows start_off checked and SEAT "0" leaves
        // the seat-lock switch unchecked.
        StartApp.waitFor(() -> screen.mStartOff.isChecked());
        assertFalse(screen.mSeatLockOff.isChecked());
        tap(screen, R.id.start_off);
        tap(screen, R.id.success);
        // Only BOOT changes to "0"; SEAT and TRAIL keep their values.
        StartApp.waitFor(() -> "0".equals(kept.get("BOOT")));
        assertEquals("0", kept.get("SEAT"));
        assertEquals("1", kept.get("TRAIL"));
        tap(screen, R.id.Modified_nickname);
        typeInDialog(R.id.edit_text, "小李");
        StartApp.waitFor(() -> "小李".equals(kept.get("NICKNAME")));
        // The screen shows the new nickname only after the server accepts it.
        StartApp.waitFor(() -> screen.mNickName.getText().toString().equals("小李"));
        tap(screen, R.id.setCar);
        press(alert("是否设为车主"), DialogInterface.BUTTON_POSITIVE);
        StartApp.waitFor(screen::isFinishing);
        // Handing over swaps the roles: the car user becomes the owner and the owner becomes a car
        // user.
        assertEquals("1", user.roles.get("8613606000021"));
        assertEquals("0", me.roles.get("8613606000021"));
    }

    @Test
    public void contactsListTheCarUsersAddOneAndOpenOneToDeleteIt() throws Exception {
        Member me = owner("13606000023");
        Member zhang = carUser("13606000024", "8613606000023", "老张");
        Member zhao = server.addMember("13606000025", "pw");
        // A controller rather than a started screen, so the test can later drive the screen
        // through a lifecycle cycle.
        ActivityController<? extends Activity> controller = StartApp.build(new Intent(logIn(me), ContactsActivity.class));
        ContactsActivity contacts = (ContactsActivity) controller.get();
        StartApp.waitFor(() -> contacts.contacts.size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The list shows the owner's own number along with the car user's nickname and number.
        assertTrue(StartApp.screen(contacts).containsAll(Arrays.asList("13606000023", "老张", "13606000024")));
        tap(contacts, R.id.add_contacts);
        AddContactsActivity add = (AddContactsActivity) StartApp.next(contacts);
        ((EditText) add.findViewById(R.id.name)).setText("小赵");
        ((EditText) add.findViewById(R.id.phone)).setText("13606000025");
        tap(add, R.id.submit);
        StartApp.waitFor(add::isFinishing);
        // Submitting binds the added member as a car user with role "0".
        assertEquals("0", zhao.roles.get("8613606000023"));
        // Leaving and coming back makes the screen current again and reloads the list.
        controller.pause().stop().restart().start().resume();
        // BaseActivity.context points back at the contacts screen after the cycle.
        assertSame(contacts, BaseActivity.context);
        StartApp.waitFor(() -> contacts.contacts.size() == 2);
        // Row 0 is the car user added first at 462.
        contacts.mListView.performItemClick(null, 0, 0);
        CarUserActivity user = (CarUserActivity) StartApp.next(contacts);
        assertEquals("老张", user.mNickName.getText().toString());
        tap(user, R.id.title_right);
        press(alert("是否删除该用户"), DialogInterface.BUTTON_POSITIVE);
        StartApp.waitFor(user::isFinishing);
        assertTrue(zhang.roles.isEmpty());
        // Deleting removes the binding and the vehicle's user entry.
        assertFalse(server.vehicles.get("8613606000023").users.containsKey("13606000024"));
    }

    @Test
    public void addingAContactNeedsANameAndAnElevenDigitPhoneOfAMember() throws Exception {
        AddContactsActivity add = (AddContactsActivity) StartApp.start(
                new Intent(logIn(owner("13606000026")), AddContactsActivity.class));
        EditText name = add.findViewById(R.id.name);
        EditText phone = add.findViewById(R.id.phone);
        // Counted before the refused cases, which should send nothing.
        long sent = StartApp.requests(server, "/appGpsConnect/pull");
        String[][] cases = {{"", "13606000027", "没有填写用户人姓名"}, {"小赵", "", "没有填写用户人电话"},
                {"小赵", "1360600002", "手机号输入有误"}};
        for (String[] refused : cases) {
            name.setText(refused[0]);
            phone.setText(refused[1]);
            tap(add, R.id.submit);
            // Read without waiting, so every refusal happens before any request.
            assertEquals(refused[2], ShadowToast.getTextOfLatestToast());
        }
        // Gives a stray request time to arrive before the counts are compared.
        Thread.sleep(200);
        assertEquals(sent, StartApp.requests(server, "/appGpsConnect/pull"));
        phone.setText("13606000027");
        tap(add, R.id.submit);
        // An eleven-digit number of no member passes the local checks but is refused by the
        // server.
        waitForToast("该手机号未注册");
        assertFalse(add.isFinishing());
    }
}
