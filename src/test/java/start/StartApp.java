package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import platform.PlatformServer;

/**
 * The start: runs the module's variant in Robolectric, the Android host. The stand-in platform server is up and
 * the app points at it, the launcher activity that the manifest's MAIN/LAUNCHER entry names starts, the texts its
 * screen shows are printed and a PNG of it is written under target/. From the root folder:
 * {@code mvn -q test -pl galralor -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 * Tests start the app the same way, through these helpers, and {@link #close()} its screens when they end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** The screens started since the last {@link #close()}, as the system keeps them. */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @BeforeClass
    public static void serverUp() throws IOException {
        PlatformServer.start();
    }

    @Test
    public void start() throws Exception {
        Activity launcher = launch();
        System.out.println("Screen of " + launcher.getClass().getName() + ":");
        for (String text : screen(launcher)) {
            System.out.println("  " + text);
        }
        View decor = launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target", launcher.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /** Starts the activity that the manifest names as the launcher. */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates, starts and shows the activity that an intent names, as the system does. */
    public static Activity start(Intent intent) throws Exception {
        return build(intent).get();
    }

    /** {@link #start}, giving the screen's controller, through which a test takes it on through its lifecycle. */
    public static ActivityController<? extends Activity> build(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen;
    }

    /**
     * The process ends: the screens started, newest first, close as the system closes them (paused, stopped and
     * destroyed, unless already destroyed), and so stop what they run, as their timers.
     */
    public static void close() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).close();
            }
        }
        screens.clear();
    }

    /** Waits for the app to ask for one of its activities (system screens such as permission prompts aside), and starts it. */
    public static Activity next(Activity from) throws Exception {
        Intent[] asked = new Intent[1];
        waitFor(() -> {
            for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null) {
                    asked[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return start(asked[0]);
    }

    /** The texts (or hints of empty fields) of the TextViews shown, in layout order. */
    public static List<String> screen(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A finger swipes from right to left across the view, as a user turns a pager to its next page. */
    public static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, actions[i], view.getWidth() * (0.9f - 0.4f * i), view.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * How many requests the server has had on paths holding one of these parts (e.g. "/appGpsMember/login"): a
     * test's own endpoints, whatever screens poll meanwhile.
     */
    public static long requests(PlatformServer server, String... paths) {
        synchronized (server.requests) {
            return server.requests.stream().filter(r -> Stream.of(paths).anyMatch(r.get("path")::contains)).count();
        }
    }

    /** Runs the main looper until the condition holds (an HTTP answer handled, say), for at most 30 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
