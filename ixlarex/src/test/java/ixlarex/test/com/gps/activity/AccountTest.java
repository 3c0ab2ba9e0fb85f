package ixlarex.test.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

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
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.BleManager;
import ixlarex.test.com.gps.ble.BleState;
import ixlarex.test.com.gps.utils.PrefsHelper;
import platform.AccountEndpoints;
import platform.Member;
import platform.PlatformServer;
import platform.Vehicle;
import start.StartApp;

/** Issue 17: sign up, forgotten password, settings (password, device name, phone, log out) and the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static PlatformServer server;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = StartLoginTest.server = PlatformServer.start();
    }

    @Before
    public void newProcess() throws Exception {
        new StartLoginTest().newProcess();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view (after the last click's debounce has passed). */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    static void toast(String text) throws Exception {
        StartApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the phone, asks for its code and types the code that the server keeps. */
    static void code(Activity activity, int send, String phone) throws Exception {
        type(activity, R.id.edit_phone, phone);
        click(activity, send);
        StartApp.waitFor(() -> AccountEndpoints.codes.containsKey(phone));
        type(activity, R.id.edit_code, AccountEndpoints.codes.get(phone));
    }

    /** Login's sign-up (R.id.login) or forgotten-password (R.id.user_name) link. */
    static RegisterActivity register(int link) throws Exception {
        LoginActivity login = StartLoginTest.toLogin();
        login.findViewById(link).performClick();
        return (RegisterActivity) StartApp.next(login);
    }

    static void showsLoading(boolean shown) {
        assertEquals(shown, ShadowDialog.getLatestDialog().isShowing());
    }

    /** An owner of a set-up car named "小蓝", logged in from the start; the mine tab shown; its page. */
    static View mine(String phone, String role) throws Exception {
        Member member = server.addMember(phone, "pw" + phone);
        Vehicle car = server.bind(member, "86" + phone, role);
        car.setUp = true;
        car.deviceName = "小蓝";
        GpsMainActivity main = (GpsMainActivity) StartLoginTest.logIn(phone);
        // As the system does for a receiver that registers for it: the sticky connectivity broadcast, which starts the home tab.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        main.tabViews.get(3).performClick();
        for (android.support.v4.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof InformationFragment) {
                View view = page.getView();
                StartApp.waitFor(() -> "小蓝".equals(((TextView) view.findViewById(R.id.pic2x)).getText().toString()));
                return view;
            }
        }
        throw new AssertionError("no mine tab");
    }

    static SettingActivity settings(String phone) throws Exception {
        View mine = mine(phone, "1");
        mine.findViewById(R.id.setting).performClick();
        return (SettingActivity) StartApp.next((Activity) mine.getContext());
    }

    @Test
    public void signUpWithCodeThenPasswordGoesToBinding() throws Exception {
        RegisterActivity register = register(R.id.login);
        code(register, R.id.text_code, "17170000001");
        click(register, R.id.erweima_relative);
        PasswordActivity password = (PasswordActivity) StartApp.next(register);
        type(password, R.id.user_number, "abc123");
        type(password, R.id.user_password, "abc123");
        click(password, R.id.next_password);
        assertTrue(StartApp.next(password) instanceof HandBindingActivity);
        Member member = server.members.get("17170000001");
        assertEquals("abc123", member.password);
        assertEquals(member.sessionId, MyApplication.sessionId);
        assertEquals(member.sessionId, PrefsHelper.getInstance().getString("sessionId", ""));
        assertEquals(member.memberId, PrefsHelper.getInstance().getString("memberId", ""));
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        StartLoginTest.member("17170000002", false, false);
        RegisterActivity register = register(R.id.user_name);
        code(register, R.id.text_code, "17170000002");
        click(register, R.id.erweima_relative);
        NewPasswordActivity newPassword = (NewPasswordActivity) StartApp.next(register);
        type(newPassword, R.id.liner_gps, "new456");
        click(newPassword, R.id.signal_gsm);
        LoginActivity login = (LoginActivity) StartApp.next(newPassword);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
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
        assertNull(member.sessionId);
    }

    @Test
    public void deviceRenamedFromSettingsShowsThere() throws Exception {
        SettingActivity settings = settings("17170000004");
        TextView name = settings.findViewById(R.id.phone_Emergency_mode_relative);
        assertEquals("小蓝", name.getText().toString());
        click(settings, R.id.relative);
        Intent asked = shadowOf(settings).peekNextStartedActivityForResult().intent;
        ModifynameActivity modify = (ModifynameActivity) StartApp.next(settings);
        assertEquals("小蓝", modify.mModify.getText().toString());
        type(modify, R.id.modify_name, "小红");
        click(modify, R.id.save_name);
        StartApp.waitFor(modify::isFinishing);
        shadowOf(settings).receiveResult(asked, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("小红", name.getText().toString());
        assertEquals("小红", server.vehicles.get("8617170000004").deviceName);
        click(settings, R.id.title_left);
        TextView again = StartApp.start(new Intent(settings, SettingActivity.class)).findViewById(R.id.phone_Emergency_mode_relative);
        assertEquals("小红", again.getText().toString());
    }

    @Test
    public void boundPhoneChangesAfterBothCodes() throws Exception {
        SettingActivity settings = settings("17170000005");
        click(settings, R.id.phone_Emergency_mode_image);
        VerifyPhoneActivity verify = (VerifyPhoneActivity) StartApp.next(settings);
        code(verify, R.id.code, "17170000005");
        click(verify, R.id.next);
        ChangePhoneActivity change = (ChangePhoneActivity) StartApp.next(verify);
        code(change, R.id.code, "17170000006");
        click(change, R.id.next);
        assertTrue(StartApp.next(change) instanceof LoginActivity);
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
        Object[][] rows = {{R.id.setting, SettingActivity.class}, {R.id.user, CarListActivity.class},
                {R.id.gzsbText, ContactsActivity.class}, {R.id.car_set, SecuritySettingActivity.class},
                {R.id.security_set, HelpActivity.class}, {R.id.car_contact, RechargeActivity.class},
                {R.id.text_recharge, InquiryActivity.class}, {R.id.My_insurance, ProblemfeedbackActivity.class},
                {R.id.problem_insurance, AboutActivity.class}};
        shadowOf(main).clearNextStartedActivities();
        for (Object[] row : rows) {
            mine.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        mine.findViewById(R.id.inquriy).performClick();
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void logOutFromSettingsEndsSessionAndLink() throws Exception {
        PrefsHelper.getInstance().putString("address", "00:11:22:33:44:55");
        BleState.saveString(RuntimeEnvironment.getApplication(), "address", "00:11:22:33:44:55");
        SettingActivity settings = settings("17170000008");
        BleState.connected = true;
        click(settings, R.id.shake_ToggleButton_setting);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity login = (LoginActivity) StartApp.next(settings);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getIntent().getFlags());
        assertNull(server.members.get("17170000008").sessionId);
        for (String key : new String[] {"memberId", "sessionId", "imei", "address"}) {
            assertEquals("", PrefsHelper.getInstance().getString(key, null));
        }
        assertEquals("", BleState.getString(settings, "address"));
        assertFalse(BleState.connected);
        assertEquals(0, BleManager.getInstance(settings).getConnectionState(settings));
    }
}
