/*
 * Robolectric tests of the app's alarm and message features, driven against the in-process
 * `server` and the push service the test classpath supplies. Each test logs a member in, seeds
 * alarms or push messages on that member, then works the screens with clicks, gestures and
 * main-looper idling before checking both what is shown and what the server now holds.
 * `newProcess` must run first: it empties the static day list that many waits count, and it routes
 * every created `MediaPlayer` into `sounds` for `alarmSound`. Row helpers turn a data index into a
 * list position by adding one, because position 0 comes before the data.
 */
package ixlarex.test.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import galralor.test.com.gps.R;
import ixlarex.test.com.gps.application.MyApplication;
import device.HostGeocoder;
import platform.Member;
import platform.MessageEndpoints.Alarm;
import platform.MessageEndpoints.Push;
import platform.Vehicle;
import start.StartApp;

/**
 * Pushed alarms and their popup, alarm days and a day's alarms, report to police, push messages, security
 * grades, notification and voice settings.
 */
@Config(shadows = HostGeocoder.class)
public class MessagesTest extends AppTest {
    /**
     * Every player created since this test instance began, in creation order; the create listener
     * installed in `newProcess` appends to it, and `alarmSound` scans it.
     */
    final List<MediaPlayer> sounds = new ArrayList<>();

    /** Each test is a new process: settings restored, the app's static list empty. */
    @Before
    @Override
    public void newProcess() throws Exception {
        super.newProcess();
        // The list is static, so it outlives the activities of an earlier test in the same JVM;
        // without clearing it, the size waits could pass on stale rows.
        NewsListFragment.newsList.clear();
        // Every media source reports a duration of 1000 ms and a preparation delay of 0, so any
        // sound the app loads can be prepared and played under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Registered here rather than per test so that players created during login are captured
        // as well.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
    }

    /**
     * An account owning (role "1") or using tracker "86" + name, logged in from the first start; returns the main
     * screen once the app has learnt the member's role (and, for an owner, set the tracker's tag).
     */
    static GpsMainActivity logIn(String name, String role, Member[] member) throws Exception {
        // The password is always "pw" followed by the account name; `pushesFor` builds accounts
        // the same way.
        member[0] = server.addMember(name, "pw" + name);
        // The tracker id is "86" plus the account name, for example "8622170000010", which is the
        // key the grade and notification tests use with `server.vehicles`.
        Vehicle car = server.bind(member[0], "86" + name, role);
        car.setUp = true;
        car.deviceName = "小电驴";
        boolean owner = role.equals("1");
        // Example: for role "0" the owner flag starts as true, so the wait ends only after the app
        // itself writes false.
        MyApplication.isOwner = !owner; // the wait below sees the app's own answer
        GpsMainActivity main = (GpsMainActivity) StartLoginTest.logIn(name);
        // The host's sticky connectivity broadcast reaches the home tab as it registers; the tab's role check follows
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // For an owner the wait also requires the tracker's tag, because `push` delivers to that
        // tag and asserts that delivery happened.
        StartApp.waitFor(() -> MyApplication.isOwner == owner && (!owner || JPushInterface.tags.contains("86" + name)));
        return main;
    }

    /**
     * Builds an alarm on the member's first bound tracker at fixed coordinates and stores it on
     * the member, where tests later read its `read` and `location` fields or remove it.
     */
    static Alarm alarm(Member member, String id, String type, String title, String time) {
        Alarm alarm = new Alarm(id, member.roles.keySet().iterator().next(), type, title, time, "30.2741", "120.1551");
        member.alarms.add(alarm);
        return alarm;
    }

    /** The push service delivers the alarm to its tracker's tag, with the extras the app reads. */
    static void push(Alarm alarm, String text) throws Exception {
        // The extras carry exactly the keys "url", "warningId" and "imei"; the alarm's URL is what
        // the popup's details and the report page are later checked to load.
        String extras = new JSONObject().put("url", alarm.url()).put("warningId", alarm.id).put("imei", alarm.imei).toString();
        assertTrue(JPushInterface.deliver(RuntimeEnvironment.getApplication(), alarm.imei, text, extras));
    }

    /** The last alarm sound made, or null. */
    MediaPlayer alarmSound() {
        // Only players whose source resource is `R.raw.push_warning` count, so other sounds never
        // show up here; the result is null when no alarm sound was made, which the settings test
        // relies on.
        MediaPlayer last = null;
        for (MediaPlayer player : sounds) {
            // A later match replaces an earlier one, so the newest alarm sound wins.
            last = shadowOf(player).getSourceResId() == R.raw.push_warning ? player : last;
        }
        return last;
    }

