/*
 * Drives the app's account screens end to end under Robolectric against the platform server that
 * AppTest starts, then checks what the screens show and what the server and the stored preferences
 * hold afterwards. The static helpers build each starting point: register and verified walk from
 * the start screen through login to the sign-up or forgotten-password screen and past its SMS
 * code; mine logs a member in on a bound car and opens the mine tab; settings opens
 * SettingActivity from that tab. Text goes in through type and clicks through click. Outcomes are
 * read from the latest toast, dialog or next started activity. Codes are read from
 * AccountEndpoints.codes, which the server fills when the app asks for one. Refusal tests record a
 * request count before they start, sleep briefly and compare the count again, which shows that
 * nothing was sent.
 */
package ixlarex.test.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothProfile;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import galralor.test.com.gps.R;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.BleManager;
import ixlarex.test.com.gps.ble.BleState;
import ixlarex.test.com.gps.utils.PrefsHelper;
import platform.AccountEndpoints;
import platform.Member;
import platform.Vehicle;
import start.StartApp;

/** Sign up, forgotten password, settings (password, device name, phone, log out) and the mine tab. */
public class AccountTest extends AppTest {

    /**
     * The cast requires the id to name a TextView or a subclass such as EditText; any other view
     * throws ClassCastException.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view (after the last click's debounce has passed). */
    static void click(Activity activity, int id) {
        // Draining the main looper first runs the tasks that earlier clicks posted. Without it, a
        // debounced click that follows another click closely would be dropped, and the assertion
        // after it would read a stale toast.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** For each case: types its entries into the fields, clicks the button and expects the case's last text as the message. */
    static void refuses(Activity activity, int button, int[] fields, String[]... cases) {
        // Each case holds one entry per field and then the expected message. For example, with two
        // fields, {"", "abc123", "请填写密码"} types "" and "abc123" and then expects the third string.
        // A case one entry short throws ArrayIndexOutOfBoundsException.
        for (String[] c : cases) {
            for (int i = 0; i < fields.length; i++) {
                type(activity, fields[i], c[i]);
            }
            click(activity, button);
            // The toast is read straight after the click with no waiting, so only checks the
            // screen makes synchronously on the click fit here. A message that arrives after a
            // server reply needs toast instead.
            assertEquals(c[fields.length], ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Polls until the latest toast equals text, for messages that follow a server reply. An older
     * toast with the same text passes at once, which is why one test calls ShadowToast.reset
     * before its click.
     */
    static void toast(String text) throws Exception {
        StartApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the phone, asks for its code and types the code that the server keeps. */
    static void code(Activity activity, int send, String phone) throws Exception {
        type(activity, R.id.edit_phone, phone);
        click(activity, send);
        // The key only appears once the app's send request has reached the server. Reading the map
        // earlier would type null.
        StartApp.waitFor(() -> AccountEndpoints.codes.containsKey(phone));
        type(activity, R.id.edit_code, AccountEndpoints.codes.get(phone));
    }

    /** From the start, login's sign-up (R.id.login) or forgotten-password (R.id.user_name) link. */
    static RegisterActivity register(int link) throws Exception {
        // The popup's poiAddress view is clicked only when the start screen has a popup up. After
        // that, StartApp.next must find LoginActivity as the next screen, or the cast fails.
        StartActivity start = StartLoginTest.startApp();
        if (start.popupWindow != null) {
            start.popupWindow.getContentView().findViewById(R.id.poiAddress).performClick();
        }
        LoginActivity login = (LoginActivity) StartApp.next(start);
        login.findViewById(link).performClick();
        return (RegisterActivity) StartApp.next(login);
    }

    /** From the start, the link's screen: the phone and the code the server sent to it, then "next". */
    static RegisterActivity verified(int link, String phone) throws Exception {
        RegisterActivity register = register(link);
        code(register, R.id.text_code, phone);
        // This button submits phone and code; the server checks the code before the next screen is
        // started.
        click(register, R.id.erweima_relative);
        return register;
    }

    static void showsLoading(boolean shown) {
        // This reads the most recent dialog of any kind, so a dialog opened after the loading one
        // would be checked in its place.
        assertEquals(shown, ShadowDialog.getLatestDialog().isShowing());
    }

    /** A member in a role ("1" owner, "0" user) on a set-up car named "小蓝", logged in from the start; the mine tab shown; its page. */
    static View mine(String phone, String role) throws Exception {
        // The password is "pw" plus the phone, e.g. "pw17170000003", which the password test later
        // types as the correct old one. The IMEI is "86" plus the phone, e.g. "8617170000004", the
        // key the rename test looks up in server.vehicles.
        Member member = server.addMember(phone, "pw" + phone);
        Vehicle car = server.bind(member, "86" + phone, role);
        car.setUp = true;
        // The mine tab's wait below depends on this exact name.
        car.deviceName = "小蓝";
        GpsMainActivity main = (GpsMainActivity) StartLoginTest.logIn(phone);
        // As the system does for a receiver that registers for it: the sticky connectivity broadcast, which starts the home tab.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Index 3 selects the fourth tab.
        main.tabViews.get(3).performClick();
        for (android.support.v4.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof InformationFragment) {
                View view = page.getView();
                // Seeing the car's name on the page shows that the member's data has come back
                // from the server, so later assertions about the page see loaded values.
                StartApp.waitFor(() -> "小蓝".equals(((TextView) view.findViewById(R.id.pic2x)).getText().toString()));
                return view;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** The mine tab's settings row. */
    static SettingActivity settings(View mine) throws Exception {
        // Drains pending work for the same debounce reason as click.
        shadowOf(Looper.getMainLooper()).idle();
        mine.findViewById(R.id.setting).performClick();
        // The mine page's context is the main activity, so the settings screen is expected as the
        // next one started from it.
        return (SettingActivity) StartApp.next((Activity) mine.getContext());
    }

    /**
     * Shortcut for a freshly logged-in owner.
     */
    static SettingActivity settings(String phone) throws Exception {
        return settings(mine(phone, "1"));
    }

    @Test
    public void signUpWithCodeThenPasswordGoesToBinding() throws Exception {
        // Uses the sign-up link, so the phone has no member until the password is saved.
        RegisterActivity register = verified(R.id.login, "17170000001");
        PasswordActivity password = (PasswordActivity) StartApp.next(register);
        type(password, R.id.user_number, "abc123");
        type(password, R.id.user_password, "abc123");
        click(password, R.id.next_password);
        assertTrue(StartApp.next(password) instanceof HandBindingActivity);
        Member member = server.members.get("17170000001");
        assertEquals("abc123", member.password);
        // After sign-up, the session must match the server's in both places: the application field
        // and the stored preferences.
        assertEquals(member.sessionId, MyApplication.sessionId);
        assertEquals(member.sessionId, PrefsHelper.getInstance().getString("sessionId", ""));
        assertEquals(member.memberId, PrefsHelper.getInstance().getString("memberId", ""));
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        // The member's old password, "pw17170000002", must be refused at login once the reset has
        // gone through.
        StartLoginTest.member("17170000002", false, false);
        RegisterActivity register = verified(R.id.user_name, "17170000002");
        NewPasswordActivity newPassword = (NewPasswordActivity) StartApp.next(register);
        type(newPassword, R.id.liner_gps, "new456");
        click(newPassword, R.id.signal_gsm);
        LoginActivity login = (LoginActivity) StartApp.next(newPassword);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // These flags mean login opens as a new task with the earlier screens cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getIntent().getFlags());
        StartLoginTest.type(login, "17170000002", "pw17170000002");
        toast("用户名或密码错误");
        StartLoginTest.type(login, "17170000002", "new456");
        assertTrue(StartApp.next(login) instanceof HandBindingActivity);
    }

    @Test
    public void passwordChangedFromSettingsEndsSession() throws Exception {
        SettingActivity settings = settings("17170000003");
        click(settings, R.id.line1);
        ModifyPasswordActivity modify = (ModifyPasswordActivity) StartApp.next(settings);
        // A wrong old password comes back as a server error and the screen stays open, so the
        // correct one can then be tried on the same screen.
        type(modify, R.id.old_password, "wrong1");
        type(modify, R.id.new_password, "new789");
        click(modify, R.id.next_password);
        toast("原密码错误");
        type(modify, R.id.old_password, "pw17170000003");
        click(modify, R.id.next_password);
        assertTrue(StartApp.next(modify) instanceof LoginActivity);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        Member member = server.members.get("17170000003");
        assertEquals("new789", member.password);
        // Changing the password also ends the session on the server.
        assertNull(member.sessionId);
    }

    @Test
    public void deviceRenamedFromSettingsShowsThere() throws Exception {
        SettingActivity settings = settings("17170000004");
        TextView name = settings.findViewById(R.id.phone_Emergency_mode_relative);
        assertEquals("小蓝", name.getText().toString());
        click(settings, R.id.relative);
        // The started intent is peeked, not taken, so that StartApp.next can still find the
        // screen. The intent is kept for delivering the result below.
        Intent asked = shadowOf(settings).peekNextStartedActivityForResult().intent;
        ModifynameActivity modify = (ModifynameActivity) StartApp.next(settings);
        assertEquals("小蓝", modify.mModify.getText().toString());
        type(modify, R.id.modify_name, "小红");
        click(modify, R.id.save_name);
        StartApp.waitFor(modify::isFinishing);
        // Robolectric does not hand results back by itself. Passing the rename screen's result
        // code and intent to settings is what updates the name row.
        shadowOf(settings).receiveResult(asked, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("小红", name.getText().toString());
        assertEquals("小红", server.vehicles.get("8617170000004").deviceName);
        click(settings, R.id.title_left);
        // A new settings screen also shows the new name, so the name was stored and not just set
        // on the old view.
        TextView again = StartApp.start(new Intent(settings, SettingActivity.class)).findViewById(R.id.phone_Emergency_mode_relative);
        assertEquals("小红", again.getText().toString());
    }

    @Test
    public void settingsRowsOpenMessageSettingsAndRechargeRecords() throws Exception {
        SettingActivity settings = settings("17170000010");
        click(settings, R.id.relative_phone);
        // getNextStartedActivity removes the intent it returns, so the second check reads only
        // what the second click started.
        assertEquals(NewsSetActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings, R.id.desc);
        assertEquals(OrderListActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsSwitchesKeepWhatWasSwitchedOff() throws Exception {
        View mine = mine("17170000020", "1");
        SettingActivity settings = settings(mine);
        // Two switches are clicked. After leaving settings and reopening it from the same mine
        // page, two switches must read off and the other two on.
        click(settings, R.id.phone_shutdown_mode_relative);
        click(settings, R.id.phone_shutdown_mode_CheckBox);
        click(settings, R.id.title_left);
        settings = settings(mine);
        assertFalse(settings.mShakeToggleButtonSetting.isChecked() || settings.mSpeeding.isChecked());
        assertTrue(settings.mVoicePrompt.isChecked() && settings.mPowerfailure.isChecked());
    }

    @Test
    public void boundPhoneChangesAfterBothCodes() throws Exception {
        SettingActivity settings = settings("17170000005");
        // The current phone is verified with its own code first; only then does the screen for the
        // new phone open.
        click(settings, R.id.phone_Emergency_mode_image);
        VerifyPhoneActivity verify = (VerifyPhoneActivity) StartApp.next(settings);
        code(verify, R.id.code, "17170000005");
        click(verify, R.id.next);
        ChangePhoneActivity change = (ChangePhoneActivity) StartApp.next(verify);
        // 17170000009 already has a member, so the change is refused and the stored phone stays
        // the same.
        StartLoginTest.member("17170000009", false, false);
        code(change, R.id.code, "17170000009");
        click(change, R.id.next);
        toast("该手机号已注册");
        assertEquals("17170000005", PrefsHelper.getInstance().getString("phone", ""));
        // A free number goes through. The member is moved to the new phone key and its session is
        // ended.
        code(change, R.id.code, "17170000006");
        click(change, R.id.next);
        assertTrue(StartApp.next(change) instanceof LoginActivity);
        assertEquals("17170000006", PrefsHelper.getInstance().getString("phone", ""));
        Member member = server.members.get("17170000006");
        assertEquals("17170000006", member.loginName);
        assertFalse(server.members.containsKey("17170000005"));
        assertNull(member.sessionId);
    }

    @Test
    public void mineTabShowsOwnerAndCarAndOpensEachRow() throws Exception {
        View mine = mine("17170000007", "1");
        Activity main = (Activity) mine.getContext();
        assertEquals("您是该车车主", ((TextView) mine.findViewById(R.id.telphoneNum)).getText().toString());
        // Each row id is paired with the activity class its click must start. The ids do not
        // follow the screens' names, so this table is the reference.
        Object[][] rows = {{R.id.setting, SettingActivity.class}, {R.id.user, CarListActivity.class},
                {R.id.gzsbText, ContactsActivity.class}, {R.id.car_set, SecuritySettingActivity.class},
                {R.id.security_set, HelpActivity.class}, {R.id.car_contact, RechargeActivity.class},
                {R.id.text_recharge, InquiryActivity.class}, {R.id.My_insurance, ProblemfeedbackActivity.class},
                {R.id.problem_insurance, AboutActivity.class}};
        // Clearing the earlier starts, such as the one from settings, makes each
        // getNextStartedActivity read what that row's click started.
        shadowOf(main).clearNextStartedActivities();
        for (Object[] row : rows) {
            mine.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // This row only shows a toast and starts nothing.
        mine.findViewById(R.id.inquriy).performClick();
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void logOutFromSettingsEndsSessionAndLink() throws Exception {
        // The link address is stored in both places so the log-out can be seen clearing each one.
        PrefsHelper.getInstance().putString("address", "00:11:22:33:44:55");
        BleState.saveString(RuntimeEnvironment.getApplication(), "address", "00:11:22:33:44:55");
        SettingActivity settings = settings("17170000008");
        // Marking the link connected makes getConnectionState report something other than
        // disconnected before the log-out.
        BleState.connected = true;
        assertTrue(BleManager.getInstance(settings).getConnectionState(settings) != BluetoothProfile.STATE_DISCONNECTED);
        click(settings, R.id.shake_ToggleButton_setting);
        // The negative button cancels. The session still being set after the sleep shows that no
        // log-out request was sent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Thread.sleep(200);
        assertTrue(server.members.get("17170000008").sessionId != null);
        click(settings, R.id.shake_ToggleButton_setting);
        // The positive button confirms the log-out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity login = (LoginActivity) StartApp.next(settings);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getIntent().getFlags());
        assertNull(server.members.get("17170000008").sessionId);
        // Each key reads "" and not null, so the log-out writes the keys as empty rather than
        // removing them.
        for (String key : new String[] {"memberId", "sessionId", "imei", "address"}) {
            assertEquals("", PrefsHelper.getInstance().getString(key, null));
        }
        assertEquals("", BleState.getString(settings, "address"));
        assertFalse(BleState.connected);
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, BleManager.getInstance(settings).getConnectionState(settings));
    }

    @Test
    public void signUpChecksPhoneAndCodeBeforeSendingAndCodeButtonCountsDown() throws Exception {
        RegisterActivity register = register(R.id.login);
        // Counts the server's requests to these paths. Every refusal below must leave this count
        // unchanged.
        long sent = StartApp.requests(server, "/appSendSMS/", "/saveMember");
        // The phone has ten digits, one short, so it is refused before any code is sent.
        type(register, R.id.edit_phone, "1717000001");
        click(register, R.id.text_code);
        assertEquals("手机号输入有误", ShadowToast.getTextOfLatestToast());
        // Pressing next with the bad phone is refused for the phone before the code is looked at.
        click(register, R.id.erweima_relative);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_phone, "17170000011");
        click(register, R.id.erweima_relative);
        assertEquals("请填写正确的验证码", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertEquals(sent, StartApp.requests(server, "/appSendSMS/", "/saveMember"));
        click(register, R.id.text_code);
        TextView button = register.findViewById(R.id.text_code);
        // One second of looper time into the countdown, the button is disabled and shows seconds
        // left. After 61 seconds in all, it is enabled again with its first label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().endsWith("秒后重发"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }

    @Test
    public void wrongCodeShowsServerMessageAndClosesLoading() throws Exception {
        StartLoginTest.member("17170000012", false, false);
        // Sign-up and forgotten password share RegisterActivity, so the wrong-code path is checked
        // from both links.
        for (int link : new int[] {R.id.login, R.id.user_name}) {
            RegisterActivity register = register(link);
            code(register, R.id.text_code, "17170000012");
            String right = AccountEndpoints.codes.get("17170000012");
            // Picks a six-digit code that is sure to differ from the one the server keeps.
            type(register, R.id.edit_code, right.equals("000000") ? "111111" : "000000");
            // Resetting keeps the wait below from passing on the previous pass's identical toast.
            ShadowToast.reset();
            click(register, R.id.erweima_relative);
            // The loading dialog shows while the request is pending and must close once the error
            // arrives.
            showsLoading(true);
            toast("验证码错误");
            showsLoading(false);
        }
    }

    @Test
    public void signUpOfRegisteredPhoneLogsInOrSetsMissingPassword() throws Exception {
        // A member that already has a password is told to log in instead. The screen closes,
        // nobody is logged in and the password stays the same.
        StartLoginTest.member("17170000013", false, false);
        RegisterActivity register = verified(R.id.login, "17170000013");
        toast("该手机号已注册，请直接登录");
        assertTrue(register.isFinishing());
        assertEquals("", PrefsHelper.getInstance().getString("memberId", null));
        assertEquals("pw17170000013", server.members.get("17170000013").password);

        // A member without a password goes on to set one, and the register screen stays open under
        // it.
        server.addMember("17170000014", null);
        // Called by hand to start the second half as a fresh process, with preferences and the
        // debounce reset.
        newProcess();
        register = verified(R.id.login, "17170000014");
        assertTrue(StartApp.next(register) instanceof PasswordActivity);
        assertEquals("请设置密码", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void passwordRulesAreCheckedInOrder() throws Exception {
        // Opened directly, with no sign-up before it, because only the local checks are tested
        // here.
        PasswordActivity password = (PasswordActivity) StartApp.start(new Intent(RuntimeEnvironment.getApplication(), PasswordActivity.class));
        long sent = StartApp.requests(server, "/saveUser");
        // The cases get past each earlier rule so that each one reaches the next: empty password,
        // blank confirmation, five characters, a sixteen-character account, then a mismatch.
        refuses(password, R.id.next_password, new int[] {R.id.user_number, R.id.user_password}, new String[] {"", "abc123", "请填写密码"},
                new String[] {"abc123", " ", "请确认密码"}, new String[] {"abc12", "abc12", "密码不符合规范"},
                new String[] {"abcdefghij123456", "abc123", "账号得小于16个字符"}, new String[] {"abc124", "abc123", "密码不一致"});
        Thread.sleep(200);
        assertEquals(sent, StartApp.requests(server, "/saveUser"));
    }

    @Test
    public void forgottenPasswordRefusesUnregisteredPhoneAndEmptyOrInvalidPassword() throws Exception {
        RegisterActivity register = register(R.id.user_name);
        type(register, R.id.edit_phone, "17170000015");
        click(register, R.id.text_code);
        // Sending a code to an unregistered phone fails on the forgotten-password path.
        toast("验证码发送失败");
        NewPasswordActivity newPassword = (NewPasswordActivity) StartApp.start(new Intent(register, NewPasswordActivity.class));
        long sent = StartApp.requests(server, "/forgetPass");
        // A blank password and one with a space are each refused without a request.
        refuses(newPassword, R.id.signal_gsm, new int[] {R.id.liner_gps}, new String[] {" ", "请输入新密码"},
                new String[] {"abc 12", "密码不符合规范"});
        Thread.sleep(200);
        assertEquals(sent, StartApp.requests(server, "/forgetPass"));
    }

    @Test
    public void settingsScreensRefuseMissingOrInvalidEntriesBeforeSending() throws Exception {
        ModifyPasswordActivity modify = (ModifyPasswordActivity) StartApp.start(new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class));
        // The "name" extra gives the rename screen a current name to start from.
        ModifynameActivity rename = (ModifynameActivity) StartApp.start(new Intent(modify, ModifynameActivity.class).putExtra("name", "小蓝"));
        long sent = StartApp.requests(server, "/editPass", "/editSession", "/editDevice");
        refuses(modify, R.id.next_password, new int[] {R.id.old_password, R.id.new_password}, new String[] {"", "new789", "请输入旧密码"},
                new String[] {"pw1234", " ", "请输入新密码"}, new String[] {"pw1234", "new7", "密码不符合规范"});
        refuses(rename, R.id.save_name, new int[] {R.id.modify_name}, new String[] {" ", "请输入设备名称"});
        Thread.sleep(200);
        assertEquals(sent, StartApp.requests(server, "/editPass", "/editSession", "/editDevice"));
    }

    @Test
    public void currentPhoneMustBeTheStoredOneAndAWrongCodeFreesTheCodeButton() throws Exception {
        StartLoginTest.member("17170000016", false, false);
        // The stored phone is the one the first step must match.
        PrefsHelper.getInstance().putString("phone", "17170000016");
        VerifyPhoneActivity verify = (VerifyPhoneActivity) StartApp.start(new Intent(RuntimeEnvironment.getApplication(), VerifyPhoneActivity.class));
        // The delete button is hidden while the phone field is empty, shows once text is typed and
        // clears the field when clicked.
        assertEquals(View.GONE, verify.findViewById(R.id.delete).getVisibility());
        long sent = StartApp.requests(server, "/appSendSMS/");
        refuses(verify, R.id.next, new int[] {R.id.edit_phone, R.id.edit_code}, new String[] {"", "1", "请输入手机号"},
                new String[] {"1717000001", "1", "手机号输入有误"}, new String[] {"17170000016", " ", "请输入验证码"},
                new String[] {"17170000017", "1", "手机号验证错误"});
        assertEquals(View.VISIBLE, verify.findViewById(R.id.delete).getVisibility());
        click(verify, R.id.delete);
        assertEquals("", verify.mEditPhone.getText().toString());
        assertEquals(View.GONE, verify.findViewById(R.id.delete).getVisibility());
        Thread.sleep(200);
        assertEquals(sent, StartApp.requests(server, "/appSendSMS/"));

        code(verify, R.id.code, "17170000016");
        // The code button stays disabled after sending. A wrong code must enable it again with its
        // first label, and the screen stays open.
        assertFalse(verify.mCode.isEnabled());
        String right = AccountEndpoints.codes.get("17170000016");
        type(verify, R.id.edit_code, right.equals("000000") ? "111111" : "000000");
        click(verify, R.id.next);
        toast("验证码错误");
        assertTrue(verify.mCode.isEnabled());
        assertEquals("获取验证码", verify.mCode.getText().toString());
        assertFalse(verify.isFinishing());
    }

    @Test
    public void mineTabOfCarUserHidesOwnerRowsAndTakesItsPermissions() throws Exception {
        // Another member owns the car under the IMEI that mine will use for 17170000018.
        Member owner = server.addMember("17170000019", "pw1");
        server.bind(owner, "8617170000018", "1");
        // The user's permission map holds only SEAT "0". After the tab loads, seatEnabled is false
        // while bootEnabled is true.
        server.vehicles.get("8617170000018").users.put("17170000018", Map.of("SEAT", "0"));
        // Role "0" binds this phone to the same car as a user.
        View mine = mine("17170000018", "0");
        assertEquals("您是该车用车人", ((TextView) mine.findViewById(R.id.telphoneNum)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.gzsbText).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.car_set).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.user).getVisibility());
        assertFalse(MyApplication.seatEnabled);
        assertTrue(MyApplication.bootEnabled);
        assertFalse(MyApplication.isOwner);
        assertEquals("小蓝", PrefsHelper.getInstance().getString("DEVICE_NAME", ""));
    }
}
