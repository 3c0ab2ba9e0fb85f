/*
 * Tests Bluetooth pairing, link upkeep and traffic between the app and a simulated tracker from
 * device.Tracker under Robolectric. A tracker advertises at a given signal strength and sends
 * frames, and tests read its links, the frames the app wrote to it and its in-range flag. Tests
 * drive the home tab's Bluetooth row, the pairing screen QuitActivity and the home command
 * buttons, then check toasts, the row text, the stored address, BleState flags and the written
 * frames. Setup rebuilds process-wide singletons and BleState statics before each test; linkedHome
 * hands over a link a status frame has verified, after which the app has written exactly one
 * frame.
 */
package galralor.test.com.gps.activity;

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
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.ble.BleManager;
import galralor.test.com.gps.ble.BleState;
import galralor.test.com.gps.ble.BluetoothInfo;
import galralor.test.com.gps.ble.QuitActivity;
import device.Tracker;
import galralor.test.com.gps.utils.PreferenceStore;
import platform.PlatformServer;
import start.StartApp;

/** Bluetooth — scan and pair the tracker, keep the link, commands and data over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
    /**
     * The address of tracker GPS-1, and the address a successful pairing stores.
     */
    static final String ADDRESS = "C8:FD:19:00:00:01";
    /**
     * linkedHome sends this to verify a link; onlyStatusOrFaultFramesVerifyTheLink sends its first
     * 12 bytes to show a shorter frame does not.
     */
    static final byte[] STATUS = {(byte) 0xC4, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Static so it keeps counting across tests, giving phones 13900000010, 13900000011 and so on,
     * each test a new account.
     */
    static int accounts;
    /**
     * Set by home; read by pairingScreen, bluetoothRow and the command test.
     */
    GpsMainActivity main;

    @BeforeClass
    public static void serverUp() throws Exception {
        // Kept in StartLoginTest.server rather than a field here; the command test reads the
        // request log from there.
        StartLoginTest.server = PlatformServer.start();
    }

    /** A new process: stored settings reloaded, no broadcast receivers or link left; Bluetooth on. */
    @Before
    public void newProcess() throws Exception {
        // A surviving LocalBroadcastManager would still hold the previous screens' receivers, so
        // it is dropped along with the preference store.
        for (Field single : new Field[] {PreferenceStore.class.getDeclaredField("instance"),
                LocalBroadcastManager.class.getDeclaredField("mInstance")}) {
            single.setAccessible(true);
            single.set(null, null);
        }
        RuntimeEnvironment.getApplication().onCreate();
        // Releases whatever the shared BleManager still holds from the previous test.
        BleManager.getInstance(RuntimeEnvironment.getApplication()).release();
        BleState.connected = false;
        // The retry in mainScreenLinksAtStartDropsASilentLinkAndRetries happens with this left on.
        BleState.autoReconnect = true;
        ShadowBluetoothAdapter.setIsBluetoothSupported(true);
        shadowOf(MyApplication.getBluetoothAdapter()).setEnabled(true);
        // These six address bytes are what the tire-frame answer must carry back.
        shadowOf(MyApplication.getBluetoothAdapter()).setAddress("11:22:33:44:55:66");
    }

    /**
     * The process ends: the screens this test started close (the main screen stops its Bluetooth timers); a click's
     * debounce would last into the next.
     */
    @After
    public void stopTimers() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.close();
    }

    /** A new account with its car set up, logged in: the main screen. */
    GpsMainActivity home() throws Exception {
        // Phone 139000000 plus a two-digit counter from 10 up, for example 13900000010.
        String name = "139000000" + (10 + accounts++);
        StartLoginTest.member(name, true, true);
        // The password is "pw" followed by the phone, e.g. pw13900000010.
        main = (GpsMainActivity) StartLoginTest.logIn(name, "pw" + name);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The home tab's Bluetooth row, confirmed: the pairing screen. */
    QuitActivity pairingScreen() throws Exception {
        main.findViewById(R.id.relative_connect).performClick();
        // The row asks for confirmation first; only the positive button opens the pairing screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return (QuitActivity) StartApp.next(main);
    }

    /** Scans, hears the tracker, taps it and confirms the pairing. */
    static void pair(QuitActivity quit, Tracker tracker) {
        quit.findViewById(R.id.searchImageView_quit).performClick();
        // The advertisement comes after the search click, while the scan is running, so it is
        // listed.
        tracker.advertise(-60);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = quit.findViewById(R.id.listView);
        // A real row view is passed so the click handler sees the same view the list would give
        // it.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("设备名称: GPS-1", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the connect attempt start before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen started with the address that pairing kept: it links to the tracker. */
    Tracker keptAndHome() throws Exception {
        Tracker tracker = new Tracker(ADDRESS, "GPS-1");
        // The address is written both to PreferenceStore and to BleState's own storage, the two
        // places a successful pairing fills.
        PreferenceStore.getInstance().putString("address", ADDRESS);
        BleState.putString(RuntimeEnvironment.getApplication(), "address", ADDRESS);
        home();
        return tracker;
    }

    /** Linked, the tracker sent its status: the link is verified and the app asked for the induction state. */
    Tracker linkedHome() throws Exception {
        Tracker tracker = keptAndHome();
        // The status frame verifies the link; the app then writes one frame, the baseline later
        // counts start from.
        tracker.send(STATUS);
        StartApp.waitFor(() -> tracker.written.size() == 1);
        return tracker;
    }

    /** The warning sounds that the app starts from now on. */
    static List<ShadowMediaPlayer> sounds() {
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // Any source gets empty media info so player creation succeeds, and every player created
        // from now on is collected; it must be called before the app plays anything.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        return sounds;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The home tab's Bluetooth row. */
    String bluetoothRow() {
        // Read through the decor view of the main screen.
        return text(main.getWindow().getDecorView(), R.id.text_connect);
    }

    @Test
    public void bluetoothRowScansTenSecondsAndListsTrackers() throws Exception {
        Tracker near = new Tracker(ADDRESS, "GPS-1");
        Tracker far = new Tracker("C8:FD:19:00:00:02", "GPS-2");
        home();
        QuitActivity quit = pairingScreen();
        quit.findViewById(R.id.searchImageView_quit).performClick();
        near.advertise(-75);
        far.advertise(-95);
        // Near is heard twice; it still gets one row, and its -60 reading, the later and stronger
        // one, gives the rssi_4 icon, while far at -95 gets rssi_2.
        near.advertise(-60);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = quit.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        int[] icons = {R.mipmap.rssi_4, R.mipmap.rssi_2};
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(i == 0 ? ADDRESS : "C8:FD:19:00:00:02", text(row, R.id.address));
            assertEquals("GPS-" + (i + 1), text(row, R.id.name));
            ImageView icon = row.findViewById(R.id.image);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.VISIBLE, quit.findViewById(R.id.progressBar).getVisibility());
        // Ten seconds of looper time end the scan: the progress bar hides and no LE scan callback
        // stays registered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, quit.findViewById(R.id.progressBar).getVisibility());
        assertTrue(shadowOf(MyApplication.getBluetoothAdapter()).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void bluetoothOffOrMissingShowsItsMessage() throws Exception {
        home();
        // The adapter is switched off before the pairing screen opens.
        shadowOf(MyApplication.getBluetoothAdapter()).setEnabled(false);
        QuitActivity quit = pairingScreen();
        Intent asked;
        // Other started intents are skipped until the enable request shows up.
        do {
            asked = shadowOf(quit).getNextStartedActivity();
        } while (!BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(asked.getAction()));
        quit.findViewById(R.id.searchImageView_quit).performClick();
        assertEquals("蓝牙不可用，请打开蓝牙", ShadowToast.getTextOfLatestToast());

        // With no Bluetooth at all, opening the screen gives the shorter toast, while the search
        // click gives the same toast as when it is off.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        quit = pairingScreen();
        assertEquals("蓝牙不可用", ShadowToast.getTextOfLatestToast());
        quit.findViewById(R.id.searchImageView_quit).performClick();
        assertEquals("蓝牙不可用，请打开蓝牙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pairingConnectsKeepsTheAddressAndTheMainScreenTakesTheLink() throws Exception {
        Tracker tracker = new Tracker(ADDRESS, "GPS-1");
        home();
        QuitActivity quit = pairingScreen();
        pair(quit, tracker);
        // The status frame verifies the new link, which closes the pairing screen with the success
        // toast.
        tracker.send(STATUS);
        StartApp.waitFor(quit::isFinishing);
        assertEquals("配对成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ADDRESS, PreferenceStore.getInstance().getString("address", ""));
        Field timeout = QuitActivity.class.getDeclaredField("timeoutTimer");
        timeout.setAccessible(true);
        // The timeout timer field is cleared once the link succeeds, so the 15 s give-up does not
        // fire later.
        assertNull(timeout.get(quit));
        StartApp.waitFor(() -> "已连接".equals(bluetoothRow()) && tracker.written.size() == 1);
        // The main screen links next, and its first written frame is commandPrefix.
        assertArrayEquals(BluetoothInfo.commandPrefix, tracker.written.get(0));
    }

    @Test
    public void pairingWithoutLinkGivesUpAfter15sAndSwitchAccountGoesToLogin() throws Exception {
        Tracker tracker = new Tracker(ADDRESS, "GPS-1");
        home();
        QuitActivity quit = pairingScreen();
        // The tracker is out of range, so the link never completes.
        tracker.inRange = false;
        pair(quit, tracker);
        // While the attempt runs, the address is already held in BleState.
        assertEquals(ADDRESS, BleState.getString(quit, "address"));
        // Fifteen seconds of wall-clock time pass; afterwards the failure toast shows, the address
        // is cleared and the only link is closed.
        Thread.sleep(15000);
        StartApp.waitFor(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", BleState.getString(quit, "address"));
        assertTrue(shadowOf(tracker.links.get(0)).isClosed());

        quit.findViewById(R.id.title_right).performClick();
        // The title's right button opens a popup; its choosephoto item, after confirmation, logs
        // out and opens the login screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.choosephoto).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StartApp.next(quit) instanceof LoginActivity);
        assertEquals("", PreferenceStore.getInstance().getString("memberId", ""));
    }

    @Test
    public void mainScreenLinksAtStartDropsASilentLinkAndRetries() throws Exception {
        Tracker tracker = linkedHome();
        assertEquals("已连接", bluetoothRow());
        // A link that sends nothing more after verification is dropped: the tracker loses its link
        // and the first one is closed.
        StartApp.waitFor(() -> tracker.link() == null);
        assertTrue(shadowOf(tracker.links.get(0)).isClosed());
        // The app then links again, making a second link.
        StartApp.waitFor(() -> tracker.links.size() == 2 && tracker.link() != null);
    }

    @Test
    public void homeCommandsGoAsBluetoothFramesWhileLinked() throws Exception {
        Tracker tracker = linkedHome();
        int[] buttons = {R.id.start, R.id.cushion, R.id.silentdefense, R.id.fortification, R.id.cancel_fortification};
        byte[][] frames = {BluetoothInfo.START_CMD, BluetoothInfo.CUSHION_CMD, BluetoothInfo.SILENT_DEFENSE_CMD,
                BluetoothInfo.commandStart, BluetoothInfo.DISARM_CMD};
        List<Map<String, String>> requests = StartLoginTest.server.requests;
        int before = requests.size();
        for (int i = 0; i < buttons.length; i++) {
            // One frame was written when the link was verified, so button i's frame is frame i +
            // 2; the first button's is written[1].
            int sent = i + 2;
            main.findViewById(buttons[i]).performClick();
            StartApp.waitFor(() -> tracker.written.size() == sent);
            assertArrayEquals(frames[i], tracker.written.get(sent - 1));
            // BleState.busy is set as a frame is sent and cleared after one second of looper time.
            assertTrue(BleState.busy);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(BleState.busy);
        }
        // None of the clicks produced a server instruction request; all went over Bluetooth.
        for (Map<String, String> request : requests.subList(before, requests.size())) {
            assertFalse(request.get("path").endsWith("/instruct/instructMain"));
        }
    }

    @Test
    public void tireFrameIsAnsweredWithThePhoneAddressAndAlertsPlayTheWarning() throws Exception {
        // Collecting sounds before linkedHome catches every player the app creates from the start.
        List<ShadowMediaPlayer> sounds = sounds();
        Tracker tracker = linkedHome();
        tracker.send(new byte[] {'C', 60, 16, 10, 0, 0, 0, 0, 0, 0, 0, 0});
        StartApp.waitFor(() -> tracker.written.size() == 2);
        // The tire frame is answered with 35 followed by the phone adapter's six address bytes set
        // in newProcess.
        assertArrayEquals(new byte[] {35, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66}, tracker.written.get(1));
        // An alert frame starts one player from push_warning, which is playing.
        tracker.send(new byte[] {(byte) 0xC5, 0x01, 0});
        StartApp.waitFor(() -> sounds.size() == 1);
        assertEquals(R.raw.push_warning, sounds.get(0).getSourceResId());
        assertTrue(sounds.get(0).isReallyPlaying());
    }

    /** Only a 13-byte status frame or a fault alert verifies a new link; an alert without a fault is no alert. */
    @Test
    public void onlyStatusOrFaultFramesVerifyTheLink() throws Exception {
        List<ShadowMediaPlayer> sounds = sounds();
        Tracker tracker = keptAndHome();
        // Neither the 12-byte status nor the alert whose last byte is 0 verifies the link, even
        // after 500 ms and an idle.
        tracker.send(Arrays.copyOf(STATUS, 12));
        tracker.send(new byte[] {(byte) 0xC5, 0, 0});
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BleState.connected);
        assertEquals("未连接", bluetoothRow());
        // An alert with a non-zero last byte verifies the link, and exactly one sound means the
        // earlier alert played none.
        tracker.send(new byte[] {(byte) 0xC5, 0, 0x20});
        StartApp.waitFor(() -> "已连接".equals(bluetoothRow()));
        assertEquals(1, sounds.size());
    }
}
