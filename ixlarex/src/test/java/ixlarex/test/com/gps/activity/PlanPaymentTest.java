/*
 * Drives the plan, recharge, payment and payment-record screens under Robolectric against the stub
 * `server` inherited from AppTest, and checks both the screens and what that server records. Each
 * test logs in a new member with its own phone number through StartLoginTest, then opens a screen
 * from the mine tab with MessagesTest.mineRow. The recharge page is a WebView, so `tap` reads the
 * served HTML and hands a matching link to the page's WebViewClient instead of rendering it.
 * Payment results come from static stubs: `d` answers with whatever `resultStatus` holds, and
 * WXAPIFactory keeps the last request. The `member` and `car` fields hold the server-side state
 * that the assertions compare against.
 */
package ixlarex.test.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alipay.sdk.app.d;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import galralor.test.com.gps.R;
import ixlarex.test.com.gps.utils.RoundProgressBar;
import platform.Member;
import platform.Order;
import platform.Vehicle;
import start.StartApp;

/** Data plan, recharge, payment and recharge records, each from the mine tab of the main screen. */
public class PlanPaymentTest extends AppTest {
    /**
     * Formats the activation and expiry times the same way the plan screen is expected to show
     * them, to the second.
     */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Set by logIn for the current test; its `orders`, `roles` and `sessionId` are changed
     * directly to steer the server's answers.
     */
    Member member;
    Vehicle car;

    /**
     * Runs after every test, so a test that sets "9000" to make Alipay pay cannot leave the next
     * test paying on its first click.
     */
    @After
    public void unpaid() {
        d.resultStatus = "6001";
    }

    /** Logs in from the start as a new member who owns a set-up tracker with a 15-digit IMEI. */
    GpsMainActivity logIn(String phone) throws Exception {
        // The password is "pw" + phone, which is what StartLoginTest.logIn types.
        member = server.addMember(phone, "pw" + phone);
        // "86" + 11-digit phone + "00" gives the 15 digits; the role "1" marks the member as the
        // owner, and refusalsShowTheServersMessage relies on this when it removes and restores the
        // role.
        car = server.bind(member, "86" + phone + "00", "1");
        // Without this, login would lead to car setting instead of GpsMainActivity and the cast
        // below would fail.
        car.setUp = true;
        return (GpsMainActivity) StartLoginTest.logIn(phone);
    }

    RechargeActivity toRecharge(String phone) throws Exception {
        RechargeActivity recharge = (RechargeActivity) MessagesTest.mineRow(logIn(phone), R.id.car_contact);
        // The page URL is loaded only after the server answers, so callers must not read
        // `getLastLoadedUrl` before this wait; on a refusal it stays null, as
        // refusalsShowTheServersMessage shows.
        StartApp.waitFor(() -> shadowOf(recharge.mWebView).getLastLoadedUrl() != null);
        return recharge;
    }

    /** Follows the link of the recharge page that holds the marker, as a tap on it does. */
    static Activity tap(RechargeActivity recharge, String marker) throws Exception {
        WebView web = recharge.mWebView;
        String page;
        // Fetches the same page the WebView was told to load, straight from the stub server, since
        // the shadow WebView does not render or run the page.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Pattern.quote makes the marker match literally, and `[^"]*` keeps the match inside one
        // href attribute; only the first matching link is used.
        Matcher link = Pattern.compile("href=\"([^\"]*" + Pattern.quote(marker) + "[^\"]*)\"").matcher(page);
        assertTrue(link.find());
        // True means the app's WebViewClient handled the link itself, which is how plan links open
        // the payment screen.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
        // Returns the activity the link started.
        return StartApp.next(recharge);
    }

