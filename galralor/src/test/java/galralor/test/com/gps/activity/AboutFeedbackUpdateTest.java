/*
 * Drives the app's help, about, feedback and update screens under Robolectric against one platform
 * server started once for the class, and checks what each screen loads, shows, uploads and sends.
 * A test either logs a fresh member in through open, or starts the app from scratch through
 * offered, then clicks views and waits on toasts, dialogs and the records the server keeps in
 * AboutEndpoints. newProcess and endProcess reset the static state the tests share: the preference
 * singleton, the FileProvider root cache, the version-check flag and the endpoint values a test
 * changes. The update tests build on offered, asked and assertInstallerAskedForTheDownload, which
 * pick out the offer dialog and the intents the app hands to the host.
 */
package galralor.test.com.gps.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.service.VersionService;
import galralor.test.com.gps.utils.PreferenceStore;
import platform.AboutEndpoints;
import platform.Member;
import platform.PlatformServer;
import start.StartApp;

/** Help, about, feedback and the app update. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutFeedbackUpdateTest {
    /**
     * Started once in serverUp and never reset here, so tests keep apart by giving each member its
     * own phone number.
     */
    static PlatformServer server;
    /**
     * Application context used to reach the content resolver, the package manager and the location
     * service.
     */
    Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void serverUp() throws Exception {
        server = PlatformServer.start();
    }

    /** Each test is a new process: the application restores its session from this test's stored settings. */
    @Before
    public void newProcess() throws Exception {
        // Nulling the singleton's static field means no store object from the previous test
        // survives into the reload below.
        Field store = PreferenceStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        // Reruns the application's onCreate as a new process would; it has to come after the store
        // reset so it starts from the stored settings.
        RuntimeEnvironment.getApplication().onCreate();
        // Set again for every test because it is a static that outlives the previous one.
        MyApplication.checkVersion = true;
        // FileProvider keeps a static cache of path roots per authority; clearing it makes the
        // provider rebuild its roots for this test's directories instead of reusing the last
        // test's.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The process ends: the screens this test started close, and the server answers as by default. */
    @After
    public void endProcess() {
        // Closes every screen StartApp started, so none keeps running into the next test.
        StartApp.close();
        // Undoes what offered and the firmware test set, so the next test gets the answers the
        // first firmware click gets here: no newer app and no new firmware.
        AboutEndpoints.appVersionCode = 1;
        AboutEndpoints.firmware = null;
    }

    /** Logged in as a new member who owns a set-up car; the screen that the "mine" tab opens. */
    static Activity open(String name, Class<? extends Activity> screen) throws Exception {
        // The password is always "pw"; only the phone number varies between tests.
        Member member = server.addMember(name, "pw");
        // The car's IMEI is "86" followed by the phone, e.g. 8613900000002, the key the firmware
        // test later reads in server.vehicles.
        server.bind(member, "86" + name, "1").setUp = true;
        // The screen is started with the logged-in activity as the intent's context, so it opens
        // on top of the logged-in app.
        return StartApp.start(new Intent(StartLoginTest.logIn(name, "pw"), screen));
    }

    /**
     * Prefixes the base URL that the gps.server system property holds, giving the full address a
     * web view is expected to load.
     */
    static String page(String path) {
        return System.getProperty("gps.server") + path;
    }

    @Test
    public void helpAndCommonProblemsLoadTheirPagesFromTheServer() throws Exception {
        Activity about = open("13900000001", AboutActivity.class);
        about.findViewById(R.id.setting).performClick();
        // StartApp.next returns the screen the click asked to start; both rows are clicked on the
        // same about screen.
        HelpActivity help = (HelpActivity) StartApp.next(about);
        assertEquals(page("/MVNFHM/static/news/gpsexplain.jsp"), shadowOf(help.mWebView).getLastLoadedUrl());
        about.findViewById(R.id.Common_problem).performClick();
        CommonProblemActivity problems = (CommonProblemActivity) StartApp.next(about);
        // Unlike the contact page, both help pages are loaded by the time the screen is returned,
        // so no wait is needed.
        assertEquals(page("/MVNFHM/static/news/question.jsp"), shadowOf(problems.mWebView).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsVersionContactPageAndUpdatesFirmware() throws Exception {
        Activity about = open("13900000002", AboutActivity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.app_code_text)).getText().toString());
        about.findViewById(R.id.Contact_us).performClick();
        AboutUsActivity contact = (AboutUsActivity) StartApp.next(about);
        // The contact page's URL comes from AboutEndpoints.contactPage and arrives only after the
        // screen starts, so it is waited for.
        StartApp.waitFor(() -> page(AboutEndpoints.contactPage).equals(shadowOf(contact.webView).getLastLoadedUrl()));

        about.findViewById(R.id.firmware_update).performClick();
        // With firmware still null, the check ends in the up-to-date toast and no dialog.
        StartApp.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Setting a firmware version makes the next check offer it; the remark is what the app
        // shows once the offer is accepted.
        AboutEndpoints.firmware = "V2.0";
        AboutEndpoints.firmwareRemark = "设备重启后完成升级";
        about.findViewById(R.id.firmware_update).performClick();
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到新固件：V2.0", shadowOf(offer).getMessage().toString());
        // Accepting sends one instruction to the bound car, which the server records as "1" in
        // that vehicle's instruction list.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handler run before the wait starts.
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.waitFor(() -> "设备重启后完成升级".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("1"), server.vehicles.get("8613900000002").instructions);
    }

    /** Adds a photo of 2000 x 1000 px to the device's gallery (the host's media store). */
    void photo(int i) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting into the media store returns a URI whose DATA column gives the file path the
        // gallery reads, so the bitmap is written to that path.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor cursor = app.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToNext();
        File file = new File(cursor.getString(0));
        // The media store only hands out a path; its folder may not exist yet.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        // Adding i to the fill colour gives each of the four photos different pixels.
        bitmap.eraseColor(0xFF336699 + i);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect; the file keeps the full 2000
            // px width.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Decoding only the bounds reads the header for the MIME type and width without decoding the
     * pixels.
     */
    static void assertImage(byte[] image, String type, int width) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(image, 0, image.length, bounds);
        assertEquals(type, bounds.outMimeType);
        assertEquals(width, bounds.outWidth);
    }

    @Test
    public void feedbackUploadsPickedImagesThenPostsTheReport() throws Exception {
        ProblemfeedbackActivity feedback = (ProblemfeedbackActivity) open("13900000003", ProblemfeedbackActivity.class);
        // Counts requests to both upload paths, so the unchanged count below shows an empty
        // description stops the submit before anything is sent.
        long sent = StartApp.requests(server, "/saveImageAndroid", "/upResponse");
        feedback.findViewById(R.id.Submit).performClick();
        assertEquals("请描述故障现象", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, StartApp.requests(server, "/saveImageAndroid", "/upResponse"));

        feedback.findViewById(R.id.action0).performClick();
        // The add-image click starts the picker for a result; the photos are added afterwards but
        // before the picker starts, so it lists all four.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        for (int i = 1; i <= 4; i++) {
            photo(i);
        }
        Activity picker = StartApp.start(pick);
        // The picker's layout root holds the photo list as child 0 and the confirm view as child
        // 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(0);
        for (int i = 0; i < 4; i++) {
            list.performItemClick(null, i, i);
        }
        // Four rows are clicked, but the fourth is refused with the limit toast, leaving three
        // picked.
        assertEquals("最多选择3张图片", ShadowToast.getTextOfLatestToast());
        root.getChildAt(1).performClick();
        // Robolectric does not route a result from one activity to another, so the picker's result
        // intent is handed to the feedback screen under request code 3.
        shadowOf(feedback).callOnActivityResult(3, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Uploads run in the background; picName fills with the comma-separated names the server
        // returned, alongside one thumbnail view per image.
        StartApp.waitFor(() -> feedback.picName.split(",").length == 3 && feedback.linearLayout.getChildCount() == 3);
        for (String name : feedback.picName.split(",")) {
            // Uploaded copies are JPEG and 1000 px wide, half the original width, while the files
            // in selectedImages stay 2000 px PNG.
            assertImage(AboutEndpoints.images.get(name), "image/jpeg", 1000);
        }
        for (String picked : feedback.selectedImages) {
            assertImage(Files.readAllBytes(Paths.get(picked)), "image/png", 2000);
        }

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(22.5);
        fix.setLongitude(113.9);
        // A network fix of 22.5, 113.9 is simulated and the looper idled, so the screen has it
        // before the submit that reports it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) feedback.findViewById(R.id.descript)).setText("启动后无法熄火");
        feedback.findViewById(R.id.Submit).performClick();
        StartApp.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The report list keeps growing across tests, so the last entry is the one this submit
        // produced.
        Map<String, String> report = AboutEndpoints.reports.get(AboutEndpoints.reports.size() - 1);
        assertEquals("启动后无法熄火", report.get("CONTENT"));
        // Coordinates reach the server as text: longitude "113.9", latitude "22.5".
        assertEquals("113.9", report.get("LON"));
        assertEquals("22.5", report.get("LAT"));
        assertEquals(feedback.picName, report.get("PICNAME"));
        // A successful submit closes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    /** First start with a newer version on the server: the first screen of the app (the login guide) offers it. */
    Activity offered(String news) throws Exception {
        // A version code of 2, above the default of 1 that endProcess restores, is what gets the
        // update offered.
        AboutEndpoints.appVersionCode = 2;
        AboutEndpoints.appVersionName = "1.1";
        AboutEndpoints.appNews = news;
        // A 50,002-character ASCII body, so its UTF-8 bytes match one for one the downloaded file
        // compared in assertInstallerAskedForTheDownload.
        AboutEndpoints.apk = "PK" + "0123456789".repeat(5000);
        StartActivity start = StartLoginTest.startApp();
        // The privacy popup has to be agreed to before the app moves on to the login guide.
        start.privacyPopup.getContentView().findViewById(R.id.agree).performClick();
        Activity guide = StartApp.next(start);
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The title is built from appVersionName ("1.1"), and the message is the news text
        // unchanged.
        assertEquals("1.1版本更新内容", shadowOf(offer).getTitle().toString());
        assertEquals(news, shadowOf(offer).getMessage().toString());
        return guide;
    }

    /** Waits for the app to ask the host for an intent with this action. */
    static Intent asked(Activity activity, String action) throws Exception {
        // A one-element array lets the lambda pass the found intent out, since a captured local
        // must be effectively final.
        Intent[] asked = new Intent[1];
        StartApp.waitFor(() -> {
            // Each getNextStartedActivity call removes the intent it returns, so intents with
            // other actions are dropped and only intents started after the match remain queued.
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (action.equals(intent.getAction())) {
                    asked[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return asked[0];
    }

    void assertInstallerAskedForTheDownload(Activity activity) throws Exception {
        Intent install = asked(activity, Intent.ACTION_VIEW);
        // The install intent carries the APK MIME type and a content URI from the app's
        // FileProvider authority, not a file path.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("galralor.test.com.gps.fileprovider", install.getData().getAuthority());
        // The download is saved as Ixlarex_GPS.apk in the app's external files folder and must
        // equal the body the server sent.
        File apk = new File(activity.getExternalFilesDir(null), "Ixlarex_GPS.apk");
        assertArrayEquals(AboutEndpoints.apk.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(apk.toPath()));
        // After a pause and an idle, any further ACTION_VIEW would show a second install prompt;
        // none may follow.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, intent.getAction());
        }
    }

    @Test
    public void laterClosesTheOfferAndLaterScreensDoNotAsk() throws Exception {
        Activity guide = offered("修复若干问题");
        // The negative button declines the offer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Requests to the version path are counted after the offer is declined; moving on to the
        // login screen and waiting 300 ms must add none.
        long asks = StartApp.requests(server, "/appGpsVehicle/getVersion");
        guide.findViewById(R.id.login).performClick();
        StartApp.next(guide);
        Thread.sleep(300);
        assertEquals(asks, StartApp.requests(server, "/appGpsVehicle/getVersion"));
    }

    @Test
    public void updateNowDownloadsWithProgressThenAsksToInstallOnce() throws Exception {
        // With install permission granted, a finished download goes straight to the installer.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        BaseActivity guide = (BaseActivity) offered("新增固件升级");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the offer replaces it with the download progress dialog.
        assertEquals("版本更新进度提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertInstallerAskedForTheDownload(guide);
        // The progress views reach 100 and the progress dialog is closed by the time the installer
        // is asked.
        assertEquals(100, guide.progressBar.getProgress());
        assertEquals("已为您加载了：100%", guide.progressText.getText().toString());
        assertFalse(guide.dialog.isShowing());
    }

    @Test
    public void backgroundDownloadRunsInVersionServiceThenAsksForInstallPermission() throws Exception {
        // Without install permission the download can finish but cannot be installed yet.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        BaseActivity guide = (BaseActivity) offered("修复若干问题");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) guide.dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VersionService.class.getName(), shadowOf(guide).getNextStartedService().getComponent().getClassName());

        // Lacking permission, the app opens the host's unknown-sources settings, shows the
        // permission toast and stops VersionService.
        asked(guide, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        assertEquals("请打开安装未知应用权限", ShadowToast.getTextOfLatestToast());
        assertEquals(VersionService.class.getName(), shadowOf(guide).getNextStoppedService().getComponent().getClassName());
        // Permission is granted and an installer activity registered for the app's installIntent,
        // so that intent now resolves.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ResolveInfo installer = new ResolveInfo();
        installer.activityInfo = new ActivityInfo();
        installer.activityInfo.packageName = "host.installer";
        installer.activityInfo.name = "host.installer.Install";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(guide.installIntent, installer);
        // The settings screen returns under request code 112; even a cancelled result leads to
        // exactly one install prompt now that permission is granted.
        shadowOf(guide).callOnActivityResult(112, Activity.RESULT_CANCELED, null);
        assertInstallerAskedForTheDownload(guide);
    }
}
