package ixlarex.test.com.gps.activity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import ixlarex.test.com.gps.ble.BleState;
import ixlarex.test.com.gps.utils.PrefsHelper;
import platform.PlatformServer;
import start.StartApp;

/** What each test class starts from: the stand-in platform server up, and each test a new process, whose screens close when it ends. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static PlatformServer server;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = PlatformServer.start();
    }

    /**
     * Each test is a new process: the link flags and the clicks' debounce start anew (a test that failed after a click
     * left it waiting), the application restores its session from this test's stored settings.
     */
    @Before
    public void newProcess() throws Exception {
        Field store = PrefsHelper.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        BleState.connected = BleState.waiting = BleState.busy = false;
        BleState.autoConnect = true;
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** The process ends: the screens this test started close, and their timers with them. */
    @After
    public void endProcess() {
        StartApp.close();
    }
}