    static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted to the main thread, so the assertions that follow
        // see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void confirm(String message) {
        // Relies on the dialog that was asked for being the most recent one shown; the message is
        // checked before the positive button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T> T fragment(GpsMainActivity main, Class<T> type) {
        // Checks top-level fragments first and then one level of their child fragments, returning
        // the first match in manager order.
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
        // No match at either level fails the test, with the missing class as the message.
        throw new AssertionError(type);
    }

    /** Starts the screen of that type the app asked for (a result is handed back with the intent kept in asked). */
    static Activity next(Activity from, Class<?> type, Intent[] asked) throws Exception {
        // Started intents are consumed in order; intents with no component and those for other
        // screens are passed over and lost, and the matching one is left in `asked[0]` so a result
        // can later be delivered against it.
        do {
            asked[0] = shadowOf(from).getNextStartedActivity();
        } while (asked[0].getComponent() == null || !asked[0].getComponent().getClassName().equals(type.getName()));
        return StartApp.start(asked[0]);
    }

    static void gesture(View view, float[][] steps) {
        // All three events share one down time and event time; `steps` gives the x and y for down,
        // move and up in that order.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], steps[i][0], steps[i][1], 0));
        }
    }

    /** Swipes a row (index in the data) to the left and taps the "删除" its menu shows. */
    static void swipeDelete(ListView list, int index) {
        // Converts the data index to a child of the visible rows, for example index 0 with the
        // first visible position 0 gives child 1.
        ViewGroup row = (ViewGroup) list.getChildAt(1 + index - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        // Drags left from x 300 through 100 to 20 along the row's vertical middle.
        gesture(list, new float[][] {{300, y}, {100, y}, {20, y}});
        // Child 1 of the row is the swipe menu and child 0 the content, the same split that `row`
        // and `shows` use.
        View menu = row.getChildAt(1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals("删除", ((TextView) ((ViewGroup) menu).getChildAt(0)).getText().toString());
        click(((ViewGroup) menu).getChildAt(0));
    }

    /** Taps a row (index in the data). */
    static void tap(ListView list, int index) {
        // Position is the data index plus one, and the row id passed is always 0.
        list.performItemClick(list.getChildAt(1 + index - list.getFirstVisiblePosition()), 1 + index, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down past the refresh distance and lets the refresh run. */
    static void pull(ListView list) {
        // A 390-pixel downward drag from y 10 to y 400, followed by two seconds of main-looper
        // time so that delayed work from the refresh can run.
        gesture(list, new float[][] {{50, 10}, {50, 400}, {50, 400}});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Taps the list's "查看更多" footer and lets the loading run. */
    static void loadMore(ListView list) {
        // Builds a fresh view for the last adapter position rather than using the one on screen,
        // so the click only works if the adapter attaches the footer's handler whenever it makes
        // that view.
        ViewGroup footer = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("查看更多", ((TextView) footer.getChildAt(0)).getText().toString());
        footer.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The texts of a list row (index in the data), its swipe menu aside. */
    static List<String> row(ListView list, int index) {
        List<String> texts = new ArrayList<>();
        // A fresh view of position index + 1; only its child 0 is read, which keeps the swipe
        // menu's "删除" out of the texts.
        collect(((ViewGroup) list.getAdapter().getView(1 + index, null, list)).getChildAt(0), texts);
        return texts;
    }

    /** Whether a push message row's state icon shows that picture. */
    static boolean shows(ListView list, int index, int picture) {
        View row = ((ViewGroup) list.getAdapter().getView(1 + index, null, list)).getChildAt(0);
        // The icon is read from the background of `R.id.options1`, and the comparison is by pixels
        // through `Bitmap.sameAs`, not by drawable identity.
        Bitmap shown = ((BitmapDrawable) row.findViewById(R.id.options1).getBackground()).getBitmap();
        return shown.sameAs(BitmapFactory.decodeResource(list.getResources(), picture));
    }

    private static void collect(View view, List<String> texts) {
        // Only the TextView's own visibility is checked, so texts under a hidden parent group are
        // still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth-first, so texts come back in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Opens the news tab (the third); returns its alarm days page. */
    static NewsListFragment alarmDays(GpsMainActivity main) {
        click(main.tabViews.get(2));
        return fragment(main, NewsListFragment.class);
    }

    @Test
    public void pushedAlarmOpensPopupWithSoundAndDetailsOpenItsMapPage() throws Exception {
        Member[] member = new Member[1];
        // An owner account, so its tracker's tag is set and pushes reach the app.
        GpsMainActivity main = logIn("22170000001", "1", member);
        Alarm alarm = alarm(member[0], "w1", "02", "震动报警", "2024-05-01 08:00:00");
        push(alarm, "您的爱车发生震动");
        // The app opens the popup itself on receiving the push; `StartApp.next` starts the screen
        // it asked for.
        WarningActivity popup = (WarningActivity) StartApp.next(main);
        assertTrue(StartApp.screen(popup).containsAll(List.of("震动报警", "您的爱车发生震动")));
        MediaPlayer sound = alarmSound();
        assertTrue(sound.isPlaying());
        // A volume key pressed on the popup stops the alarm sound; the shadow reports END, meaning
        // the player was released, not merely paused.
        popup.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());

        // Opening the details marks the alarm read on the server, closes the popup and opens the
        // map page on the alarm's URL for its tracker.
        click(popup, R.id.Schoolboy_relative);
        MapWarningActivity map = (MapWarningActivity) StartApp.next(popup);
        assertTrue(alarm.read);
        assertTrue(popup.isFinishing());
        assertEquals(alarm.url(), shadowOf((WebView) map.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(alarm.imei, map.imei);
    }

    @Test
    public void popupIgnoreClosesItsKindDismissAsksThenClosesAllRefusedDetailsStayScreenOffStopsSound() throws Exception {
        Member[] member = new Member[1];
        // Three popups are stacked here, one for each alarm, to check which actions close only one
        // and which close them all.
        GpsMainActivity main = logIn("22170000002", "1", member);
        push(alarm(member[0], "w2", "02", "震动报警", "2024-05-01 08:00:00"), "您的爱车发生震动");
        WarningActivity shake = (WarningActivity) StartApp.next(main);
        Alarm forced = alarm(member[0], "w3", "10", "强开电门", "2024-05-01 08:01:00");
        push(forced, "您的爱车被强开电门");
        WarningActivity ignition = (WarningActivity) StartApp.next(main);
        push(alarm(member[0], "w4", "99", "紧急情况", "2024-05-01 08:02:00"), "您的爱车发生紧急情况");
        WarningActivity emergency = (WarningActivity) StartApp.next(main);
        MediaPlayer sound = alarmSound();
        // The screen-off broadcast goes through the application, not a popup, and it alone ends
        // the sound.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());

        // Ignoring closes only the popup it was pressed on; the other two kinds stay open.
        click(shake, R.id.Girl_student_fortification);
        assertTrue(shake.isFinishing());
        assertFalse(ignition.isFinishing() || emergency.isFinishing());

        // With the alarm gone from the server, asking for its details shows "报警不存在" and the popup
        // stays open.
        member[0].alarms.remove(forced);
        click(ignition, R.id.Schoolboy_relative);
        StartApp.waitFor(() -> "报警不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ignition.isFinishing());

        click(ignition, R.id.Schoolboy_fortification);
        // The first dismiss is refused with the negative button, so nothing closes.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ignition.isFinishing() || emergency.isFinishing());
        click(ignition, R.id.Schoolboy_fortification);
        // Confirming the second dismiss closes every popup still open, not only the one pressed.
        confirm("是否关闭所有报警消息页");
        assertTrue(ignition.isFinishing() && emergency.isFinishing());
    }

    @Test
    public void alarmSettingsGateThePopupAndItsSoundIgnitionAndEmergencyAlwaysOpen() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("22170000003", "1", member);
        SettingActivity settings = (SettingActivity) mineRow(main, R.id.setting);
        // These three toggles on the settings screen are clicked once each before any push
        // arrives.
        for (CompoundButton toggle : new CompoundButton[] {settings.mShakeToggleButtonSetting, settings.mPowerfailure, settings.mSpeeding}) {
            click(toggle);
        }
        push(alarm(member[0], "g1", "02", "震动报警", "2024-05-01 08:00:00"), "您的爱车发生震动");
        push(alarm(member[0], "g2", "04", "超速报警", "2024-05-01 08:01:00"), "您的爱车已超速");
        push(alarm(member[0], "g3", "01", "断电报警", "2024-05-01 08:02:00"), "您的爱车已断电");
        push(alarm(member[0], "g4", "10", "强开电门", "2024-05-01 08:03:00"), "您的爱车被强开电门");
        // Of the four alarms only the ignition one opens a popup, and no alarm sound is made at
        // all.
        WarningActivity popup = (WarningActivity) StartApp.next(main);
        assertEquals("强开电门", popup.mMessage.getText().toString());
        assertEquals(null, alarmSound());
        // Clicking the power-failure toggle again lets the next power-failure alarm open its
        // popup.
        click(((SettingActivity) mineRow(main, R.id.setting)).mPowerfailure);
        push(alarm(member[0], "g5", "01", "断电报警", "2024-05-01 08:04:00"), "您的爱车已断电");
        assertEquals("断电报警", ((WarningActivity) StartApp.next(main)).mMessage.getText().toString());
        // The emergency kind opens a popup whatever the settings are.
        push(alarm(member[0], "g6", "99", "紧急情况", "2024-05-01 08:05:00"), "您的爱车发生紧急情况");
        assertEquals("紧急情况", ((WarningActivity) StartApp.next(main)).mMessage.getText().toString());
        // Any remaining started intents must be implicit ones, so no further popup was asked for
        // by the gated alarms.
        for (Intent more; (more = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertEquals(null, more.getComponent());
        }
    }

    /** The alarm day pages the member's app asked the server for (first loads and more). */
    static long dayLoads(Member member) {
        // Counts only requests on the alarm-day path carrying this member's id, so loads for other
        // accounts are never included.
        return server.requests.stream().filter(r -> r.get("path").endsWith("/appWarning/getWarning")
                && member.memberId.equals(r.get("MEMBER_ID"))).count();
    }

    @Test
    public void alarmDaysLoadInPagesMarkedReadAndReloadFromTheFirst() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("22170000004", "1", member);
        // Ten alarms, one on each of ten days, which is two more than a page holds.
        for (int day = 1; day <= 10; day++) {
            alarm(member[0], "d" + day, "02", "震动报警", String.format("2024-05-%02d 08:00:00", day));
        }
        click(main.tabViews.get(1));
        // Swiping left from the second tab reaches the third, the news tab.
        StartApp.swipeLeft(main.viewPager);
        assertTrue(main.tabViews.get(2).isSelected());
        NewsListFragment days = fragment(main, NewsListFragment.class);
        // The first page shows 8 days, newest first, yet all ten alarms are already marked read,
        // including the two days not yet shown.
        StartApp.waitFor(() -> NewsListFragment.newsList.size() == 8 && member[0].alarms.stream().allMatch(a -> a.read));
        assertEquals(List.of("5月10日", "您的爱车发生异常震动", "2024-05-10", "1次报警"), row(days.mListView, 0));

        // Loading more adds the remaining 2 days, so row 9 is the earliest day.
        loadMore(days.mListView);
        StartApp.waitFor(() -> NewsListFragment.newsList.size() == 10);
        assertEquals("2024-05-01", NewsListFragment.newsList.get(9).getTripName());

        click(main.tabViews.get(0));
        alarmDays(main);
        Thread.sleep(300);
        // Leaving the tab and coming back reloads from the first page, which shrinks the list from
        // 10 back to 8.
        StartApp.waitFor(() -> NewsListFragment.newsList.size() == 8);
        // Three loads in total: the first page, the load-more request and the reload.
        assertEquals(3, dayLoads(member[0]));

        alarm(member[0], "d11", "04", "超速报警", "2024-05-11 09:00:00");
        // A newer day added on the server appears on top after a pull, and the list is again one
        // page of 8.
        pull(days.mListView);
        StartApp.waitFor(() -> NewsListFragment.newsList.size() == 8 && "2024-05-11".equals(NewsListFragment.newsList.get(0).getTripName()));
    }

    @Test
    public void alarmDayIsDeletedOpenedAndAllCleared() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("22170000005", "1", member);
        // Three alarms on two days, so the list shows two day rows with the later day first.
        alarm(member[0], "a1", "02", "震动报警", "2024-05-02 08:00:00");
        alarm(member[0], "a2", "01", "断电报警", "2024-05-02 09:00:00");
        alarm(member[0], "a3", "04", "超速报警", "2024-05-03 08:00:00");
        NewsListFragment days = alarmDays(main);
        StartApp.waitFor(() -> NewsListFragment.newsList.size() == 2);

        // Deleting row 0 removes the later day and its single alarm, leaving 2 alarms on the
        // server.
        swipeDelete(days.mListView, 0);
        confirm("是否要清空所有数据");
        StartApp.waitFor(() -> NewsListFragment.newsList.size() == 1);
        assertEquals(2, member[0].alarms.size());

        tap(days.mListView, 0);
        // The remaining day opens its detail screen, titled with that day.
        Activity day = next(main, NewListDetailActivity.class, new Intent[1]);
        assertEquals("5月2日", ((TextView) day.findViewById(R.id.title)).getText().toString());

        // Clearing all empties both the day list and the server's alarms.
        click(fragment(main, NewsActivity.class).mDeleteAll);
        confirm("是否要清空所有数据");
        StartApp.waitFor(() -> NewsListFragment.newsList.isEmpty());
        assertTrue(member[0].alarms.isEmpty());
    }

    /** Opens the only alarm day; returns that day's alarm list once loaded. */
    static NewListDetailActivity dayAlarms(GpsMainActivity main, int count, Intent[] asked) throws Exception {
        // Waits for exactly one day row, so callers must put all their alarms on one day.
        NewsListFragment days = alarmDays(main);
        StartApp.waitFor(() -> NewsListFragment.newsList.size() == 1);
        tap(days.mListView, 0);
        NewListDetailActivity day = (NewListDetailActivity) next(main, NewListDetailActivity.class, asked);
        // `count` is the expected size of the day's first page.
        StartApp.waitFor(() -> day.warningList.size() == count);
        return day;
    }

    @Test
    public void dayAlarmsPageDeleteOneOpenOneMarkedReadAndBackReloadsTheDays() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("22170000006", "1", member);
        // Nine alarms from 08:01 to 08:09 plus one at 07:00 make ten on one day; the first page
        // shows 8, newest first.
        for (int i = 1; i <= 9; i++) {
            alarm(member[0], "b" + i, "02", "震动报警", String.format("2024-05-04 08:%02d:00", i));
        }
        Alarm opened = alarm(member[0], "b0", "10", "强开电门", "2024-05-04 07:00:00");
        Intent[] asked = new Intent[1];
        NewListDetailActivity day = dayAlarms(main, 8, asked);
        // The day row counts all ten alarms, not only the page shown.
        assertEquals("10次报警", row(fragment(main, NewsListFragment.class).mListView, 0).get(3));
        assertTrue(row(day.mlistView, 0).containsAll(List.of("08:09:00", "您的爱车发生异常震动")));
        // Loading more brings in the last 2, so row 9 is the 07:00 ignition alarm; pulling then
        // cuts the list back to one page.
        loadMore(day.mlistView);
        StartApp.waitFor(() -> day.warningList.size() == 10);
        assertTrue(row(day.mlistView, 9).containsAll(List.of("07:00:00", "您的爱车被强开电门")));
        pull(day.mlistView);
        StartApp.waitFor(() -> day.warningList.size() == 8);

        // Row 0 is the 08:09 alarm, "b9"; 7 rows stay shown and 9 alarms stay on the server.
        swipeDelete(day.mlistView, 0);
        confirm("是否要清空所有数据");
        StartApp.waitFor(() -> day.warningList.size() == 7);
        assertEquals(9, member[0].alarms.size());
        assertTrue(member[0].alarms.stream().noneMatch(a -> a.id.equals("b9")));

        // Loading more after the delete adds the 2 remaining alarms, for 9 rows; row 8 is the
        // 07:00 alarm.
        loadMore(day.mlistView);
        StartApp.waitFor(() -> day.warningList.size() == 9);
        tap(day.mlistView, 8);
        // Tapping an alarm row opens the report page with the alarm's URL as the "URL" extra and
        // marks the alarm read.
        Activity report = StartApp.next(day);
        assertTrue(report instanceof CallPoliceH5Activity);
        assertTrue(opened.read);
        assertEquals(opened.url(), report.getIntent().getStringExtra("URL"));

        click(day, R.id.title_left);
        // Hands the day screen's result back to the main screen under the request kept by `next`,
        // after which the day list reloads and its one row counts 9 alarms.
        shadowOf(main).receiveResult(asked[0], shadowOf(day).getResultCode(), shadowOf(day).getResultIntent());
        StartApp.waitFor(() -> NewsListFragment.newsList.size() == 1 && NewsListFragment.newsList.get(0).getDistance() == 9);
    }

    @Test
    public void reportPagePostsTheAlarmsAddress() throws Exception {
        // Uses the shadow geocoder set on this class, so the address the report page posts is
        // always `HostGeocoder.ADDRESS`.
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("22170000007", "1", member);
        Alarm alarm = alarm(member[0], "c1", "99", "紧急情况", "2024-05-05 08:00:00");
        NewListDetailActivity day = dayAlarms(main, 1, new Intent[1]);
        tap(day.mlistView, 0);
        CallPoliceH5Activity report = (CallPoliceH5Activity) StartApp.next(day);
        assertEquals(alarm.url(), shadowOf(report.mWebView).getLastLoadedUrl());
        StartApp.waitFor(() -> HostGeocoder.ADDRESS.equals(alarm.location));
    }

    /** The news tab's push messages page, once loaded. */
    static PushFargment pushMessages(GpsMainActivity main, int count) throws Exception {
        // Opens the news tab, then selects its push messages page with the `rb1` button.
        alarmDays(main);
        click(fragment(main, NewsActivity.class).rb1);
        PushFargment messages = fragment(main, PushFargment.class);
        // The wait counts the page's own list, not the static day list.
        StartApp.waitFor(() -> messages.messages.size() == count);
        return messages;
    }

    static Member pushesFor(String name, String prefix) {
        // Logs in without the role wait of `logIn`, so these tests never touch alarms or
        // owner-only switches.
        Member member = server.addMember(name, "pw" + name);
        server.bind(member, "86" + name, "1").setUp = true;
        for (int i = 1; i <= 10; i++) {
            // Ten pushes with ids prefix + 1 to prefix + 10, one per day, so the first page of 8
            // starts with number 10.
            member.pushes.add(new Push(prefix + i, "通知" + i, "内容" + i, String.format("2024-05-%02d 10:00:00", i)));
        }
        return member;
    }

    @Test
    public void pushMessagesPageOpenMarkReadDeleteAndClear() throws Exception {
        Member member = pushesFor("22170000008", "p");
        GpsMainActivity main = (GpsMainActivity) StartLoginTest.logIn("22170000008");
        PushFargment messages = pushMessages(main, 8);
        // Row 0 is the newest message and shows the unread icon.
        assertEquals(List.of("通知10", "内容10", "2024-05-10 10:00:00"), row(messages.mListView, 0));
        assertTrue(shows(messages.mListView, 0, R.mipmap.unread));
        loadMore(messages.mListView);
        StartApp.waitFor(() -> messages.messages.size() == 10);

        tap(messages.mListView, 0);
        Intent[] asked = new Intent[1];
        // The tapped row opens a detail page whose URL ends with that message's id, here "p10".
        NewsDetailActivity detail = (NewsDetailActivity) next(main, NewsDetailActivity.class, asked);
        WebView page = detail.findViewById(R.id.customnavimap);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url.endsWith("PUSHLIST_ID=p10"));
        // Finishing the page load is what marks the message read and sets result code 1.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        StartApp.waitFor(() -> detail.resultCode == 1);
        assertTrue(member.pushes.get(9).read);
        click(detail, R.id.title_left);
        // Passing the detail's result back swaps row 0's icon to the `R.mipmap.refresh2x` picture.
        shadowOf(main).receiveResult(asked[0], shadowOf(detail).getResultCode(), null);
        assertTrue(shows(messages.mListView, 0, R.mipmap.refresh2x));

        // Row 1 is "p9", which the swipe deletes both on screen and on the server, leaving 9 in
        // each.
        swipeDelete(messages.mListView, 1);
        StartApp.waitFor(() -> messages.messages.size() == 9);
        assertEquals(9, member.pushes.size());
        assertTrue(member.pushes.stream().noneMatch(p -> p.id.equals("p9")));

        // Clearing all empties both the page's list and the member's pushes.
        click(fragment(main, NewsActivity.class).mDeleteAll);
        confirm("是否要清空所有数据");
        StartApp.waitFor(() -> messages.messages.isEmpty());
        assertTrue(member.pushes.isEmpty());
    }

    @Test
    public void pullReloadsPushMessagesFromTheFirst() throws Exception {
        Member member = pushesFor("22170000009", "q");
        GpsMainActivity main = (GpsMainActivity) StartLoginTest.logIn("22170000009");
        PushFargment messages = pushMessages(main, 8);
        // Added after the first page loaded, so only a reload can show it.
        member.pushes.add(new Push("q11", "通知11", "内容11", "2024-05-11 10:00:00"));
        pull(messages.mListView);
        // After the pull the newest message, number 11, is first.
        StartApp.waitFor(() -> !messages.messages.isEmpty() && "通知11".equals(messages.messages.get(0).getIntakeTemp()));
        // The pause and idle let any late work finish, so the final size proves the reload
        // replaced the list with one page of 8 rather than adding to it.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, messages.messages.size());
    }

    /** The mine tab (the fourth) and one of its rows. */
    static Activity mineRow(GpsMainActivity main, int row) throws Exception {
        // Opens the fourth tab, clicks one of its rows by id, and starts whatever screen that row
        // asks for.
        click(main.tabViews.get(3));
        click(fragment(main, InformationFragment.class).getView().findViewById(row));
        return StartApp.next(main);
    }

    @Test
    public void securityGradesLoadAndEachChangeKeepsTheOtherWhenServerAgrees() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("22170000010", "1", member);
        Vehicle car = server.vehicles.get("8622170000010");
        // Starting grades of "2" and "3" should check the alarm grade 2 box and the phone grade 3
        // box when the screen loads.
        car.warningGrade = "2";
        car.phoneGrade = "3";
        SecuritySettingActivity security = (SecuritySettingActivity) mineRow(main, R.id.car_set);
        StartApp.waitFor(() -> security.mStandard_model_CheckBox.isChecked() && security.phone_Emergency_mode_CheckBox.isChecked());

        // The arrays pair up by position: clicking row `alarmRows[g - 1]` must check `alarmBoxes[g
        // - 1]` and set the alarm grade to g, whatever the ids are called.
        int[] alarmRows = {R.id.navi_route_distance, R.id.navi_route_cost, R.id.common_mode_relative, R.id.Standard_model_relative};
        CheckBox[] alarmBoxes = {security.mCommonModeCheckBox, security.mStandard_model_CheckBox,
            security.mEmergency_mode_CheckBox, security.mshutdown_mode_CheckBox};
        int[] phoneRows = {R.id.Emergency_mode_relative, R.id.shutdown_mode_relative, R.id.phone_common_mode_relative,
            R.id.phone_Standard_model_relative};
        CheckBox[] phoneBoxes = {security.phone_common_mode_CheckBox, security.phone_Standard_model_CheckBox,
            security.phone_Emergency_mode_CheckBox, security.phone_shutdown_mode_CheckBox};
        for (int grade = 1; grade <= 4; grade++) {
            CheckBox box = alarmBoxes[grade - 1];
            click(security, alarmRows[grade - 1]);
            StartApp.waitFor(box::isChecked);
            // An alarm grade change leaves the phone grade at "3".
            assertEquals(List.of(String.valueOf(grade), "3"), List.of(car.warningGrade, car.phoneGrade));
            for (CheckBox other : alarmBoxes) {
                // Exactly one alarm box is checked after each change.
                assertEquals(other == box, other.isChecked());
            }
        }
        for (int grade = 1; grade <= 4; grade++) {
            CheckBox box = phoneBoxes[grade - 1];
            click(security, phoneRows[grade - 1]);
            StartApp.waitFor(box::isChecked);
            // The alarm grade stays at "4", the last one set above, while the phone grade follows
            // each click.
            assertEquals(List.of("4", String.valueOf(grade)), List.of(car.warningGrade, car.phoneGrade));
            for (CheckBox other : phoneBoxes) {
                assertEquals(other == box, other.isChecked());
            }
        }

        // A changed session id makes the server refuse the next change with "登录已失效".
        member[0].sessionId = "logged in elsewhere";
        click(security, R.id.navi_route_distance);
        StartApp.waitFor(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        // The refused change leaves the checked box at grade 4, and the server still holds "4".
        assertFalse(security.mCommonModeCheckBox.isChecked());
        assertTrue(security.mshutdown_mode_CheckBox.isChecked());
        assertEquals("4", car.warningGrade);
    }

    /** Settings (the mine tab's setting row), then its notification settings row. */
    static NewsSetActivity notificationSettings(GpsMainActivity main) throws Exception {
        Activity settings = mineRow(main, R.id.setting);
        // Opens the notification settings row of the settings screen, then starts the screen it
        // asks for.
        click(settings, R.id.relative_phone);
        return (NewsSetActivity) StartApp.next(settings);
    }

    @Test
    public void notificationSettingsVoiceRowPhoneAlarmAndAutoArm() throws Exception {
        Member[] member = new Member[1];
        GpsMainActivity main = logIn("22170000011", "1", member);
        member[0].phoneAlarm = true;
        Vehicle car = server.vehicles.get("8622170000011");
        NewsSetActivity settings = notificationSettings(main);
        // Phone alarms were switched on for the member before the screen opened, so the switch
        // must load checked.
        StartApp.waitFor(() -> settings.mPhonenotification.isChecked());

        // The voice prompt switch hides the voice row and shows it again.
        click(settings.mVoicePrompt);
        assertEquals(View.GONE, settings.mVoiceRelative.getVisibility());
        click(settings.mVoicePrompt);
        assertEquals(View.VISIBLE, settings.mVoiceRelative.getVisibility());

        // Switching phone alarms off shows "电话报警已关闭" and turns the flag off on the server.
        click(settings.mPhonenotification);
        StartApp.waitFor(() -> "电话报警已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(member[0].phoneAlarm);

        // Switching auto-arm on sets the tracker's flag to "1" and sends the instruction "0001";
        // switching it off sets "0".
        click(settings.mAutomaticfortification);
        StartApp.waitFor(() -> "1".equals(car.automaticProtect));
        assertTrue(car.instructions.contains("0001"));
        click(settings.mAutomaticfortification);
        StartApp.waitFor(() -> "0".equals(car.automaticProtect));
    }

    @Test
    public void nonOwnerGetsNoticeAndSwitchesGoBack() throws Exception {
        Member[] member = new Member[1];
        // Role "0" makes this member a user of the tracker, not its owner.
        GpsMainActivity main = logIn("22170000012", "0", member);
        member[0].phoneAlarm = true;
        NewsSetActivity settings = notificationSettings(main);
        StartApp.waitFor(() -> settings.mPhonenotification.isChecked());
        for (CompoundButton toggle : new CompoundButton[] {settings.mPhonenotification, settings.mAutomaticfortification}) {
            boolean was = toggle.isChecked();
            click(toggle);
            // Each switch shows the not-owner notice and then returns to its earlier state.
            confirm("您不是该车车主，不具备该权限");
            assertEquals(was, toggle.isChecked());
        }
        // After a short pause, no edit or instruction request may carry this member's id, whether
        // sent under "MEMBER_ID" or "memberId".
        Thread.sleep(200);
        assertTrue(server.requests.stream().noneMatch(r -> member[0].memberId.equals(r.getOrDefault("MEMBER_ID", r.get("memberId")))
                && (r.get("path").endsWith("appNoticeBase/edit") || r.get("path").endsWith("instructMain"))));
    }

    @Test
    public void voiceChoiceIsKept() throws Exception {
        GpsMainActivity main = logIn("22170000013", "1", new Member[1]);
        NewsSetActivity settings = notificationSettings(main);
        // "女声" is the label shown before any choice is made.
        assertEquals("女声", settings.voice_text.getText().toString());
        click(settings.mVoiceRelative);
        VoiceSettingActivity voice = (VoiceSettingActivity) StartApp.next(settings);
        // The right title button selects the other voice and hides `Girlstudentfortification`.
        click(voice, R.id.title_right);
        assertEquals(View.GONE, voice.Girlstudentfortification.getVisibility());
        click(voice, R.id.title_left);
        // Calling `onRestart` directly is what refreshes the label once the voice screen is
        // closed.
        settings.onRestart();
        assertEquals("男声", settings.voice_text.getText().toString());

        // A new process followed by a fresh start and login proves the choice was stored, not just
        // held in memory.
        newProcess();
        settings = notificationSettings((GpsMainActivity) StartApp.next(StartLoginTest.startApp()));
        assertEquals("男声", settings.voice_text.getText().toString());
        click(settings.mVoiceRelative);
        voice = (VoiceSettingActivity) StartApp.next(settings);
        assertEquals(View.VISIBLE, voice.Schoolboyfortification.getVisibility());
        // `otherlogo` selects the first voice again, and the label follows after a restart.
        click(voice, R.id.otherlogo);
        assertEquals(View.GONE, voice.Schoolboyfortification.getVisibility());
        settings.onRestart();
        assertEquals("女声", settings.voice_text.getText().toString());
    }
}
