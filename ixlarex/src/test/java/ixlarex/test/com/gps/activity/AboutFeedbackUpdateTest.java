/*
 * Robolectric tests drive the app's privacy, help, common-problem, about, contact, firmware,
 * feedback and app-update screens against the stub server inherited from AppTest. Each test starts
 * with update checks on and an empty FileProvider path cache. The static AboutEndpoints values,
 * which tests change to shape server replies, are reset afterwards. Helpers chain into each other:
 * fromMineTab logs in and opens a mine-tab row, pick runs the photo picker for the feedback
 * screen, and offered, press and asked drive the update dialog and collect the intents the app
 * launches. Waits poll conditions through StartApp.waitFor, with short sleeps where a test must
 * show that nothing more happens.
 */
package ixlarex.test.com.gps.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import galralor.test.com.gps.R;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.service.VersionService;
import platform.AboutEndpoints;
import platform.Vehicle;
import start.StartApp;

/** Help, about and the tracker's firmware, feedback with pictures, the app update. */
public class AboutFeedbackUpdateTest extends AppTest {
    /**
     * Application context, used for the media store, the package-manager shadow and the location
     * manager.
     */
    Context app = RuntimeEnvironment.getApplication();

    /**
     * A new process, which checks for an app update on each screen until told "later"; the file provider forgets the
     * last test's storage folders.
     */
    @Before
    @Override
    public void newProcess() throws Exception {
        super.newProcess();
        // Each test begins as a process that has not yet declined an update, so the first base
        // screen checks the server again.
        MyApplication.checkUpdate = true;
        // FileProvider keeps its cache in a static map, which outlives each test's application, so
        // it is cleared by reflection.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Restores the server's defaults, version code 1 and no firmware, so a test that changed them
     * cannot leak an offer into the next one.
     */
    @After
    public void serverDefaults() {
        AboutEndpoints.appVersionCode = 1;
        AboutEndpoints.firmware = null;
    }

    static String page(String path) {
        return System.getProperty("gps.server") + path;
    }

    /** The main screen's mine tab, chosen in the bottom bar. */
    static View mineTab(GpsMainActivity main) {
        // Index 3 of the bottom bar is the mine tab; idling the looper commits the fragment
        // transaction before the fragments are scanned.
        main.tabViews.get(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof InformationFragment) {
                return page.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** Logs in a member who owns a set-up car and opens a row of the mine tab. */
    static Activity fromMineTab(String name, int row) throws Exception {
        StartLoginTest.member(name, true, true);
        return MessagesTest.mineRow((GpsMainActivity) StartLoginTest.logIn(name), row);
    }

    @Test
    public void privacyHelpAndCommonProblemPagesLoadFromTheServer() throws Exception {
        // Tapping the first clickable span in the start prompt's connect text opens the privacy
        // policy.
        StartActivity start = StartLoginTest.startApp();
        View prompt = start.popupWindow.getContentView();
        TextView text = prompt.findViewById(R.id.connect);
        Spanned spanned = (Spanned) text.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        PrivacyPolicyActivity privacy = (PrivacyPolicyActivity) StartApp.next(start);
        assertEquals(page("/upload/privacy/privacy.html"), shadowOf(privacy.webview).getLastLoadedUrl());
        assertEquals("隐私政策", privacy.mTitle.getText().toString());

        // The prompt's poiAddress view leads to the login screen for this member.
        StartLoginTest.member("24170000001", true, true);
        prompt.findViewById(R.id.poiAddress).performClick();
        LoginActivity login = (LoginActivity) StartApp.next(start);
        StartLoginTest.type(login, "24170000001", "pw24170000001");
        GpsMainActivity main = (GpsMainActivity) StartApp.next(login);
        // mineTab is called again before each row so the tab is re-selected after returning from
        // the previous screen.
        mineTab(main).findViewById(R.id.security_set).performClick();
        HelpActivity help = (HelpActivity) StartApp.next(main);
        assertEquals(page("/MVNFHM/static/news/gpsexplain.jsp"), shadowOf(help.mWebView).getLastLoadedUrl());
        assertEquals("使用说明", help.mTitle.getText().toString());

        mineTab(main).findViewById(R.id.problem_insurance).performClick();
        Activity about = StartApp.next(main);
        // The about screen's setting row also leads to HelpActivity.
        about.findViewById(R.id.setting).performClick();
        assertTrue(StartApp.next(about) instanceof HelpActivity);
        about.findViewById(R.id.Common_problem).performClick();
        CommonProblemActivity problems = (CommonProblemActivity) StartApp.next(about);
        assertEquals(page("/MVNFHM/static/news/question.jsp"), shadowOf(problems.mWebView).getLastLoadedUrl());
        assertEquals("常见问题", problems.mTitle.getText().toString());
    }

    @Test
    public void aboutShowsVersionsContactPageAndUpdatesFirmware() throws Exception {
        // The car's IMEI is "86" followed by the member name; computeIfAbsent creates the record
        // so its firmware can be set before login.
        Vehicle car = server.vehicles.computeIfAbsent("8624170000002", Vehicle::new);
        car.firmware = "V1.0";
        AboutActivity about = (AboutActivity) fromMineTab("24170000002", R.id.problem_insurance);
        assertEquals("1.0", about.mApp_Code_Text.getText().toString());
        // The firmware version arrives after the screen opens, so the test polls for it instead of
        // reading it once.
        StartApp.waitFor(() -> "V1.0".equals(about.mFirmwareVersion.getText().toString()));

        about.findViewById(R.id.Contact_us).performClick();
        AboutUsActivity contact = (AboutUsActivity) StartApp.next(about);
        StartApp.waitFor(() -> page(AboutEndpoints.contactPage).equals(shadowOf(contact.webView).getLastLoadedUrl()));

        // With AboutEndpoints.firmware still null, the check reports that the device is already up
        // to date.
        about.findViewById(R.id.firmware_update).performClick();
        StartApp.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        AboutEndpoints.firmware = "V2.0";
        AboutEndpoints.firmwareRemark = "设备重启后完成升级";
        // The current dialog is kept so the wait below notices a new one rather than matching a
        // stale dialog.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        about.findViewById(R.id.firmware_update).performClick();
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到新固件：V2.0", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.waitFor(() -> "设备重启后完成升级".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming sends the car exactly one instruction, "1", posted to instructMain with start
        // TRVBP18 and the car's IMEI.
        assertEquals(List.of("1"), car.instructions);
        assertTrue(server.requests.stream().anyMatch(r -> "/GpsServer/instruct/instructMain".equals(r.get("path"))
                && "TRVBP18".equals(r.get("start")) && "8624170000002".equals(r.get("imei"))));
    }

    @Test
    public void aboutShowsTheServersRefusals() throws Exception {
        AboutActivity about = (AboutActivity) fromMineTab("24170000003", R.id.problem_insurance);
        // No firmware was set on this car, so the about screen shows a toast and leaves the
        // version field empty.
        StartApp.waitFor(() -> "暂无固件版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", about.mFirmwareVersion.getText().toString());

        // Removing the member makes the contact request fail; the server's message shows as a
        // toast and no URL is loaded.
        server.members.remove("24170000003");
        about.findViewById(R.id.Contact_us).performClick();
        AboutUsActivity contact = (AboutUsActivity) StartApp.next(about);
        StartApp.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(contact.webView).getLastLoadedUrl());
    }

    /** Adds a photo of 2000 x 1000 px to the device's gallery (the host's media store). */
    void photo(int i) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting a row gives the media store's file path for the picture, which is read back
        // through the DATA column.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor cursor = app.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToNext();
        File file = new File(cursor.getString(0));
        cursor.close();
        // The folder may not exist yet on the host, and without it the FileOutputStream below
        // would fail.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        // Adding i gives each photo a different colour, for example 0xFF33669A for photo 1, so no
        // two files are identical.
        bitmap.eraseColor(0xFF336699 + i);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the add button, ticks the first photos in the picker and comes back with them; waits for their uploads. */
    static void pick(ProblemfeedbackActivity feedback, int count, int topRow) throws Exception {
        // text_imei is the add-picture button; it starts the picker for a result.
        feedback.findViewById(R.id.text_imei).performClick();
        Intent asked = shadowOf(feedback).getNextStartedActivityForResult().intent;
        Activity picker = StartApp.start(asked);
        // The picker's layout is read by position: the first child of its root is the list and the
        // second is the done button.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(0);
        for (int i = 0; i < count; i++) {
            // Ticks rows 0 to count-1 in order.
            list.performItemClick(null, i, i);
        }
        root.getChildAt(1).performClick();
        // Delivers the picker's result on request code 3, as if the system had returned from the
        // picker.
        shadowOf(feedback).callOnActivityResult(3, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Done when pictureName holds count comma-separated names, the upload dialog has closed
        // and the first row holds topRow views.
        StartApp.waitFor(() -> feedback.pictureName.split(",").length == count && !ShadowDialog.getLatestDialog().isShowing()
                && feedback.linearLayout.getChildCount() == topRow);
    }

    @Test
    public void feedbackUploadsPickedPicturesThenPostsTheReport() throws Exception {
        ProblemfeedbackActivity feedback = (ProblemfeedbackActivity) fromMineTab("24170000004", R.id.My_insurance);
        // Counts image uploads and report posts before the empty submit; the 200 ms sleep lets any
        // stray request arrive before the count is compared.
        long sent = StartApp.requests(server, "/saveImageAndroid", "/upResponse");
        feedback.findViewById(R.id.weixin).performClick();
        assertEquals("请描述故障现象", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertEquals(sent, StartApp.requests(server, "/saveImageAndroid", "/upResponse"));

        for (int i = 1; i <= 5; i++) {
            photo(i);
        }
        // Two pictures plus the add button make three views in the first row, with the button last
        // at index 2.
        pick(feedback, 2, 3);
        assertEquals(feedback.findViewById(R.id.text_imei), feedback.linearLayout.getChildAt(2));
        // A second pick of five replaces the first selection rather than adding to it. Four views
        // in the first row and two in the second make six: five pictures and the add button.
        pick(feedback, 5, 4);
        assertEquals(View.VISIBLE, feedback.linearLayout1.getVisibility());
        assertEquals(2, feedback.linearLayout1.getChildCount());
        // The photos were saved as PNG, but every uploaded image decodes as JPEG, so pictures are
        // re-encoded before upload; inJustDecodeBounds reads only the header.
        for (String name : feedback.pictureName.split(",")) {
            byte[] image = AboutEndpoints.images.get(name);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(image, 0, image.length, bounds);
            assertEquals("image/jpeg", bounds.outMimeType);
        }

        // A simulated network fix, delivered by idling the looper, supplies the LAT 22.5 and LON
        // 113.9 expected in the report.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(22.5);
        fix.setLongitude(113.9);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) feedback.findViewById(R.id.zhifubao_relative)).setText("启动后无法熄火");
        feedback.findViewById(R.id.weixin).performClick();
        // A progress dialog is up while the report is sent, and it is closed by the time the
        // success toast shows.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        StartApp.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The newest report is last in the list.
        Map<String, String> report = AboutEndpoints.reports.get(AboutEndpoints.reports.size() - 1);
        assertEquals("启动后无法熄火", report.get("CONTENT"));
        assertEquals("8624170000004", report.get("IMEI"));
        assertEquals("113.9", report.get("LON"));
        assertEquals("22.5", report.get("LAT"));
        assertEquals(feedback.pictureName, report.get("PICNAME"));
        assertTrue(feedback.isFinishing());
    }

    /** First start with a newer version on the server: the first base screen (login) offers it. */
    static LoginActivity offered(String news) throws Exception {
        // Server version code 2 exceeds the installed 1, so an update is offered. The apk body is
        // "PK" plus 50,000 digits, all ASCII, so its UTF-8 bytes are the 50,002 bytes later
        // compared with the downloaded file.
        AboutEndpoints.appVersionCode = 2;
        AboutEndpoints.appVersionName = "1.1";
        AboutEndpoints.appNews = news;
        AboutEndpoints.apk = "PK" + "0123456789".repeat(5000);
        LoginActivity login = StartLoginTest.toLogin();
        // The version check finishes after the login screen opens, so the test polls until a
        // dialog exists.
        StartApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1.1版本更新内容", shadowOf(offer).getTitle().toString());
        assertEquals(news, shadowOf(offer).getMessage().toString());
        return login;
    }

    /** Presses a button of the latest dialog. */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs the work the button posts before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activities with this action that the app asks the host for, once the main looper has run a while. */
    static List<Intent> asked(Activity activity, String action) throws Exception {
        List<Intent> asked = new ArrayList<>();
        // Drains every started activity, keeping those with the action, until at least one is
        // found.
        StartApp.waitFor(() -> {
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (action.equals(intent.getAction())) {
                    asked.add(intent);
                }
            }
            return !asked.isEmpty();
        });
        // After a pause and an idle, a second drain catches a duplicate launch that arrives late,
        // so callers can assert an exact count.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (action.equals(intent.getAction())) {
                asked.add(intent);
            }
        }
        return asked;
    }

    static void assertInstallerAskedOnceForTheDownload(Activity activity) throws Exception {
        List<Intent> installs = asked(activity, Intent.ACTION_VIEW);
        // Exactly one install request, for an APK type, through the app's own FileProvider
        // authority, whose downloaded file matches the server's bytes.
        assertEquals(1, installs.size());
        assertEquals("application/vnd.android.package-archive", installs.get(0).getType());
        assertEquals("ixlarex.test.com.gps.fileprovider", installs.get(0).getData().getAuthority());
        File apk = new File(activity.getExternalFilesDir(null), "Ixlarex_GPS.apk");
        assertArrayEquals(AboutEndpoints.apk.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void updateNowDownloadsWithProgressThenAsksToInstallOnce() throws Exception {
        // With install permission granted, the finished download goes straight to the installer.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        LoginActivity login = offered("新增固件升级");
        press(DialogInterface.BUTTON_POSITIVE);
        // The positive button swaps the offer for the progress dialog, which reaches 100% and is
        // closed after the install is requested.
        assertEquals("版本更新进度提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertInstallerAskedOnceForTheDownload(login);
        assertEquals(100, login.progressBar.getProgress());
        assertEquals("已为您加载了：100%", login.tipText.getText().toString());
        assertFalse(login.versionDialog.isShowing());
    }

    @Test
    public void backgroundDownloadRunsInVersionServiceThenAsksForInstallPermission() throws Exception {
        // Without install permission, the app must first send the user to the settings screen.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        LoginActivity login = offered("修复若干问题");
        press(DialogInterface.BUTTON_POSITIVE);
        // The negative button of the progress dialog moves the download to the background, which
        // starts VersionService.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(VersionService.class.getName(), shadowOf(login).getNextStartedService().getComponent().getClassName());

        asked(login, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        assertEquals("请打开安装未知应用权限", ShadowToast.getTextOfLatestToast());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Registers a host activity for the app's installIntent so that the intent resolves once
        // permission has been granted.
        ResolveInfo installer = new ResolveInfo();
        installer.activityInfo = new ActivityInfo();
        installer.activityInfo.packageName = "host.installer";
        installer.activityInfo.name = "host.installer.Install";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(login.installIntent, installer);
        // Returning from settings on request code 112, cancelled and with no data, is enough for
        // the install to go ahead now that permission is on.
        shadowOf(login).callOnActivityResult(112, Activity.RESULT_CANCELED, null);
        assertInstallerAskedOnceForTheDownload(login);
    }

    @Test
    public void failedDownloadSaysSo() throws Exception {
        // A directory in place of the apk file makes writing the download fail; the finally block
        // removes it so later tests can write the file.
        File apk = new File(app.getExternalFilesDir(null), "Ixlarex_GPS.apk");
        apk.delete();
        apk.mkdirs();
        try {
            offered("修复若干问题");
            press(DialogInterface.BUTTON_POSITIVE);
            StartApp.waitFor(() -> "下载失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            apk.delete();
        }
    }

    @Test
    public void laterEndsTheOffersAndAnEqualVersionOffersNothing() throws Exception {
        StartLoginTest.member("24170000005", true, true);
        LoginActivity login = offered("修复若干问题");
        // "Later" closes the offer; the request count is then kept to show that logging in and
        // opening the main screen ask for the version no more.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        long asks = StartApp.requests(server, "/appGpsVehicle/getVersion");
        StartLoginTest.type(login, "24170000005", "pw24170000005");
        assertTrue(StartApp.next(login) instanceof GpsMainActivity);
        Thread.sleep(300);
        assertEquals(asks, StartApp.requests(server, "/appGpsVehicle/getVersion"));

        // The declined dialog is kept to show that the next start shows no new offer.
        AlertDialog declined = ShadowAlertDialog.getLatestAlertDialog();
        // A server version equal to the installed one should offer nothing.
        AboutEndpoints.appVersionCode = 1;
        // Restarts as a fresh process with checking turned back on, so the version is asked for
        // again.
        newProcess();
        StartApp.next(StartLoginTest.startApp());
        StartApp.waitFor(() -> StartApp.requests(server, "/appGpsVehicle/getVersion") > asks);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The version was asked for again, yet the latest dialog is still the declined one, so no
        // offer appeared.
        assertSame(declined, ShadowAlertDialog.getLatestAlertDialog());
    }
}
