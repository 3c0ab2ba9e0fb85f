/*
 * Exercises the launch path from the splash through the privacy prompt and login to whichever
 * screen login leads to, and also the main screen's tabs, its Bluetooth request and the base
 * screens' permission request. The static helpers build on each other: `startApp` launches and
 * idles past the splash, `toLogin` agrees to the prompt, `type` fills and submits the form, and
 * `logIn` chains them using the "pw" + name password that `member` gives each account on the stub
 * server. PlanPaymentTest calls `logIn` too, so the first start must keep leading to
 * LoginActivity. Tests that restart call newProcess, and stored preferences such as "Privacy"
 * decide whether the prompt appears.
 */
package ixlarex.test.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import galralor.test.com.gps.R;
import ixlarex.test.com.gps.utils.MyViewPager;
import ixlarex.test.com.gps.utils.PrefsHelper;
import platform.Member;
import platform.Vehicle;
import start.StartApp;

/** The start, the privacy prompt, login, the main screen and the base screens' permissions. */
public class StartLoginTest extends AppTest {

    /** The launcher, past the 4 s splash. */
    static StartActivity startApp() throws Exception {
        StartActivity start = (StartActivity) StartApp.launch();
        // The prompt or the next screen appears only after 4 s;
        // firstStartAsksForPrivacyConsentOnce shows that 3.9 s is not enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return start;
    }

    /** First start: agree to the privacy terms, on to login. */
    static LoginActivity toLogin() throws Exception {
        StartActivity start = startApp();
        // R.id.poiAddress is the agree button of the prompt; agreeing stores "Privacy" as "1", so
        // later starts skip it.
        start.popupWindow.getContentView().findViewById(R.id.poiAddress).performClick();
        return (LoginActivity) StartApp.next(start);
    }

