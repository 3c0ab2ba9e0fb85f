/*
 * Tests alarm and message handling across the app against a local platform server: pushed alarms
 * delivered through a stubbed push service, the popup with its sound, the news tab's paged alarm
 * days and push messages, the report page, and the security, notification and voice settings. Each
 * test logs in a new member bound to tracker "86" plus the login, puts alarms or pushes on the
 * server, then works the screens and checks both what they show and what the server now holds.
 * Before each test the settings store, the static alarm list and the media player shadow are
 * reset, and the screens are closed after it; helpers click, confirm dialogs, swipe-delete rows,
 * pull to refresh and load more pages.
 */
package galralor.test.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.PreferenceStore;
import device.HostGeocoder;
import platform.Member;
import platform.MessageEndpoints.Alarm;
import platform.MessageEndpoints.Push;
import platform.PlatformServer;
import platform.Vehicle;
import start.StartApp;

/** Pushed alarms and their popup, alarm lists, report to police, push messages, security and message settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class MessagesTest {
    /**
     * One server for all tests in the class; each test logs in with its own number so data never
     * overlaps.
     */
    static PlatformServer server;
    /**
     * Every media player the app creates during this test, collected by the shadow's create
     * listener; alarmSound searches it.
     */
    final List<MediaPlayer> sounds = new ArrayList<>();

    @BeforeClass
    public static void serverUp() throws Exception {
        server = PlatformServer.start();
    }

    /** Each test is a new process: stored settings and the app's static state start empty. */
    @Before
    public void newProcess() throws Exception {
        // Clearing the private singleton field makes the next PreferenceStore.getInstance() build
        // a fresh store, as in a new process.
        Field store = PreferenceStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        RuntimeEnvironment.getApplication().onCreate();
        // The alarm day list is static and would keep the previous test's rows.
        NewsListFragment.items.clear();
        // Each media source reports a 1000 ms length, so players can prepare and play under the
        // shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
    }

    /** The process ends: the screens this test started close, and their timers with them. */
    @After
    public void endProcess() {
        StartApp.close();
    }

    /** An account owning tracker "86" + name, logged in from the first start; returns the main screen. */
    static GpsMainActivity logIn(String name, Member[] member) throws Exception {
        // The array is an out parameter: it hands back the member while the method returns the
        // main screen.
        member[0] = server.addMember(name, "pw" + name);
        server.bind(member[0], "86" + name, "1").setUp = true;
        GpsMainActivity main = (GpsMainActivity) StartLoginTest.logIn(name, "pw" + name);
        // The push tag equal to the tracker id shows that the app registered for pushes, which
        // push() needs.
        StartApp.waitFor(() -> JPushInterface.tags.contains("86" + name));
        return main;
    }

    static Alarm alarm(Member member, String id, String type, String title, String time) {
        // The alarm belongs to the member's first bound tracker, with fixed coordinates, and is
        // added to the server's list for the member.
        Alarm alarm = new Alarm(id, member.roles.keySet().iterator().next(), type, title, time, "30.2741", "120.1551");
        member.alarms.add(alarm);
        return alarm;
    }

    /** The push service delivers the alarm to the tracker's tag, with the extras the app reads. */
    static void push(Alarm alarm, String text) throws Exception {
        // Carries the alarm's url, id and tracker id in the extras, which the app reads to build
        // the popup and the detail page.
        String extras = new JSONObject().put("url", alarm.url()).put("warningId", alarm.id).put("imei", alarm.imei).toString();
        // Delivery is addressed by the tracker id as tag; a false result means no registered
        // receiver took it, and the test fails here.
        assertTrue(JPushInterface.deliver(RuntimeEnvironment.getApplication(), alarm.imei, text, extras));
    }

    /** The last alarm sound played, or null. */
    MediaPlayer alarmSound() {
        // Scans all players and keeps the last whose source is the push warning sound; other
        // sounds are ignored.
        MediaPlayer last = null;
        for (MediaPlayer player : sounds) {
            last = shadowOf(player).getSourceResId() == R.raw.push_warning ? player : last;
        }
        return last;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted to the main thread before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirm(String message) {
        // The message is checked before the positive button is pressed, so a wrong dialog fails
        // instead of being confirmed.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T> T fragment(GpsMainActivity main, Class<T> type) {
        // Looks at the top-level fragments and one level of their child fragments, where the news
        // tab keeps its pages; fails naming the class if none matches.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            for (Object page : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        throw new AssertionError(type);
    }

    /** Clicks the swipe menu's "删除" of a list row (index in the data, below the list's header). */
    static void swipeDelete(ListView list, int index) {
        // Position 0 is the list header, so data index 0 is at adapter position 1; in the row,
        // child 1 is the swipe menu and its first child is the delete button.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(1 + index, null, list);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
    }

    /** Pulls the list down past the refresh distance and lets the refresh run. */
    static void pull(ListView list) {
        // All three events share one timestamp; they run at x = 50 from y = 10 to y = 400.
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 50, step[1], 0));
        }
        // Two seconds of main-looper time let the refresh animation and load finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Taps the list's "查看更多" footer and lets the loading run. */
    static void loadMore(ListView list) {
        // The last adapter position is the "查看更多" footer, so clicking it asks for the next page.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The news tab's alarm days, after opening the tab. */
    static NewsListFragment alarmDays(GpsMainActivity main) throws Exception {
        // Opening the tab with R.id.mine makes the alarm days fragment load.
        click(main, R.id.mine);
        return fragment(main, NewsListFragment.class);
    }

    @Test
    public void pushedAlarmOpensPopupWithSoundAndDetailsOpenItsMapPage() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("13900000001", member);
        Alarm alarm = alarm(member[0], "w1", "02", "震动报警", "2024-05-01 08:00:00");
        push(alarm, "您的爱车发生震动");
        // The popup is the next activity the main screen starts.
        WarningActivity popup = (WarningActivity) StartApp.next(main);
        assertTrue(StartApp.screen(popup).containsAll(List.of("震动报警", "您的爱车发生震动")));
        MediaPlayer sound = alarmSound();
        assertTrue(sound.isPlaying());

        // Details marks the alarm read on the server, closes the popup, stops its sound to END and
        // loads the alarm's url in the map page.
        click(popup, R.id.details);
        MapWarningActivity map = (MapWarningActivity) StartApp.next(popup);
        assertTrue(alarm.read);
        assertTrue(popup.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        assertEquals(alarm.url(), shadowOf((WebView) map.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void ignoreClosesPopupsOfItsKindAndDismissClosesAll() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("13900000002", member);
        push(alarm(member[0], "w2", "02", "震动报警", "2024-05-01 08:00:00"), "您的爱车发生震动");
        WarningActivity shake = (WarningActivity) StartApp.next(main);
        push(alarm(member[0], "w3", "10", "强开电门", "2024-05-01 08:01:00"), "您的爱车被强开电门");
        WarningActivity ignition = (WarningActivity) StartApp.next(main);

        // Ignore closes only popups of its own alarm type, so the ignition popup stays open.
        click(shake, R.id.ignore);
        assertTrue(shake.isFinishing());
        assertFalse(ignition.isFinishing());

        // The close icon asks first, then closes every alarm popup.
        click(ignition, R.id.dismiss_iamge);
        confirm("是否关闭所有报警消息页");
        assertTrue(ignition.isFinishing());
    }

    @Test
    public void alarmSettingsGateThePopupAndItsSound() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("13900000003", member);
        click(main, R.id.setting);
        click(main, R.id.menu_setting);
        SettingActivity settings = (SettingActivity) StartApp.next(main);
        // Shake and speeding alarms are switched off; reopening the settings checks the choice was
        // kept and the others stayed on.
        click(settings, R.id.shake_ToggleButton_setting);
        click(settings, R.id.Speeding);
        click(main, R.id.menu_setting);
        settings = (SettingActivity) StartApp.next(main);
        assertFalse(settings.mShakeToggleButtonSetting.isChecked() || settings.mSpeeding.isChecked());
        assertTrue(settings.mVoicePrompt.isChecked() && settings.mPowerfailure.isChecked());
        // Of the three pushes only the power-cut alarm is still enabled, so it is the only popup
        // and no alarm sound plays.
        push(alarm(member[0], "w4", "02", "震动报警", "2024-05-01 08:00:00"), "您的爱车发生震动");
        push(alarm(member[0], "w5", "04", "超速报警", "2024-05-01 08:01:00"), "您的爱车已超速");
        push(alarm(member[0], "w6", "01", "断电报警", "2024-05-01 08:02:00"), "您的爱车已断电");
        WarningActivity popup = (WarningActivity) StartApp.next(main);
        assertEquals("断电报警", ((TextView) popup.findViewById(R.id.message)).getText().toString());
        assertEquals(null, alarmSound());
        // Any other started intent must lack a component, so no second alarm screen was started.
        for (Intent more; (more = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertEquals(null, more.getComponent());
        }
    }

    @Test
    public void alarmDaysLoadInPagesRefreshAndAreMarkedRead() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("13900000004", member);
        // Ten days of alarms, one per day, more than one page of eight.
        for (int day = 1; day <= 10; day++) {
            alarm(member[0], "d" + day, "02", "震动报警", String.format("2024-05-%02d 08:00:00", day));
        }
        // Swiping the pager left shows the news tab, which loads the first page and marks the
        // member's alarms read.
        StartApp.swipeLeft(main.viewPager);
        assertTrue(main.tabViews.get(1).isSelected());
        NewsListFragment days = fragment(main, NewsListFragment.class);
        StartApp.waitFor(() -> NewsListFragment.items.size() == 8 && member[0].alarms.stream().allMatch(a -> a.read));
        // Days are listed newest first, so 2024-05-10 leads and, after the second page, 2024-05-01
        // is last.
        assertEquals("2024-05-10", NewsListFragment.items.get(0).getSessionId());

        loadMore(days.mListView);
        StartApp.waitFor(() -> NewsListFragment.items.size() == 10);
        assertEquals("2024-05-01", NewsListFragment.items.get(9).getSessionId());

        // a tap on the news tab reloads from the first page, once
        click(main, R.id.main);
        alarmDays(main);
        // Gives a doubled reload time to show up before the requests are counted.
        Thread.sleep(300);
        StartApp.waitFor(() -> NewsListFragment.items.size() == 8);
        // Three loads in all: the first page, the next page, and one reload when the tab is tapped
        // again.
        assertEquals(3, server.requests.stream().filter(r -> r.get("path").endsWith("/appWarning/getWarning")
                && member[0].memberId.equals(r.get("MEMBER_ID"))).count());

        alarm(member[0], "d11", "04", "超速报警", "2024-05-11 09:00:00");
        // A pull reloads from the first page, so the list is back to eight with the new day
        // 2024-05-11 on top.
        pull(days.mListView);
        StartApp.waitFor(() -> NewsListFragment.items.size() == 8 && "2024-05-11".equals(NewsListFragment.items.get(0).getSessionId()));
    }

    @Test
    public void alarmDayIsDeletedOpenedAndAllCleared() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("13900000005", member);
        alarm(member[0], "a1", "02", "震动报警", "2024-05-02 08:00:00");
        alarm(member[0], "a2", "01", "断电报警", "2024-05-02 09:00:00");
        alarm(member[0], "a3", "04", "超速报警", "2024-05-03 08:00:00");
        NewsListFragment days = alarmDays(main);
        // Three alarms over two days make two rows.
        StartApp.waitFor(() -> NewsListFragment.items.size() == 2);

        // The first row is the newest day, 2024-05-03, so deleting it removes only that day's one
        // alarm and leaves two.
        swipeDelete(days.mListView, 0);
        confirm("是否要删除这一天的报警消息");
        StartApp.waitFor(() -> NewsListFragment.items.size() == 1);
        assertEquals(2, member[0].alarms.size());

        // Position 1 is the first data row, now the remaining day, whose detail title reads
        // "5月2日".
        days.mListView.performItemClick(null, 1, 0);
        assertEquals("5月2日", ((TextView) StartApp.next(main).findViewById(R.id.title)).getText().toString());

        click(main, R.id.deleteAll);
        confirm("是否要清空所有数据");
        StartApp.waitFor(() -> NewsListFragment.items.isEmpty());
        assertTrue(member[0].alarms.isEmpty());
    }

    /** Opens the only alarm day; returns that day's alarm list once loaded. */
    static NewListDetailActivity dayAlarms(GpsMainActivity main, int count) throws Exception {
        NewsListFragment days = alarmDays(main);
        StartApp.waitFor(() -> NewsListFragment.items.size() == 1);
        // Position 1 is the first data row below the header.
        days.mListView.performItemClick(null, 1, 0);
        NewListDetailActivity day = (NewListDetailActivity) StartApp.next(main);
        StartApp.waitFor(() -> day.items.size() == count);
        return day;
    }

    @Test
    public void dayAlarmIsDeletedAndOpenedMarkedReadForReport() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("13900000006", member);
        alarm(member[0], "b1", "02", "震动报警", "2024-05-04 08:00:00");
        Alarm opened = alarm(member[0], "b2", "10", "强开电门", "2024-05-04 07:00:00");
        NewListDetailActivity day = dayAlarms(main, 2);
        // Within a day the later alarm comes first, each shown with its time and a text for its
        // type.
        assertTrue(StartApp.screen(day).containsAll(List.of("08:00:00", "您的爱车发生异常震动", "07:00:00", "您的爱车被强开电门")));

        // Deleting the first row removes b1 on the server, leaving only b2.
        swipeDelete(day.mlistView, 0);
        confirm("是否要删除这条报警消息");
        StartApp.waitFor(() -> day.items.size() == 1);
        assertEquals(List.of(opened), member[0].alarms);

        // Opening an alarm marks it read and starts the report page with the alarm's url in the
        // "URL" extra.
        day.mlistView.performItemClick(null, 1, 0);
        Activity report = StartApp.next(day);
        assertTrue(report instanceof CallPoliceH5Activity);
        assertTrue(opened.read);
        assertEquals(opened.url(), report.getIntent().getStringExtra("URL"));
    }

    @Test
    public void reportPagePostsTheAlarmsAddress() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("13900000007", member);
        Alarm alarm = alarm(member[0], "c1", "99", "紧急情况", "2024-05-05 08:00:00");
        NewListDetailActivity day = dayAlarms(main, 1);
        day.mlistView.performItemClick(null, 1, 0);
        CallPoliceH5Activity report = (CallPoliceH5Activity) StartApp.next(day);
        assertEquals(alarm.url(), shadowOf(report.mWebView).getLastLoadedUrl());
        // Once the page has loaded, the server has stored the HostGeocoder address as the alarm's
        // location.
        StartApp.waitFor(() -> HostGeocoder.ADDRESS.equals(alarm.location));
    }

    /** The news tab's push messages, once loaded. */
    static PushFargment pushMessages(GpsMainActivity main, int count) throws Exception {
        alarmDays(main);
        // R.id.rb1 switches the news tab to the push message page.
        click(main, R.id.rb1);
        PushFargment messages = fragment(main, PushFargment.class);
        StartApp.waitFor(() -> messages.pushItems.size() == count);
        return messages;
    }

    @Test
    public void pushMessagesPageOpenMarkReadDeleteAndClear() throws Exception {
        Member member = server.addMember("13900000008", "pw13900000008");
        server.bind(member, "8613900000008", "1").setUp = true;
        for (int i = 1; i <= 10; i++) {
            member.pushes.add(new Push("p" + i, "通知" + i, "内容" + i, String.format("2024-05-%02d 10:00:00", i)));
        }
        GpsMainActivity main = (GpsMainActivity) StartLoginTest.logIn("13900000008", "pw13900000008");
        PushFargment messages = pushMessages(main, 8);
        // The newest push comes first; the fragment's items keep the push title behind getVoltage.
        assertEquals("通知10", messages.pushItems.get(0).getVoltage());
        loadMore(messages.mListView);
        StartApp.waitFor(() -> messages.pushItems.size() == 10);

        messages.mListView.performItemClick(null, 1, 0);
        // The detail is started for a result, so the test starts it and later hands its result
        // back by hand.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        NewsDetailActivity detail = (NewsDetailActivity) StartApp.start(asked);
        WebView page = detail.findViewById(R.id.MyWebview);
        String url = shadowOf(page).getLastLoadedUrl();
        // Finishing the page load is what marks the push read and sets result code 1.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        StartApp.waitFor(() -> detail.resultCode == 1);
        assertTrue(member.pushes.get(9).read);
        click(detail, R.id.title_left);
        // Returning the result to the main screen updates the first list row's read flag to "1".
        shadowOf(main).receiveResult(asked, shadowOf(detail).getResultCode(), null);
        assertEquals("1", messages.pushItems.get(0).getSignal());

        // Deleting data index 1 removes one push on the server as well, leaving nine of ten.
        swipeDelete(messages.mListView, 1);
        StartApp.waitFor(() -> messages.pushItems.size() == 9);
        assertEquals(9, member.pushes.size());

        click(main, R.id.deleteAll);
        confirm("是否要清空所有数据");
        StartApp.waitFor(() -> messages.pushItems.isEmpty());
        assertTrue(member.pushes.isEmpty());
    }

    @Test
    public void pullToRefreshReloadsPushMessagesFromTheFirst() throws Exception {
        Member member = server.addMember("13900000009", "pw13900000009");
        server.bind(member, "8613900000009", "1").setUp = true;
        for (int i = 1; i <= 10; i++) {
            member.pushes.add(new Push("q" + i, "通知" + i, "内容" + i, String.format("2024-05-%02d 10:00:00", i)));
        }
        GpsMainActivity main = (GpsMainActivity) StartLoginTest.logIn("13900000009", "pw13900000009");
        PushFargment messages = pushMessages(main, 8);
        // The eleventh push is the newest, so a pull must put it first while still showing one
        // page of eight.
        member.pushes.add(new Push("q11", "通知11", "内容11", "2024-05-11 10:00:00"));
        pull(messages.mListView);
        StartApp.waitFor(() -> !messages.pushItems.isEmpty() && "通知11".equals(messages.pushItems.get(0).getVoltage()));
        assertEquals(8, messages.pushItems.size());
    }

    @Test
    public void securityGradesLoadAndChangeOnlyWhenServerAgrees() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("13900000010", member);
        Vehicle car = server.vehicles.get("8613900000010");
        // Warning grade "2" checks the standard box and phone grade "3" the phone emergency box.
        car.warningGrade = "2";
        car.phoneGrade = "3";
        SecuritySettingActivity security = (SecuritySettingActivity) StartApp.start(new Intent(main, SecuritySettingActivity.class));
        StartApp.waitFor(() -> security.mStandard_model_CheckBox.isChecked() && security.phone_Emergency_mode_CheckBox.isChecked());

        // A choice is written to the server; emergency is grade "3" and phone shutdown grade "4".
        click(security, R.id.Emergency_mode_relative);
        StartApp.waitFor(() -> security.mEmergency_mode_CheckBox.isChecked() && !security.mStandard_model_CheckBox.isChecked());
        assertEquals("3", car.warningGrade);
        click(security, R.id.phone_shutdown_mode_relative);
        StartApp.waitFor(() -> security.phone_shutdown_mode_CheckBox.isChecked());
        assertEquals("4", car.phoneGrade);

        // With a stale session the server refuses, the toast shows "登录已失效", and the checkboxes and
        // grade stay as they were.
        member[0].sessionId = "logged in elsewhere";
        click(security, R.id.common_mode_relative);
        StartApp.waitFor(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(security.mCommonModeCheckBox.isChecked());
        assertTrue(security.mEmergency_mode_CheckBox.isChecked());
        assertEquals("3", car.warningGrade);
    }

    @Test
    public void notificationSettingsPhoneAlarmAutoFortifyAndVoiceRow() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("13900000011", member);
        // The member's phone alarm on the server fills the phone switch; the owner flag allows
        // changes.
        member[0].phoneAlarm = true;
        MyApplication.isOwner = true;
        NewsSetActivity settings = (NewsSetActivity) StartApp.start(new Intent(main, NewsSetActivity.class));
        StartApp.waitFor(() -> settings.mPhonenotification.isChecked());

        click(settings, R.id.phone_notification);
        StartApp.waitFor(() -> "电话报警已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(member[0].phoneAlarm);
        click(settings, R.id.automatic_fortification);
        // Turning automatic fortify on sends instruction "0001" to the tracker.
        StartApp.waitFor(() -> server.vehicles.get("8613900000011").instructions.contains("0001"));

        // The voice prompt switch hides and shows the voice choice row.
        click(settings, R.id.voice_prompt);
        assertEquals(View.GONE, settings.mVoiceRelative.getVisibility());
        click(settings, R.id.voice_prompt);
        assertEquals(View.VISIBLE, settings.mVoiceRelative.getVisibility());
    }

    @Test
    public void nonOwnerGetsNoticeAndSwitchesGoBack() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("13900000012", member);
        MyApplication.isOwner = false;
        NewsSetActivity settings = (NewsSetActivity) StartApp.start(new Intent(main, NewsSetActivity.class));
        // For a non-owner the stored phone switch is set to false once the screen has loaded.
        StartApp.waitFor(() -> PreferenceStore.getInstance().getBoolean("phone_notification", true) == false);
        for (int id : new int[] {R.id.phone_notification, R.id.automatic_fortification}) {
            click(settings, id);
            // Each switch shows the owner-only notice and goes back off.
            confirm("您不是该车车主，不具备该权限");
        }
        assertFalse(settings.mPhonenotification.isChecked());
        assertFalse(settings.mAutomaticfortification.isChecked());
        Thread.sleep(200);
        // Requests name the member under "MEMBER_ID" or "memberId"; none of this member's may be a
        // notice edit or an instruction.
        assertTrue(server.requests.stream().noneMatch(r -> member[0].memberId.equals(r.getOrDefault("MEMBER_ID", r.get("memberId")))
                && (r.get("path").endsWith("appNoticeBase/edit") || r.get("path").endsWith("instructMain"))));
    }

    @Test
    public void voiceChoiceIsKept() throws Exception {
        GpsMainActivity main = logIn("13900000013", new Member[1]);
        NewsSetActivity settings = (NewsSetActivity) StartApp.start(new Intent(main, NewsSetActivity.class));
        // Female voice is the default.
        assertEquals("女声", settings.voice_text.getText().toString());
        click(settings, R.id.Voice_relative);
        VoiceSettingActivity voice = (VoiceSettingActivity) StartApp.next(settings);
        click(voice, R.id.Schoolboy_relative);
        // Choosing the male voice hides the female tick.
        assertEquals(View.GONE, voice.Girlstudentfortification.getVisibility());

        // New screens read the kept choice: the male tick shows and the settings say "男声".
        voice = (VoiceSettingActivity) StartApp.start(new Intent(main, VoiceSettingActivity.class));
        assertEquals(View.VISIBLE, voice.Schoolboyfortification.getVisibility());
        settings = (NewsSetActivity) StartApp.start(new Intent(main, NewsSetActivity.class));
        assertEquals("男声", settings.voice_text.getText().toString());
    }
}
