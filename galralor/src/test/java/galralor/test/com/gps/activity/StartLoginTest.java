/*
 * Drives app start, the privacy prompt, the login guide and login under Robolectric against a
 * PlatformServer, and checks which screen login leads to for members in different states. The
 * static helpers startApp, toLogin, type, logIn and member are also called from the other test
 * classes to reach a logged-in screen. newProcess rebuilds the stored settings and the application
 * before each test, and endProcess closes every screen the test opened. Once consent is given it
 * is remembered, so a later startApp in the same test skips the prompt.
 */
package galralor.test.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.MyViewPager;
import galralor.test.com.gps.utils.PreferenceStore;
import platform.Member;
import platform.PlatformServer;
import platform.Vehicle;
import start.StartApp;

/** The start, the privacy prompt, the login guide, login and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {
    /**
     * Shared by every test; each test uses its own member name so accounts don't clash.
     */
    static PlatformServer server;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = PlatformServer.start();
    }

    /** Each test is a new process: the application restores its session from this test's stored settings. */
    @Before
    public void newProcess() throws Exception {
        // Dropping the cached store makes the next access read stored preferences again, as a
        // fresh process would, before the application's onCreate reruns.
        Field store = PreferenceStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** The process ends: the screens this test started close, and their timers with them. */
    @After
    public void endProcess() {
        StartApp.close();
    }

    /** The launcher, past the 2 s splash. */
    static StartActivity startApp() throws Exception {
        StartActivity start = (StartActivity) StartApp.launch();
        // Advances the main looper's clock 2 s so the splash's delayed step runs; by then
        // StartActivity has either shown its privacy popup or moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return start;
    }

    /** First start: agree to the privacy terms, then on through the login guide. */
    static LoginActivity toLogin() throws Exception {
        StartActivity start = startApp();
        // Agreeing on the popup leads to the guide, and the guide's login button opens login.
        start.privacyPopup.getContentView().findViewById(R.id.agree).performClick();
        Activity guide = StartApp.next(start);
        guide.findViewById(R.id.login).performClick();
        return (LoginActivity) StartApp.next(guide);
    }

    /**
     * Sets both fields exactly as given, empty strings included, so tests can check the app's own
     * input checks.
     */
    static void type(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.user_name)).setText(name);
        ((EditText) login.findViewById(R.id.user_password)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    /** Logs in from the first start; returns the screen that login leads to. */
    static Activity logIn(String name, String password) throws Exception {
        LoginActivity login = toLogin();
        type(login, name, password);
        // The screen login opens depends on the member: main screen, binding or car setting.
        return StartApp.next(login);
    }

    /** An account "name" with password "pw" + name and, if asked, a tracker that it owns. */
    static Vehicle member(String name, boolean tracker, boolean carSetUp) {
        // The password is "pw" plus the name, which is what logIn callers pass.
        Member member = server.addMember(name, "pw" + name);
        if (!tracker) {
            // Without a tracker the member exists with nothing bound, and login then leads to
            // binding.
            return null;
        }
        // The IMEI is "86" plus the name, bound with role "1".
        Vehicle car = server.bind(member, "86" + name, "1");
        car.setUp = carSetUp;
        return car;
    }

    @Test
    public void firstStartAsksForPrivacyConsentOnce() throws Exception {
        StartActivity start = startApp();
        assertTrue(StartApp.screen(start).contains("GPS 车辆定位"));
        // Cancel finishes the start screen.
        start.privacyPopup.getContentView().findViewById(R.id.cancel).performClick();
        assertTrue(start.isFinishing());

        start = startApp();
        View decor = start.privacyPopup.getContentView().getRootView();
        // A back press, sent as a down and up pair to the popup's root view, closes both the popup
        // and the start screen.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(start.privacyPopup.isShowing());
        assertTrue(start.isFinishing());

        start = startApp();
        View prompt = start.privacyPopup.getContentView();
        TextView text = prompt.findViewById(R.id.connect);
        Spanned spanned = (Spanned) text.getText();
        // The first clickable span of the prompt text must cover exactly the policy title, and
        // clicking it opens a screen that shows that title.
        ClickableSpan link = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
        assertEquals("隐私政策", spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString());
        link.onClick(text);
        assertTrue(StartApp.screen(StartApp.next(start)).contains("隐私政策"));
        prompt.findViewById(R.id.agree).performClick();
        assertFalse(start.privacyPopup.isShowing());
        // Agreeing keeps the start screen open and moves on to the guide.
        assertFalse(start.isFinishing());
        Activity guide = StartApp.next(start);
        guide.findViewById(R.id.login).performClick();
        assertTrue(StartApp.next(guide) instanceof LoginActivity);

        start = startApp();
        // With consent stored, the fourth start shows no popup and skips the guide, going straight
        // to login.
        assertNull(start.privacyPopup);
        assertTrue(StartApp.next(start) instanceof LoginActivity);
    }

    @Test
    public void startWithLoggedInMemberOpensMainScreen() throws Exception {
        member("13800000002", true, true);
        assertTrue(logIn("13800000002", "pw13800000002") instanceof GpsMainActivity);
        // Clearing memberId and rerunning newProcess shows that the session comes back from stored
        // settings, not from the static field that login set.
        MyApplication.memberId = "";
        newProcess();
        assertTrue(StartApp.next(startApp()) instanceof GpsMainActivity);
    }

    @Test
    public void loginNeedsNameAndPasswordBeforeSending() throws Exception {
        LoginActivity login = toLogin();
        // Counts requests to the login path before typing, so it can be shown that the app's
        // checks stop any request.
        long sent = StartApp.requests(server, "/appGpsMember/login");
        type(login, "", "");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // A lone space counts as no password.
        type(login, "13800000003", " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The sleep gives any stray request time to arrive before counting again.
        Thread.sleep(200);
        assertEquals(sent, StartApp.requests(server, "/appGpsMember/login"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        member("13800000004", false, false);
        LoginActivity login = toLogin();
        type(login, "13800000004", "wrong");
        // The message text comes from the server's reply.
        StartApp.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void memberWithoutTrackerGoesToBinding() throws Exception {
        member("13800000005", false, false);
        assertTrue(logIn("13800000005", "pw13800000005") instanceof HandBindingActivity);
    }

    @Test
    public void carSetUpReachesMainScreenWhoseTabsSwitch() throws Exception {
        Vehicle car = member("13800000006", true, true);
        // Seeded above zero so that the wait can see the car's todayMileage become 0 on the server
        // once login has reached the main screen.
        car.todayMileage = 12.5;
        GpsMainActivity main = (GpsMainActivity) logIn("13800000006", "pw13800000006");
        StartApp.waitFor(() -> car.todayMileage == 0);
        MyViewPager pager = main.findViewById(R.id.content);
        // Each pair is a tab button and the pager page it selects: mine 1, setting 2, main 0; the
        // idle lets each switch finish.
        for (int[] tab : new int[][] {{R.id.mine, 1}, {R.id.setting, 2}, {R.id.main, 0}}) {
            main.findViewById(tab[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab[1], pager.getCurrentItem());
        }
    }

    @Test
    public void carNotSetUpGoesToCarSetting() throws Exception {
        member("13800000007", true, false);
        assertTrue(logIn("13800000007", "pw13800000007") instanceof CarSettingActivity);
    }
}