    static void type(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.imageView)).setText(name);
        ((EditText) login.findViewById(R.id.user_password)).setText(password);
        // R.id.username_iamge submits the form; the names of the two fields are used as they
        // stand.
        login.findViewById(R.id.username_iamge).performClick();
    }

    /** Logs in from the first start; returns the screen that login leads to. */
    static Activity logIn(String name) throws Exception {
        LoginActivity login = toLogin();
        type(login, name, "pw" + name);
        return StartApp.next(login);
    }

    /** An account "name" with password "pw" + name and, if asked, a tracker that it owns. */
    static Vehicle member(String name, boolean tracker, boolean carSetUp) {
        // The account is always created, even when no tracker is wanted and null is returned.
        Member member = server.addMember(name, "pw" + name);
        if (!tracker) {
            return null;
        }
        // "86" + name gives a 13-digit IMEI here, unlike PlanPaymentTest's 15 digits; role "1"
        // makes the member its owner.
        Vehicle car = server.bind(member, "86" + name, "1");
        car.setUp = carSetUp;
        return car;
    }

    @Test
    public void firstStartAsksForPrivacyConsentOnce() throws Exception {
        StartActivity start = (StartActivity) StartApp.launch();
        // At 3.9 s nothing is shown yet; the next 100 ms crosses the 4 s mark and the prompt
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertTrue(start.popupWindow == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // While the prompt is up, the skip button is hidden.
        assertEquals(View.INVISIBLE, start.findViewById(R.id.filter_edit).getVisibility());
        // Declining through R.id.rl_title closes the app.
        start.popupWindow.getContentView().findViewById(R.id.rl_title).performClick();
        assertTrue(start.isFinishing());

        start = startApp();
        View decor = start.popupWindow.getContentView().getRootView();
        // Back needs both key events on the popup's root view; it dismisses the prompt and also
        // closes the app.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(start.popupWindow.isShowing());
        assertTrue(start.isFinishing());

        start = startApp();
        View prompt = start.popupWindow.getContentView();
        TextView text = prompt.findViewById(R.id.connect);
        Spanned spanned = (Spanned) text.getText();
        // The first clickable span must cover exactly the words "隐私政策" and open a screen that
        // shows them.
        ClickableSpan link = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
        assertEquals("隐私政策", spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString());
        link.onClick(text);
        assertTrue(StartApp.screen(StartApp.next(start)).contains("隐私政策"));
        prompt.findViewById(R.id.poiAddress).performClick();
        assertEquals("1", PrefsHelper.getInstance().getString("Privacy", ""));
        assertTrue(StartApp.next(start) instanceof LoginActivity);

        // Having agreed once, this start shows no prompt and goes on to login.
        start = startApp();
        assertTrue(start.popupWindow == null);
        assertTrue(StartApp.next(start) instanceof LoginActivity);

        // A launch closed at once must not start anything later: the loop drains earlier intents,
        // then 4 s pass without a new one.
        StartActivity left = (StartActivity) StartApp.launch();
        StartApp.close();
        while (shadowOf(left).getNextStartedActivity() != null) {
            // what the screens before it asked for
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(shadowOf(left).getNextStartedActivity() == null);
    }

    @Test
    public void startWithLoggedInMemberOpensMainScreen() throws Exception {
        member("13900000002", true, true);
        assertTrue(logIn("13900000002") instanceof GpsMainActivity);
        // After a new process, the stored login makes the start go straight to the main screen.
        newProcess();
        assertTrue(StartApp.next(startApp()) instanceof GpsMainActivity);
    }

    @Test
    public void carLogoFetchedByTheHomeTabShowsOnTheNextStartUntilSkipOrCountdown() throws Exception {
        HomeTabTest home = new HomeTabTest();
        // Uses the home-tab test to serve a logo for the car and to open the home tab, which
        // fetches it and stores it under "LOGO_URL_BITMAP" in the "GPS" preferences.
        HomeTabTest.serveLogo(home.car("1", "小蓝"));
        home.home();
        GpsMainActivity main = home.main;
        StartApp.waitFor(() -> !main.getSharedPreferences("GPS", Context.MODE_PRIVATE).getString("LOGO_URL_BITMAP", "").isEmpty());
        home.endProcess();

        newProcess();
        // Clearing the flag shows the prompt again even though the login is kept, and agreeing
        // still leads to the main screen.
        PrefsHelper.getInstance().putString("Privacy", "");
        StartActivity unagreed = startApp();
        unagreed.popupWindow.getContentView().findViewById(R.id.poiAddress).performClick();
        assertTrue(StartApp.next(unagreed) instanceof GpsMainActivity);
        // Two runs, the first waiting out the countdown and the second pressing skip; both must
        // end on the main screen.
        for (boolean skip : new boolean[] {false, true}) {
            newProcess();
            StartActivity start = startApp();
            ImageView logo = start.findViewById(R.id.exit_login);
            TextView skipButton = start.findViewById(R.id.filter_edit);
            assertEquals(View.VISIBLE, logo.getVisibility());
            // The stored logo is shown on the splash in place of the prompt; the width 40 matches
            // the bitmap served by HomeTabTest.serveLogo.
            assertEquals(40, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
            // The countdown starts at 4 and drops by one each second, so after 3 s it reads "跳过 1"
            // and the screen is still open.
            assertEquals("跳过 4", skipButton.getText().toString());
            assertTrue(start.popupWindow == null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals("跳过 1", skipButton.getText().toString());
            assertFalse(start.isFinishing());
            if (skip) {
                skipButton.performClick();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            assertTrue(start.isFinishing());
            assertTrue(StartApp.next(start) instanceof GpsMainActivity);
        }
    }

    @Test
    public void loginNeedsNameAndPasswordBeforeSending() throws Exception {
        LoginActivity login = toLogin();
        long sent = StartApp.requests(server, "/appGpsMember/login");
        type(login, "", "");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // A password of a single space counts as missing.
        type(login, "13900000003", " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Gives any request that was sent in the background time to reach the server before the
        // count is compared.
        Thread.sleep(200);
        assertEquals(sent, StartApp.requests(server, "/appGpsMember/login"));

        login.findViewById(R.id.login).performClick();
        // Both links open the same kind of screen; the "Register" extra, "1" or "2", tells them
        // apart.
        assertEquals("1", shadowOf(login).getNextStartedActivity().getStringExtra("Register"));
        login.findViewById(R.id.user_name).performClick();
        assertEquals("2", shadowOf(login).getNextStartedActivity().getStringExtra("Register"));
        // One back press only warns with a toast, asking for a second press to quit.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndClosesSpinner() throws Exception {
        member("13900000004", false, false);
        LoginActivity login = toLogin();
        type(login, "13900000004", "wrong");
        // The spinner is shown while the login request is out and must close once the server's
        // error arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        StartApp.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void memberWithoutTrackerGoesToBinding() throws Exception {
        member("13900000005", false, false);
        assertTrue(logIn("13900000005") instanceof HandBindingActivity);
    }

    @Test
    public void carNotSetUpGoesToCarSetting() throws Exception {
        member("13900000007", true, false);
        assertTrue(logIn("13900000007") instanceof CarSettingActivity);
    }

    @Test
    public void loginTagsOwnedTrackersResetsMileageAndMainScreenTabsSwitch() throws Exception {
        Vehicle car = member("13900000006", true, true);
        Member member = server.members.get("13900000006");
        // A second tracker with role "0", which the member does not own; it must not become a push
        // tag.
        server.bind(member, "8613900000016", "0");
        car.todayMileage = 12.5;
        GpsMainActivity main = (GpsMainActivity) logIn("13900000006");
        // Login resets the owned tracker's mileage for the day on the server.
        StartApp.waitFor(() -> car.todayMileage == 0);
        assertTrue(JPushInterface.tags.contains("8613900000006"));
        assertFalse(JPushInterface.tags.contains("8613900000016"));
        MyViewPager pager = main.findViewById(R.id.content);
        // Clicking each tab, ending back on tab 0, must move the pager and mark that tab as
        // selected.
        for (int tab : new int[] {1, 2, 3, 0}) {
            main.tabViews.get(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, pager.getCurrentItem());
            assertTrue(main.tabViews.get(tab).isSelected());
        }
        // Moving the pager directly must update the tab selection the same way.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.tabViews.get(2).isSelected());
        assertFalse(main.tabViews.get(0).isSelected());
    }

    @Test
    public void mainScreenAsksToSwitchBluetoothOn() throws Exception {
        member("13900000008", true, true);
        GpsMainActivity main = (GpsMainActivity) logIn("13900000008");
        Intent asked;
        // Skips earlier started intents until the request to switch Bluetooth on.
        do {
            asked = shadowOf(main).getNextStartedActivity();
        } while (!BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(asked.getAction()));

        // On a device without Bluetooth, opening the main screen shows "蓝牙不可用" instead.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        StartApp.start(new Intent(main, GpsMainActivity.class));
        assertEquals("蓝牙不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void baseScreensAskForPermissionsAndRefusalOffersSettings() throws Exception {
        LoginActivity login = toLogin();
        String[] asked = shadowOf(login).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)));
        // Six permissions are asked for in one request, three of them named above.
        assertEquals(6, asked.length);
        // Refusing only the first permission is enough to bring up the dialog; its negative button
        // closes the login screen.
        login.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_DENIED, 0, 0, 0, 0, 0});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
    }
}
