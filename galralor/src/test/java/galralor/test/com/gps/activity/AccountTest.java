/*
 * Covers the account flows under Robolectric against one platform server for the class: sign-up,
 * forgotten password, the settings screen's password, device name, bound phone and log-out rows,
 * and the mine tab's role display and menu rows. Tests log in through StartLoginTest, type into
 * fields with type, and get SMS codes by reading what the server stored in AccountEndpoints.codes
 * after a send click. Each test checks both the app side (toasts, the next screen, stored
 * preferences, MyApplication statics) and the server side (members and vehicles). newProcess
 * resets the preference singleton and reruns the application's onCreate before each test, and
 * endProcess closes the screens afterwards.
 */
package galralor.test.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.BroadcastActions;
import galralor.test.com.gps.utils.PreferenceStore;
import platform.AccountEndpoints;
import platform.Member;
import platform.PlatformServer;
import start.StartApp;

/** Sign up, forgotten password, settings (password, device name, phone, log out) and the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * One server for the whole class; every test uses its own 1370400000x phone number so accounts
     * never clash.
     */
    static PlatformServer server;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = PlatformServer.start();
    }

    @Before
    public void newProcess() throws Exception {
        // Same restart as in the other suites: drop the cached preference store, then rerun
        // onCreate so it reads the stored settings.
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

    /**
     * Sets the text directly with no key events; any view that is a TextView works, including
     * EditText.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Toasts that depend on a server reply arrive later, so these are waited for rather than
     * asserted at once.
     */
    static void toast(String text) throws Exception {
        StartApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the phone, asks for its code and types the code the server keeps (after the last click's debounce). */
    static void code(Activity activity, int send, String phone) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.edit_phone, phone);
        activity.findViewById(send).performClick();
        // The code exists only once the server has handled the send request, so the wait ends when
        // the server stores it under this phone.
        StartApp.waitFor(() -> AccountEndpoints.codes.containsKey(phone));
        type(activity, R.id.edit_code, AccountEndpoints.codes.get(phone));
    }

    /** An owner with a car set up, logged in from the start; the mine tab shown. */
    static GpsMainActivity mine(String phone) throws Exception {
        // Adds a member with password pw1234 and binds a set-up car whose IMEI is "86" plus the
        // phone, e.g. 8613704000004.
        server.bind(server.addMember(phone, "pw1234"), "86" + phone, "1").setUp = true;
        GpsMainActivity main = (GpsMainActivity) StartLoginTest.logIn(phone, "pw1234");
        // The setting button on the main screen switches to the mine tab; idling lets the switch
        // finish.
        main.findViewById(R.id.setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static SettingActivity settings(String phone) throws Exception {
        // Settings always open from the mine tab's settings row.
        GpsMainActivity main = mine(phone);
        main.findViewById(R.id.menu_setting).performClick();
        return (SettingActivity) StartApp.next(main);
    }

    @Test
    public void signUpWithCodeThenPasswordGoesToBinding() throws Exception {
        LoginActivity login = StartLoginTest.toLogin();
        login.findViewById(R.id.register).performClick();
        RegisterActivity register = (RegisterActivity) StartApp.next(login);
        // A ten-digit number is refused before any code is sent.
        type(register, R.id.edit_phone, "1370400001");
        register.findViewById(R.id.next_register).performClick();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        code(register, R.id.text_code, "13704000001");
        String code = AccountEndpoints.codes.get("13704000001");
        // An empty code is refused on the phone with no server round trip, so its toast is
        // asserted immediately.
        type(register, R.id.edit_code, "");
        register.findViewById(R.id.next_register).performClick();
        assertEquals("请填写正确的验证码", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code certain to differ from the real one: if the server issued 000000
        // it types 111111, otherwise 000000.
        type(register, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.next_register).performClick();
        // A well-formed but wrong code is refused by the server, hence the wait.
        toast("验证码错误");
        type(register, R.id.edit_code, code);
        register.findViewById(R.id.next_register).performClick();
        PasswordActivity password = (PasswordActivity) StartApp.next(register);
        type(password, R.id.user_number, "abc123");
        type(password, R.id.user_password, "abc123");
        password.findViewById(R.id.next_password).performClick();
        // A new member with no bound car is sent on to the binding screen.
        assertTrue(StartApp.next(password) instanceof HandBindingActivity);
        Member member = server.members.get("13704000001");
        assertEquals("abc123", member.password);
        // The app's session and member ids come from what the server stored for the new member.
        assertEquals(member.sessionId, MyApplication.sessionId);
        assertEquals(member.memberId, MyApplication.memberId);
    }

    @Test
    public void signUpWithRegisteredPhoneSendsBackToLogin() throws Exception {
        // The phone is registered beforehand, so sign-up should stop.
        server.addMember("13704000008", "pw1234");
        LoginActivity login = StartLoginTest.toLogin();
        login.findViewById(R.id.register).performClick();
        RegisterActivity register = (RegisterActivity) StartApp.next(login);
        code(register, R.id.text_code, "13704000008");
        register.findViewById(R.id.next_register).performClick();
        toast("该手机号已注册，请直接登录");
        assertTrue(register.isFinishing());
        // The existing member's password is untouched.
        assertEquals("pw1234", server.members.get("13704000008").password);
    }

    @Test
    public void passwordRulesAreCheckedInOrder() throws Exception {
        // Started on its own, without sign-up; every case below must be refused on the phone.
        PasswordActivity password = (PasswordActivity) StartApp.start(new Intent(RuntimeEnvironment.getApplication(), PasswordActivity.class));
        // Each row breaks one rule while passing the ones checked before it: empty password, empty
        // confirmation, a five-character password, a 17-character password, then a confirmation
        // that differs by one character.
        String[][] cases = {{"", "abc123", "请填写密码"}, {"abc123", "", "请确认密码"}, {"abc12", "abc12", "密码不符合规范"},
                {"abcdefghij1234567", "abc123", "账号得小于16个字符"}, {"abc124", "abc123", "密码不一致"}};
        long sent = StartApp.requests(server, "/saveUser");
        for (String[] c : cases) {
            type(password, R.id.user_number, c[0]);
            type(password, R.id.user_password, c[1]);
            password.findViewById(R.id.next_password).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // No save request was sent for any refused case.
        assertEquals(sent, StartApp.requests(server, "/saveUser"));
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        server.addMember("13704000002", "old123");
        LoginActivity login = StartLoginTest.toLogin();
        login.findViewById(R.id.forgetpassword).performClick();
        // The forgotten-password row reuses RegisterActivity for the phone and code step.
        RegisterActivity register = (RegisterActivity) StartApp.next(login);
        code(register, R.id.text_code, "13704000002");
        register.findViewById(R.id.next_register).performClick();
        NewPasswordActivity newPassword = (NewPasswordActivity) StartApp.next(register);
        type(newPassword, R.id.new_password, "new456");
        newPassword.findViewById(R.id.next_new_password).performClick();
        login = (LoginActivity) StartApp.next(newPassword);
        // Typing the old password and submitting, as the toast that follows shows, is refused.
        StartLoginTest.type(login, "13704000002", "old123");
        toast("用户名或密码错误");
        StartLoginTest.type(login, "13704000002", "new456");
        // The new password logs in; the member has no car, so the binding screen follows.
        assertTrue(StartApp.next(login) instanceof HandBindingActivity);
    }

    @Test
    public void passwordChangedFromSettingsLogsOut() throws Exception {
        SettingActivity settings = settings("13704000003");
        settings.findViewById(R.id.modify).performClick();
        ModifyPasswordActivity modify = (ModifyPasswordActivity) StartApp.next(settings);
        type(modify, R.id.old_password, "wrong1");
        type(modify, R.id.new_password, "new789");
        modify.findViewById(R.id.next_password).performClick();
        // A wrong old password is refused by the server.
        toast("原密码错误");
        type(modify, R.id.old_password, "pw1234");
        modify.findViewById(R.id.next_password).performClick();
        // A successful change goes to the login screen and the server ends the member's session.
        assertTrue(StartApp.next(modify) instanceof LoginActivity);
        Member member = server.members.get("13704000003");
        assertEquals("new789", member.password);
        assertNull(member.sessionId);
    }

    @Test
    public void deviceRenamedFromSettingsShowsThere() throws Exception {
        SettingActivity settings = settings("13704000004");
        TextView name = settings.findViewById(R.id.device_name);
        // The default device name shown before any rename.
        assertEquals("我的电动车", name.getText().toString());
        settings.findViewById(R.id.relative).performClick();
        // Peeking leaves the for-result intent queued for StartApp.next while keeping it to match
        // the result delivered below.
        Intent asked = shadowOf(settings).peekNextStartedActivityForResult().intent;
        ModifynameActivity modify = (ModifynameActivity) StartApp.next(settings);
        assertEquals("我的电动车", modify.mModify.getText().toString());
        type(modify, R.id.modify_name, "小红");
        modify.findViewById(R.id.save_name).performClick();
        // Saving waits for the server, and the rename screen closes only once it has answered.
        StartApp.waitFor(modify::isFinishing);
        // The rename screen's result is handed back to settings by hand, which updates the shown
        // name.
        shadowOf(settings).receiveResult(asked, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("小红", name.getText().toString());
        assertEquals("小红", server.vehicles.get("8613704000004").deviceName);
        settings.findViewById(R.id.title_left).performClick();
        // Settings are reopened after going back, showing the new name was kept and not only
        // displayed.
        TextView again = StartApp.start(new Intent(settings, SettingActivity.class)).findViewById(R.id.device_name);
        assertEquals("小红", again.getText().toString());
    }

    @Test
    public void securityRowOfSettingsOpensSecuritySettings() throws Exception {
        SettingActivity settings = settings("13704000011");
        settings.findViewById(R.id.Security_setting).performClick();
        assertTrue(StartApp.next(settings) instanceof SecuritySettingActivity);
    }

    @Test
    public void boundPhoneChangesAfterBothCodes() throws Exception {
        // Another member already holds 13704000007, so switching to it must fail.
        server.addMember("13704000007", "pw1234");
        SettingActivity settings = settings("13704000005");
        settings.findViewById(R.id.relative_phone).performClick();
        VerifyPhoneActivity verify = (VerifyPhoneActivity) StartApp.next(settings);
        type(verify, R.id.edit_phone, "13704000006");
        type(verify, R.id.edit_code, "123456");
        // A phone other than the logged-in one with a made-up code is refused on the phone at
        // once.
        verify.findViewById(R.id.next).performClick();
        assertEquals("手机号验证错误", ShadowToast.getTextOfLatestToast());
        // The first code verifies the current phone, 13704000005.
        code(verify, R.id.code, "13704000005");
        verify.findViewById(R.id.next).performClick();
        ChangePhoneActivity change = (ChangePhoneActivity) StartApp.next(verify);
        code(change, R.id.code, "13704000007");
        change.findViewById(R.id.next).performClick();
        // The registered number is refused and the stored phone stays the old one.
        toast("该手机号已注册");
        assertEquals("13704000005", PreferenceStore.getInstance().getString("phone", ""));
        code(change, R.id.code, "13704000006");
        change.findViewById(R.id.next).performClick();
        // The second code for a free number completes the change and returns to the login screen.
        assertTrue(StartApp.next(change) instanceof LoginActivity);
        assertEquals("13704000006", PreferenceStore.getInstance().getString("phone", ""));
        // The server keeps the same member under the new phone key, drops the old key and ends the
        // session.
        Member member = server.members.get("13704000006");
        assertEquals("13704000006", member.loginName);
        assertFalse(server.members.containsKey("13704000005"));
        assertNull(member.sessionId);
    }

    @Test
    public void mineTabShowsRoleAndNameAndOpensEachRow() throws Exception {
        GpsMainActivity main = mine("13704000009");
        TextView label = main.findViewById(R.id.user_label);
        // The owner-check result is broadcast by hand in the form the app receives it: role code,
        // optional pd permission map and the car list.
        String car = "{\"IMEI\":\"8613704000009\",\"DEVICE_NAME\":\"小蓝\"}";
        String pd = "{\"BOOT\":\"1\",\"SEAT\":\"0\",\"POWER\":\"1\",\"LOCATION\":\"1\",\"TRAIL\":\"1\",\"PROTECT\":\"1\",\"MUTE\":\"1\"}";
        main.sendBroadcast(new Intent(BroadcastActions.ACTION_OWNER_CHECK)
                .putExtra("result", "{\"result\":\"2\",\"pd\":" + pd + ",\"varList\":[" + car + "]}"));
        shadowOf(Looper.getMainLooper()).idle();
        // With result "2" the tab shows the user label, takes the car name from the list and hides
        // the car and security settings rows.
        assertEquals("您是该车用车人", label.getText().toString());
        assertEquals("小蓝", ((TextView) main.findViewById(R.id.device_name)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.car_set).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.security_set).getVisibility());
        assertFalse(MyApplication.seatEnabled);
        // Result "1" with no pd switches the label to owner and shows the car settings row again.
        main.sendBroadcast(new Intent(BroadcastActions.ACTION_OWNER_CHECK)
                .putExtra("result", "{\"result\":\"1\",\"varList\":[" + car + "]}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您是该车车主", label.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.car_set).getVisibility());
        // Each menu row paired with the screen its click must start.
        Object[][] rows = {{R.id.menu_setting, SettingActivity.class}, {R.id.menu_car_list, CarListActivity.class},
                {R.id.car_set, CarSettingModifyActivity.class}, {R.id.menu_contacts, ContactsActivity.class},
                {R.id.security_set, SecuritySettingActivity.class}, {R.id.menu_help, HelpActivity.class},
                {R.id.menu_inquiry, InquiryActivity.class}, {R.id.menu_recharge, RechargeActivity.class},
                {R.id.menu_insurance, MyInsuranceActivity.class}, {R.id.menu_feedback, ProblemfeedbackActivity.class},
                {R.id.menu_about, AboutActivity.class}};
        for (Object[] row : rows) {
            main.findViewById((Integer) row[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // intent from its own row.
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logOutFromSettingsEndsSession() throws Exception {
        SettingActivity settings = settings("13704000010");
        settings.findViewById(R.id.exit_login).performClick();
        // Logging out needs the confirmation dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StartApp.next(settings) instanceof LoginActivity);
        assertNull(server.members.get("13704000010").sessionId);
        for (String key : new String[] {"memberId", "sessionId", "imei"}) {
            // The default of null would come back for a missing key, so getting "" shows each key
            // was kept and set to empty, not removed.
            assertEquals("", PreferenceStore.getInstance().getString(key, null));
        }
    }
}
