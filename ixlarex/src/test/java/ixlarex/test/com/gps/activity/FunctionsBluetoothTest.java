/*
 * Robolectric tests drive the functions tab of GpsMainActivity and its Bluetooth pairing screen
 * against a simulated server and simulated trackers. Each test starts from newProcess, which drops
 * the static singletons and resets MyApplication's static flags. It then builds a member and car
 * with car(), logs in through home or functionsTab, and taps buttons only through press. Server
 * commands are checked by counting Vehicle.instructions, then waiting for the success toast and
 * for instructTimer to clear. Bluetooth paths use keptAndHome or linkedHome, which store the
 * tracker address before login so the main screen links at start, and then read the frames the
 * tracker received from its written list.
 */
package ixlarex.test.com.gps.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import galralor.test.com.gps.R;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.BleManager;
import ixlarex.test.com.gps.ble.BleState;
import ixlarex.test.com.gps.ble.BluetoothAddressHelper;
import ixlarex.test.com.gps.ble.QuitActivity;
import device.Tracker;
import ixlarex.test.com.gps.utils.ActionConstants;
import ixlarex.test.com.gps.utils.Constants;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.SoundPlayer;
import platform.Vehicle;
import start.StartApp;

/** The functions tab (commands over the server) and Bluetooth (scan, pair, keep the link, frames). */
public class FunctionsBluetoothTest extends AppTest {
    /**
     * Address of the first simulated tracker; keptAndHome stores it, and the pairing tests compare
     * stored preferences against it.
     */
    static final String ADDRESS = "C8:FD:19:00:00:01";
    /**
     * Thirteen bytes, sent by a tracker to verify a new link; onlyStatusOrFaultFramesVerifyTheLink
     * shows that its first 12 bytes alone do not.
     */
    static final byte[] STATUS = {(byte) 0xC4, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Exact toast text expected when a command is refused because neither link is up.
     */
    static final String OFFLINE = "蓝牙和GPS均未连接，请连接蓝牙在操作";
    /**
     * Exact toast text expected when the member lacks the permission for a command.
     */
    static final String REFUSED = "您不具备该权限";
    /**
     * Static, so it keeps counting across tests in one JVM and each car() call gets a login name
     * not used before.
     */
    static int accounts;
    /**
     * Set by home(); tab(), text() and the pairing helpers read it, so home() or functionsTab()
     * must run first.
     */
    GpsMainActivity main;

    /** A new process: settings reloaded, no receivers, link, sound or flags left from before; Bluetooth on. */
    @Before
    @Override
    public void newProcess() throws Exception {
        // Clearing the static instance fields makes LocalBroadcastManager, BleManager and
        // SoundPlayer build new instances, so receivers, a link or a player from an earlier test
        // cannot answer in this one.
        for (Field single : new Field[] {LocalBroadcastManager.class.getDeclaredField("mInstance"),
                BleManager.class.getDeclaredField("instance"), SoundPlayer.class.getDeclaredField("instance")}) {
            single.setAccessible(true);
            // The fields are static, so the receiver argument is null.
            single.set(null, null);
        }
        super.newProcess();
        // These static flags outlive a test because the class stays loaded; each test starts with
        // the tracker offline and every permission off.
        MyApplication.deviceOnline = MyApplication.bootEnabled = MyApplication.seatEnabled = false;
        MyApplication.powerEnabled = MyApplication.protectEnabled = MyApplication.muteEnabled = false;
        // The circuit starts on; commandsGoToTheServer depends on this when it waits for the cut
        // command "07" to turn it off.
        MyApplication.circuitOn = true;
        // The supported flag is static in ShadowBluetoothAdapter, and
        // bluetoothOffOrMissingShowsItsMessage clears it, so it is set again for every test.
        ShadowBluetoothAdapter.setIsBluetoothSupported(true);
        shadowOf(MyApplication.getBluetoothAdapter()).setEnabled(true);
        // The tire test expects these six octets, after a leading 35, in the app's reply to the
        // tracker.
        shadowOf(MyApplication.getBluetoothAdapter()).setAddress("11:22:33:44:55:66");
    }

    /** A new member ("86" + name is the IMEI) owning a tracker whose car is set up; online: it has just reported, else a day ago. */
    static Vehicle car(boolean online) {
        // The first call yields the login "19000001000"; callers pass imei.substring(2) as the
        // login name because the IMEI is "86" plus that name.
        Vehicle car = StartLoginTest.member("1900000" + (1000 + accounts++), true, true);
        car.info.put("CAPACITY", "20");
        car.info.put("VOLTAGE", "60");
        // Reporting a fix now makes the tracker count as online.
        car.report(30.5, 114.3, "gprs");
        if (!online) {
            // 24 * 3600 * 1000 ms is 86,400,000 ms, one day back, so the status poll finds the
            // tracker offline.
            car.reportedAt -= 24 * 3600 * 1000L;
        }
        return car;
    }

    /** Logs a member in: the main screen, on its functions tab. */
    GpsMainActivity home(String name) throws Exception {
        main = (GpsMainActivity) StartLoginTest.logIn(name);
        // Index 1 of tabViews is the functions tab, and idling the main looper lets the fragment
        // switch complete before the caller looks at it.
        main.tabViews.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Logs a member in; the network is up, so the home tab polls the role and the tracker's status; the functions tab. */
    FunctionFragment functionsTab(String name) throws Exception {
        home(name).sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        FunctionFragment tab = tab();
        // The wait ends only once the first status has set currentDefenseState and the owner check
        // has been broadcast, so roles and status are both known before any button is pressed.
        StartApp.waitFor(() -> tab.currentDefenseState != null && shadowOf(RuntimeEnvironment.getApplication())
                .getBroadcastIntents().stream().anyMatch(i -> ActionConstants.ACTION_OWNER_CHECK.equals(i.getAction())));
        // Tapping the tab again makes it apply the status that arrived after it was first shown;
        // tabShowsTheState relies on the same re-tap to re-enable buttons.
        main.tabViews.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /**
     * Finds the functions tab among the activity's fragments and fails with an AssertionError if
     * it has not been added yet.
     */
    FunctionFragment tab() {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof FunctionFragment) {
                return (FunctionFragment) page;
            }
        }
        throw new AssertionError("no functions tab");
    }

    /** Taps a button of the functions tab, as a user can only while it is enabled. */
    void press(int button) {
        View view = tab().getView().findViewById(button);
        // performClick runs the click listener even on a disabled view, so this assertion is what
        // keeps the tests to presses a user could make.
        assertTrue(view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button that sends a command to the server: its reply is shown, the tracker's status confirms it. */
    void command(Vehicle car, int button, String code) throws Exception {
        // Taken before the press, so index sent is where the new instruction code must appear.
        int sent = car.instructions.size();
        // Clearing earlier toasts keeps a success toast from a previous command from satisfying
        // confirmed().
        ShadowToast.reset();
        press(button);
        confirmed(car, sent);
        assertEquals(code, car.instructions.get(sent));
    }

    void confirmed(Vehicle car, int sent) throws Exception {
        // instructTimer returns to null once the status confirms the command; demanding exactly
        // one new instruction also rules out a resend.
        StartApp.waitFor(() -> ShadowToast.showedToast("指令发送成功") && tab().instructTimer == null);
        assertEquals(sent + 1, car.instructions.size());
    }

    String text(int id) {
        // Reads a text view of the functions tab by its id.
        return ((TextView) tab().getView().findViewById(id)).getText().toString();
    }

    /** The home screen started with the address that pairing kept: it links to the tracker. */
    Tracker keptAndHome() throws Exception {
        // Created before the login, so the tracker already exists when the main screen tries the
        // stored address.
        Tracker tracker = new Tracker(ADDRESS, "GPS-1");
        PrefsHelper.getInstance().putString("address", ADDRESS);
        // The address is kept in both stores, PrefsHelper and BleState, which the pairing tests
        // check one after the other.
        BleState.saveString(RuntimeEnvironment.getApplication(), "address", ADDRESS);
        // car(false) leaves the server side offline, so only the Bluetooth link can come up.
        home(car(false).imei.substring(2));
        return tracker;
    }

    /** Linked, the tracker sent its status: the link is verified and the app wrote the induction query; the tab again. */
    Tracker linkedHome() throws Exception {
        Tracker tracker = keptAndHome();
        tracker.send(STATUS);
        // Once the status frame verifies the link, the app writes exactly one frame, which
        // mainScreenLinksAtStart checks is the escape sequence.
        StartApp.waitFor(() -> tracker.written.size() == 1);
        // The tab is tapped again so its buttons reflect the new link.
        main.tabViews.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return tracker;
    }

    /** The functions tab's Bluetooth row, confirmed: the pairing screen, as the system starts it. */
    QuitActivity pairingScreen() throws Exception {
        press(R.id.relative_connect);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该功能只提供给装有蓝牙防盗器的用户使用，请确认是否已安装蓝牙防盗器", shadowOf(ask).getMessage().toString());
        // Confirming the dialog makes the app start the pairing screen.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent asked;
        // Intents without a component, such as a system request to turn Bluetooth on, are skipped
        // until the explicit pairing screen turns up.
        do {
            asked = shadowOf(main).getNextStartedActivity();
        } while (asked.getComponent() == null);
        // The pairing screen is started the way the system would start it.
        return (QuitActivity) StartApp.start(asked);
    }

    /** Scans, hears the tracker, taps it and confirms the pairing. */
    static void pair(QuitActivity quit, Tracker tracker) {
        // The positive button starts the scan, and the tracker's advertisement must come after it
        // to be heard.
        quit.findViewById(R.id.positiveButton).performClick();
        tracker.advertise(-60);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = quit.findViewById(R.id.listView);
        // performItemClick needs a row view, so one is built from the adapter for row 0, which is
        // the tracker just heard.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("设备名称: " + tracker.device.getName(), shadowOf(ask).getTitle().toString());
        // Confirming the dialog starts the connection to the chosen tracker.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sounds that the app starts from now on. */
    static List<ShadowMediaPlayer> sounds() {
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // Every source gets an empty MediaInfo so players can be prepared without real audio. The
        // listeners are static, so the returned list keeps growing as the app creates players
        // later on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        return sounds;
    }

    @Test
    public void commandsGoToTheServerSoundShowTheReplyAndWaitForTheStatus() throws Exception {
        // Sound recording must start before anything plays, so it comes first.
        List<ShadowMediaPlayer> sounds = sounds();
        Vehicle car = car(true);
        functionsTab(car.imei.substring(2));
        command(car, R.id.fortification, "00");
        // With voice prompts at their default, a command plays command_sending.
        assertTrue(sounds.stream().anyMatch(sound -> sound.getSourceResId() == R.raw.command_sending));
        // reduce((a, b) -> b) keeps the last instructMain request, which is the one the arm
        // command just sent.
        Map<String, String> sent = StartLoginTest.server.requests.stream()
                .filter(r -> r.get("path").endsWith("/instruct/instructMain")).reduce((a, b) -> b).get();
        assertEquals("TRVBP04", sent.get("start"));
        assertEquals(car.imei, sent.get("imei"));
        command(car, R.id.silentdefense, "06");
        command(car, R.id.cancel_fortification, "01");
        command(car, R.id.start, "02");
        command(car, R.id.close_off, "04");

        // Requests made before the cushion command are skipped, so only its own confirmation polls
        // are searched.
        int asked = StartLoginTest.server.requests.size();
        command(car, R.id.cushion, "05");
        // The cushion command is the sixth command in this test (00, 06, 01, 02, 04, 05), so the
        // check polls with serial number 6.
        assertTrue(StartLoginTest.server.requests.subList(asked, StartLoginTest.server.requests.size()).stream()
                .anyMatch(r -> r.get("path").endsWith("/instruct/instructCheck") && "6".equals(r.get("serialNumber"))));

        // The cut command first asks for confirmation, and the count of 6 shows that nothing is
        // sent before the dialog is confirmed.
        press(R.id.powerfailure);
        AlertDialog cut = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("锁车将导致车辆无法正常工作，请您确定", shadowOf(cut).getMessage().toString());
        assertEquals(6, car.instructions.size());
        ShadowToast.reset();
        cut.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        confirmed(car, 6);
        assertEquals("07", car.instructions.get(6));
        // Once the cut is confirmed the circuit is off, and the same button then sends the restore
        // code "08" without a dialog, since command() never clicks one.
        StartApp.waitFor(() -> !MyApplication.circuitOn);
        command(car, R.id.powerfailure, "08");
    }

    /** Each command but disarm and stop needs its permission; with voice prompts off a command plays the plain tone. */
    @Test
    public void commandsAreRefusedWithoutTheirPermission() throws Exception {
        List<ShadowMediaPlayer> sounds = sounds();
        // With voice prompts off, a command plays elogonsound instead of command_sending.
        PrefsHelper.getInstance().putBoolean("voice_prompt", false);
        // Role "0" binds the member without ownership, and its user entry sets every listed
        // permission to "0".
        Vehicle car = StartLoginTest.server.bind(StartLoginTest.server.addMember("19000002000", "pw19000002000"), car(true).imei, "0");
        car.users.put("19000002000", Map.of("BOOT", "0", "SEAT", "0", "POWER", "0", "PROTECT", "0", "MUTE", "0"));
        functionsTab("19000002000");
        // Each of the five buttons must be refused with a toast and send nothing; disarm and stop
        // are then still sent.
        for (int button : new int[] {R.id.start, R.id.cushion, R.id.silentdefense, R.id.fortification, R.id.powerfailure}) {
            ShadowToast.reset();
            press(button);
            assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        }
        assertTrue(car.instructions.isEmpty());
        command(car, R.id.cancel_fortification, "01");
        assertTrue(sounds.stream().anyMatch(sound -> sound.getSourceResId() == R.raw.elogonsound));
        command(car, R.id.close_off, "04");
    }

    /** Each command but cut, restore and stop needs the tracker online. */
    @Test
    public void commandsAreRefusedOnceTheTrackerIsOffline() throws Exception {
        Vehicle offline = car(true);
        functionsTab(offline.imei.substring(2));
        // 600,000 ms is ten minutes without a report, which is enough for the next poll to mark
        // the tracker offline.
        offline.reportedAt -= 600000;
        StartApp.waitFor(() -> !MyApplication.deviceOnline);
        for (int button : new int[] {R.id.start, R.id.cushion, R.id.silentdefense, R.id.fortification,
                R.id.cancel_fortification}) {
            ShadowToast.reset();
            press(button);
            assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        }
        assertTrue(offline.instructions.isEmpty());
        // The cut is still sent while the tracker is offline, once its confirmation dialog is
        // accepted.
        press(R.id.powerfailure);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.waitFor(() -> offline.instructions.size() == 1);
        assertEquals("07", offline.instructions.get(0));
    }

    /** With no status to confirm it, a command is sent again after 20 polls, twice at most. */
    @Test
    public void anUnconfirmedCommandIsResentTwice() throws Exception {
        // The server car is offline, so no status ever confirms the stop command and the resend
        // path runs.
        linkedHome();
        Vehicle car = StartLoginTest.server.vehicles.get(MyApplication.imei);
        press(R.id.close_off);
        // Each round waits for a send to start the timer and then for the timer to end; three
        // rounds are the first send plus two resends.
        for (int sends = 1; sends <= 3; sends++) {
            int sent = sends;
            StartApp.waitFor(() -> car.instructions.size() == sent && tab().instructTimer != null);
            StartApp.waitFor(() -> tab().instructTimer == null);
        }
        // Real time is allowed for a fourth send, and the assertion shows that none follows.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("04", "04", "04"), car.instructions);
        assertNull(tab().instructTimer);
    }

    @Test
    public void tabShowsTheStateTheLinksAndGreysButtonsWithNeitherLink() throws Exception {
        // Offline with state 2, the tab reads stand-alone mode whatever the motion state, and the
        // start, cushion, silent and stop controls are greyed.
        Vehicle car = car(false);
        car.fortifiState = "2";
        car.sportState = "1";
        FunctionFragment tab = functionsTab(car.imei.substring(2));
        assertEquals("单机模式", text(R.id.text_state));
        assertEquals("已静音设防", text(R.id.image_state));
        assertEquals("未连接", text(R.id.text_gps_connect));
        assertEquals("未连接", text(R.id.text_connect));
        for (View button : new View[] {tab.startButton, tab.startText, tab.cushionText, tab.silentDefenseText, tab.closeOffText}) {
            assertFalse(button.isEnabled());
        }
        assertEquals(R.mipmap.home_page_background, shadowOf(tab.startButton.getDrawable()).getCreatedFromResId());

        // A fresh report brings the tracker online, and the next poll shows motion and the armed
        // state.
        car.report(30.5, 114.3, "gprs");
        car.fortifiState = "1";
        StartApp.waitFor(() -> "已连接".equals(text(R.id.text_gps_connect)));
        assertEquals("运动中", text(R.id.text_state));
        assertEquals("已设防", text(R.id.image_state));
        // The buttons are re-enabled only once the tab is shown again.
        main.tabViews.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.startButton.isEnabled() && tab.cushionText.isEnabled() && tab.closeOffText.isEnabled());
        assertEquals(R.drawable.instructions_start, shadowOf(tab.startButton.getDrawable()).getCreatedFromResId());
        car.fortifiState = "0";
        car.sportState = "0";
        StartApp.waitFor(() -> "未设防".equals(text(R.id.image_state)));
        assertEquals("静止中", text(R.id.text_state));
    }

    @Test
    public void bluetoothRowScansTenSecondsAndListsTrackers() throws Exception {
        // Two trackers at different addresses, both advertising during one scan.
        Tracker near = new Tracker(ADDRESS, "GPS-1");
        Tracker far = new Tracker("C8:FD:19:00:00:02", "GPS-2");
        home(car(false).imei.substring(2));
        QuitActivity quit = pairingScreen();
        quit.findViewById(R.id.positiveButton).performClick();
        // The near tracker advertises twice, yet the list holds two rows, so a repeated
        // advertisement updates its row rather than adding a new one.
        near.advertise(-75);
        far.advertise(-95);
        near.advertise(-65);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = quit.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        int[] icons = {R.mipmap.seat_lock_on, R.mipmap.sales_network_btn};
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(i == 0 ? ADDRESS : "C8:FD:19:00:00:02", ((TextView) row.findViewById(R.id.botton_xiala)).getText());
            assertEquals("GPS-" + (i + 1), ((TextView) row.findViewById(R.id.name)).getText());
            ImageView icon = row.findViewById(R.id.image);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.VISIBLE, quit.findViewById(R.id.negativeButton).getVisibility());
        // Ten seconds of looper time end the scan: the stop button hides and the LE scan callback
        // is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, quit.findViewById(R.id.negativeButton).getVisibility());
        assertTrue(shadowOf(MyApplication.getBluetoothAdapter()).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void bluetoothOffOrMissingShowsItsMessage() throws Exception {
        home(car(false).imei.substring(2));
        // With Bluetooth off, the pairing screen asks the system to enable it, and the loop waits
        // for that request.
        shadowOf(MyApplication.getBluetoothAdapter()).setEnabled(false);
        QuitActivity quit = pairingScreen();
        Intent asked;
        do {
            asked = shadowOf(quit).getNextStartedActivity();
        } while (!BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(asked.getAction()));
        // Pressing scan while Bluetooth stays off only shows a toast.
        quit.findViewById(R.id.positiveButton).performClick();
        assertEquals("蓝牙不可用，请打开蓝牙", ShadowToast.getTextOfLatestToast());

        // With Bluetooth unsupported, opening the screen already shows a toast, and scanning shows
        // the same toast as when Bluetooth is off.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        quit = pairingScreen();
        assertEquals("蓝牙不可用", ShadowToast.getTextOfLatestToast());
        quit.findViewById(R.id.positiveButton).performClick();
        assertEquals("蓝牙不可用，请打开蓝牙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pairingConnectsKeepsTheAddressAndTheMainScreenTakesTheLink() throws Exception {
        Tracker tracker = new Tracker(ADDRESS, "GPS-1");
        home(car(false).imei.substring(2));
        QuitActivity quit = pairingScreen();
        pair(quit, tracker);
        // The status frame completes the pairing: the screen closes, a success toast shows, the
        // address is stored and the private timeout timer is cleared.
        tracker.send(STATUS);
        StartApp.waitFor(quit::isFinishing);
        assertEquals("配对成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ADDRESS, PrefsHelper.getInstance().getString("address", ""));
        Field timeout = QuitActivity.class.getDeclaredField("timeoutTimer");
        timeout.setAccessible(true);
        assertNull(timeout.get(quit));
        // The main screen then takes the link and writes its first frame.
        StartApp.waitFor(() -> "已连接".equals(text(R.id.text_connect)) && tracker.written.size() == 1);
        assertArrayEquals(BluetoothAddressHelper.escapeSequence, tracker.written.get(0));

        // The closed screen, destroyed by the system, takes no part in the next pairing.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(quit);
        // A second pairing with another tracker replaces the stored address.
        Tracker other = new Tracker("C8:FD:19:00:00:02", "GPS-2");
        QuitActivity again = pairingScreen();
        pair(again, other);
        other.send(STATUS);
        StartApp.waitFor(again::isFinishing);
        assertEquals("C8:FD:19:00:00:02", PrefsHelper.getInstance().getString("address", ""));
    }

    @Test
    public void pairingWithoutLinkGivesUpAfter15sAndSwitchAccountGoesToLogin() throws Exception {
        Tracker tracker = new Tracker(ADDRESS, "GPS-1");
        home(car(false).imei.substring(2));
        QuitActivity quit = pairingScreen();
        // An out-of-range tracker never answers, so the connection attempt cannot succeed.
        tracker.inRange = false;
        pair(quit, tracker);
        // The address is written to BleState as soon as pairing starts, before any link exists.
        assertEquals(ADDRESS, BleState.getString(quit, "address"));
        // The timeout is waited out in real time rather than looper time. On failure the toast
        // shows, the last link attempt is closed and the address is cleared again.
        Thread.sleep(15000);
        StartApp.waitFor(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast())
                && shadowOf(tracker.links.get(tracker.links.size() - 1)).isClosed());
        assertEquals("", BleState.getString(quit, "address"));

        // The menu opens a popup whose entry asks to switch account; confirming it goes to login
        // and clears memberId.
        quit.findViewById(R.id.country_lvcountry).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.title_textview).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StartApp.next(quit) instanceof LoginActivity);
        assertEquals("", PrefsHelper.getInstance().getString("memberId", ""));
    }

    @Test
    public void mainScreenLinksAtStartDropsASilentLinkRetriesAndLosesItWithBluetooth() throws Exception {
        Tracker tracker = linkedHome();
        assertArrayEquals(BluetoothAddressHelper.escapeSequence, tracker.written.get(0));
        assertEquals("已连接", text(R.id.text_connect));
        // A link that stays silent is dropped and its gatt closed, and a second link attempt
        // follows.
        StartApp.waitFor(() -> tracker.link() == null && shadowOf(tracker.links.get(0)).isClosed());
        StartApp.waitFor(() -> tracker.links.size() == 2 && tracker.link() != null);

        // Turning Bluetooth off and broadcasting STATE_TURNING_OFF drops the link and resets the
        // connected flag and the label.
        shadowOf(MyApplication.getBluetoothAdapter()).setEnabled(false);
        main.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BleState.connected);
        assertEquals("未连接", text(R.id.text_connect));
        assertNull(tracker.link());
    }

    @Test
    public void commandsGoAsBluetoothFramesWhileLinked() throws Exception {
        Tracker tracker = linkedHome();
        // Each button is paired with the frame it should write while linked.
        int[] buttons = {R.id.start, R.id.cushion, R.id.silentdefense, R.id.fortification, R.id.cancel_fortification};
        byte[][] frames = {BluetoothAddressHelper.emptyAck, BluetoothAddressHelper.emptyData, BluetoothAddressHelper.emptyPing,
                BluetoothAddressHelper.emptyFrame, BluetoothAddressHelper.emptyReply};
        int before = StartLoginTest.server.requests.size();
        for (int i = 0; i < buttons.length; i++) {
            // Index i writes frame number i + 2, because the first written frame is the one sent
            // when the link was verified.
            int sent = i + 2;
            press(buttons[i]);
            StartApp.waitFor(() -> tracker.written.size() == sent);
            assertArrayEquals(frames[i], tracker.written.get(sent - 1));
            assertTrue(BleState.busy);
            // The busy flag is set while a frame is out and clears within one second of looper
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(BleState.busy);
        }
        // The first expected frame is empty, yet it still counts as a write.
        assertEquals(0, frames[0].length);
        // While linked, none of these five commands reaches the server's instructMain.
        assertFalse(StartLoginTest.server.requests.subList(before, StartLoginTest.server.requests.size()).stream()
                .anyMatch(r -> r.get("path").endsWith("/instruct/instructMain")));
    }

    @Test
    public void tireFrameIsKeptAndAnsweredAlertsSoundWhileTheVoicePromptIsOnAndInductionIsBroadcast() throws Exception {
        List<ShadowMediaPlayer> sounds = sounds();
        Tracker tracker = linkedHome();
        // The app keeps "16寸" under tire and "48" under carVoltage from this frame, and answers
        // with 35 followed by the adapter address set in newProcess.
        tracker.send(new byte[] {'C', 48, 0, 35, 4, 0, 0, 0, 0, 0, 0, 0});
        StartApp.waitFor(() -> tracker.written.size() == 2);
        assertArrayEquals(new byte[] {35, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66}, tracker.written.get(1));
        assertEquals("16寸", BleState.getString(main, "tire"));
        assertEquals("48", BleState.getString(main, "carVoltage"));

        int before = sounds.size();
        // This alert frame plays two sounds in order, low_protect and then brake_broken_2.
        tracker.send(new byte[] {(byte) 0xC5, 0x08, 0x20});
        StartApp.waitFor(() -> sounds.size() == before + 2);
        assertEquals(R.raw.low_protect, sounds.get(before).getSourceResId());
        assertEquals(R.raw.brake_broken_2, sounds.get(before + 1).getSourceResId());
        // with the voice prompt switched off in the notification settings, alerts are silent
        MessagesTest.click(MessagesTest.notificationSettings(main).mVoicePrompt);
        // The count is taken after the voice prompt is switched off, so any later sound would show
        // up as growth.
        int heard = sounds.size();
        tracker.send(new byte[] {(byte) 0xC5, 0x08, 0x20});
        // Half a second lets the frame arrive before the check that nothing played.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(heard, sounds.size());

        // This frame makes the app broadcast ACTION_INDUCTION with "Induction" set to "0" and
        // "Fourth" set to 5.
        tracker.send(new byte[] {-13, 9, 8, 80});
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Constants.ACTION_INDUCTION.equals(i.getAction())));
        Intent induction = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Constants.ACTION_INDUCTION.equals(i.getAction())).findFirst().get();
        assertEquals("0", induction.getStringExtra("Induction"));
        assertEquals(5, induction.getIntExtra("Fourth", 0));
    }

    /** Only a 13-byte status frame or a fault alert (which sounds) verifies a new link; neither answers nor unlinks a 3-byte frame. */
    @Test
    public void onlyStatusOrFaultFramesVerifyTheLink() throws Exception {
        List<ShadowMediaPlayer> sounds = sounds();
        // The address is stored but no status frame is sent, so the link is not yet verified.
        Tracker tracker = keptAndHome();
        // None of these three frames verifies the link: nothing is written, the address stays, the
        // label stays unlinked and no sound plays.
        tracker.send(Arrays.copyOf(STATUS, 12));
        tracker.send(new byte[] {(byte) 0xC5, 0, 0});
        tracker.send(new byte[] {0, 0, 0});
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BleState.connected);
        assertTrue(tracker.written.isEmpty());
        assertEquals(ADDRESS, BleState.getString(main, "address"));
        assertEquals("未连接", text(R.id.text_connect));
        assertTrue(sounds.isEmpty());
        // This three-byte frame verifies the link and plays dianji exactly once.
        tracker.send(new byte[] {(byte) 0xC5, 0x01, 0});
        StartApp.waitFor(() -> "已连接".equals(text(R.id.text_connect)) && sounds.size() == 1);
        assertEquals(R.raw.dianji, sounds.get(0).getSourceResId());
    }
}