    /** Lets the screen settle, waits for the toast, then forgets the toasts shown. */
    static void toast(String text) throws Exception {
        // Idling first runs anything already posted to the main thread that may show the toast.
        shadowOf(Looper.getMainLooper()).idle();
        StartApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing matters when the same text is expected twice in a row, as with "设备不存在" in
        // refusalsShowTheServersMessage; otherwise the second wait would pass on the old toast.
        ShadowToast.reset();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Field order matches the expected strings below, e.g. imei, "WLK", "流量续费", "months0012",
     * "30.00", "alipay".
     */
    static String fields(Order order) {
        return String.join(" ", order.imei, order.type, order.subject, order.body, order.amount, order.way);
    }

    @Test
    public void dataPlanShowsDatesDaysLeftAndRingThenOpensRecharge() throws Exception {
        GpsMainActivity main = logIn("23170000001");
        // The plan runs 150 days, 100 used and 50 left, so the screen should show 50 days
        // remaining.
        car.planStart = LocalDate.now().minusDays(100).atStartOfDay();
        car.planEnd = LocalDate.now().plusDays(50).atStartOfDay();
        InquiryActivity plan = (InquiryActivity) MessagesTest.mineRow(main, R.id.text_recharge);
        StartApp.waitFor(() -> plan.remain_time.getText().length() > 0);
        // The loading dialog must be closed once the data has arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(TIME.format(car.planStart) + " " + TIME.format(car.planEnd) + " 50", String.join(" ",
                plan.activation_time.getText(), plan.off_time.getText(), plan.remain_time.getText()));
        // The ring's value is private, so it is read through reflection; 50 of 150 days left is
        // 33.3%, shown as 33.
        java.lang.reflect.Field progress = RoundProgressBar.class.getDeclaredField("progress");
        progress.setAccessible(true);
        assertEquals(33, progress.getInt(plan.RoundProgressBar));
        plan.findViewById(R.id.month_all).performClick();
        assertTrue(StartApp.next(plan) instanceof RechargeActivity);
    }

    @Test
    public void rechargeLoadsServersPageAndPlanLinkOpensPaymentAsCut() throws Exception {
        RechargeActivity recharge = toRecharge("23170000002");
        // The page must come from the server named by the "gps.server" system property.
        assertTrue(shadowOf(recharge.mWebView).getLastLoadedUrl().startsWith(System.getProperty("gps.server") + "/"));
        Activity payment = tap(recharge, "months0024");
        assertTrue(payment instanceof PaymentTypeActivity);
        // Each key is replaced in place by its extra, so the list ends up as the values: plan code
        // "months0024", type "WLK", "traffic" and price "55.00".
        String[] extras = {"imei", "trafficofone", "WLK", "traffic", "money"};
        for (int i = 0; i < extras.length; i++) {
            extras[i] = payment.getIntent().getStringExtra(extras[i]);
        }
        assertEquals(Arrays.asList(car.imei, "months0024", "WLK", "traffic", "55.00"), Arrays.asList(extras));
    }

    @Test
    public void otherLongLinksLoadInPlaceShortOnesAreDroppedAndYearButtonsOnlyRecolour() throws Exception {
        RechargeActivity recharge = toRecharge("23170000003");
        // Request count taken before the clicks, so the final assertion shows that none of them
        // reached /appGpsPay/.
        long sent = StartApp.requests(server, "/appGpsPay/");
        // This row is expected to recolour the year buttons, with only the second one taking the
        // chosen colour.
        recharge.findViewById(R.id.Relative_recharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int chosen = recharge.getResources().getColor(R.color.wheel_timebtn_nor);
        int black = recharge.getResources().getColor(R.color.black);
        assertEquals(Arrays.asList(black, chosen, black), Arrays.asList(recharge.mOneYear.getCurrentTextColor(),
                recharge.mTwoYear.getCurrentTextColor(), recharge.mThreeYear.getCurrentTextColor()));

        WebView web = recharge.mWebView;
        // A long appGpsPay page link: the client handles it and loads it in the same WebView.
        String page = System.getProperty("gps.server") + "/MVNFHM/appGpsPay/page?IMEI=" + car.imei + "&from=recharge";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page));
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Short gpsjs links are handled too but change nothing: the loaded URL stays the same and
        // no screen of the app is started.
        for (String link : new String[] {"gpsjs://back", "gpsjs://payMoneyForTraffic/" + car.imei + "/WLK"}) {
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        }
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Drains every started intent; any that were asked for must have no explicit component, so
        // none of them opens one of the app's own screens.
        for (Intent asked; (asked = shadowOf(recharge).getNextStartedActivity()) != null; ) {
            assertNull(asked.getComponent());
        }
        assertEquals(sent, StartApp.requests(server, "/appGpsPay/"));
    }

    @Test
    public void alipayAnswersUnpaidUntilTheTestPaysThenSuccessClosesThePaymentScreens() throws Exception {
        RechargeActivity recharge = toRecharge("23170000004");
        PaymentTypeActivity payment = (PaymentTypeActivity) tap(recharge, "months0012");
        // With the status left at the value the @After step sets, the stub answers unpaid and the
        // screen shows "支付失败" but stays open.
        payment.findViewById(R.id.month_surplus).performClick();
        toast("支付失败");
        // The order is created on the server before Alipay is called, and the string handed to the
        // stub carries the server's trade number.
        Order order = member.orders.get(0);
        assertEquals(car.imei + " WLK 流量续费 months0012 30.00 alipay", fields(order));
        assertTrue(d.lastOrder.contains(order.tradeNo));

        // From here on the stub answers paid, so the same button leads to the success screen.
        d.resultStatus = "9000";
        payment.findViewById(R.id.month_surplus).performClick();
        Activity success = StartApp.next(payment);
        // The success screen shows the amount, the same amount as a charge, and the payment
        // method.
        assertTrue(StartApp.screen(success).containsAll(Arrays.asList("30.00", "-30.00", "支付宝")));
        // This button closes the success, payment and recharge screens together.
        success.findViewById(R.id.country_lvcountry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(success.isFinishing() && payment.isFinishing() && recharge.isFinishing());
    }

    @Test
    public void wechatOrderFromServerGoesToTheWalletAndQrCodeIsNotOpen() throws Exception {
        PaymentTypeActivity payment = (PaymentTypeActivity) tap(toRecharge("23170000005"), "months0036");
        // This option answers "暂未开通" and sends no order.
        payment.findViewById(R.id.go_recharge).performClick();
        toast("暂未开通");
        payment.findViewById(R.id.activation_time).performClick();
        toast("正常调起支付");
        Order order = member.orders.get(0);
        assertEquals(car.imei + " WLK 流量续费 months0036 80.00 wechat", fields(order));
        // The stub server builds the prepay id as "wx" + trade number, so this ties the WeChat
        // request to the order just created.
        assertEquals("wx" + order.tradeNo, WXAPIFactory.lastReq.prepayId);
        // The payment screen stays open after WeChat is started.
        assertFalse(payment.isFinishing());
    }

    @Test
    public void voiceCallLinkOrdersForThePhoneAndBackFromSuccessClosesThePaymentScreens() throws Exception {
        RechargeActivity recharge = toRecharge("23170000006");
        // The voice link is found by the type marker "YTZ"; the order's first field is the phone
        // number rather than the tracker IMEI.
        PaymentTypeActivity payment = (PaymentTypeActivity) tap(recharge, "YTZ");
        d.resultStatus = "9000";
        payment.findViewById(R.id.month_surplus).performClick();
        Activity success = StartApp.next(payment);
        assertEquals("23170000006 YTZ 语音电话充值 minute0100 10.00 alipay", fields(member.orders.get(0)));
        // Back on the success screen must close the payment and recharge screens as well.
        success.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(payment.isFinishing() && recharge.isFinishing());
    }

    @Test
    public void recordsComeInPagesOfEightReloadOnPullLoadMoreAndOpenDetails() throws Exception {
        GpsMainActivity main = logIn("23170000007");
        // Ten paid orders closed on 1 to 10 March 2024 at 10:00, with amounts "1.00" to "10.00".
        for (int day = 1; day <= 10; day++) {
            Order order = new Order(car.imei, "WLK", "流量续费", "months0012", day + ".00");
            order.closed = LocalDateTime.of(2024, 3, day, 10, 0);
            member.orders.add(order);
        }
        Activity settings = MessagesTest.mineRow(main, R.id.setting);
        settings.findViewById(R.id.desc).performClick();
        OrderListActivity records = (OrderListActivity) StartApp.next(settings);
        // The first page holds 8 orders, newest first.
        StartApp.waitFor(() -> records.orders.size() == 8);
        View row = records.adapter.getView(0, null, records.mListView);
        // Row 0 is the 10 March order: that day was a Sunday, so the row reads "周日 03-10 10.00
        // 流量续费".
        assertEquals("周日 03-10 10.00 流量续费", String.join(" ", text(row, R.id.speed_company),
                text(row, R.id.Voice_relative), text(row, R.id.licheng), text(row, R.id.yongshi)));

        // An eleventh order, newer than all the others, which only a reload can bring in.
        Order paid = new Order(car.imei, "WLK", "流量续费", "months0012", "11.00");
        paid.closed = LocalDateTime.of(2024, 3, 11, 10, 0);
        member.orders.add(paid);
        long t = SystemClock.uptimeMillis();
        // A downward drag from y 10 to 400 at x 50 is the pull that asks the list to reload from
        // the first page.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            records.mListView.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 50, step[1], 0));
        }
        // Advances the clock so that delayed refresh work posted by the list can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the reload there are still 8 rows, now headed by the new 11.00 order.
        StartApp.waitFor(() -> records.orders.size() == 8 && "11.00".equals(records.orders.get(0).getMaxSpeed()));
        // Read from the list view, which may wrap records.adapter, so its last position is the
        // view after the orders whose first child loads the next page.
        ListAdapter list = records.mListView.getAdapter();
        ((ViewGroup) list.getView(list.getCount() - 1, null, records.mListView)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The next page brings the remaining 3 orders, making all 11.
        StartApp.waitFor(() -> records.orders.size() == 11);

        // Position 1 of the list view is expected to open the details of the newest order.
        records.mListView.performItemClick(row, 1, 1);
        Activity detail = StartApp.next(records);
        assertTrue(StartApp.screen(detail).containsAll(Arrays.asList("11.00", "2024-03-11 10:00:00", paid.tradeNo)));
    }

    @Test
    public void refusalsShowTheServersMessage() throws Exception {
        GpsMainActivity main = logIn("23170000008");
        // With no role on the tracker, the server refuses every tracker request with "设备不存在".
        member.roles.clear();
        InquiryActivity plan = (InquiryActivity) MessagesTest.mineRow(main, R.id.text_recharge);
        toast("设备不存在");
        // On refusal the plan screen shows no data and still closes its loading dialog.
        assertEquals("", plan.remain_time.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RechargeActivity recharge = (RechargeActivity) MessagesTest.mineRow(main, R.id.car_contact);
        toast("设备不存在");
        // The recharge page is not loaded when the server refuses.
        assertNull(shadowOf(recharge.mWebView).getLastLoadedUrl());

        member.roles.put(car.imei, "1");
        RechargeActivity loaded = (RechargeActivity) MessagesTest.mineRow(main, R.id.car_contact);
        StartApp.waitFor(() -> shadowOf(loaded.mWebView).getLastLoadedUrl() != null);
        PaymentTypeActivity payment = (PaymentTypeActivity) tap(loaded, "months0012");
        // A different session id makes the server answer that the login has expired, for both
        // payment methods.
        member.sessionId = "elsewhere";
        payment.findViewById(R.id.month_surplus).performClick();
        toast("登录已失效");
        payment.findViewById(R.id.activation_time).performClick();
        // The WeChat path puts "返回错误" in front of the server's message.
        toast("返回错误登录已失效");
        // No order is created on either refused payment.
        assertTrue(member.orders.isEmpty());

        Activity settings = MessagesTest.mineRow(main, R.id.setting);
        settings.findViewById(R.id.desc).performClick();
        OrderListActivity records = (OrderListActivity) StartApp.next(settings);
        toast("登录已失效");
        assertTrue(records.orders.isEmpty());
    }
}
