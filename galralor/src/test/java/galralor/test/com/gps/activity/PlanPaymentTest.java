/*
 * Drives the data plan, recharge, payment, recharge record and insurance screens under Robolectric
 * against a PlatformServer, checking both what the screens show and what the server records. Each
 * test logs in a new member through StartLoginTest.logIn and changes that member's Member and
 * Vehicle on the server to set up its case. It then starts or taps through screens with StartApp
 * and uses StartApp.waitFor for replies that arrive later. Web pages are followed by fetching the
 * loaded URL over HTTP and handing a matching link to the web view's client. newProcess and
 * endProcess run around every test so stored settings, open screens and the payment result don't
 * carry over.
 */
package galralor.test.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.d;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.PreferenceStore;
import galralor.test.com.gps.utils.RoundProgressBar;
import platform.Member;
import platform.Order;
import platform.PlatformServer;
import platform.Vehicle;
import start.StartApp;

/**
 * Data plan, recharge, payment, recharge records and insurance. The data plan row of the mine tab and the
 * recharge record row of settings belong to other issues' screens; those tests start their screen with the intent that
 * the row sends. Insurance opens from its row of the mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanPaymentTest {
    /**
     * Formats plan start and end with seconds, the form the inquiry screen is expected to show
     * them in.
     */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Started once for the class, so members pile up across tests; each test uses its own phone
     * number so their data don't clash.
     */
    static PlatformServer server;
    /**
     * Set by logIn and used afterwards to seed or read the server's records for this test's member
     * and tracker.
     */
    Member member;
    Vehicle car;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = PlatformServer.start();
    }

    /** Each test is a new process: the application restores its session from this test's stored settings. */
    @Before
    public void newProcess() throws Exception {
        // Clearing the private static instance makes the next access rebuild the store from stored
        // preferences; onCreate then reruns the application's start-up on top of it.
        Field store = PreferenceStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** The process ends: the screens this test started close, and the payment stand-in answers unpaid again. */
    @After
    public void endProcess() {
        StartApp.close();
        // Sets resultStatus on d back to "6001" so that each test starts unpaid, which the first
        // payment taps below rely on.
        d.resultStatus = "6001";
    }

    /** Logs in from the start as a new member whose set-up tracker has a 15-digit IMEI; returns the main screen. */
    Activity logIn(String phone) throws Exception {
        member = server.addMember(phone, "pw" + phone);
        // The IMEI is "86", the 11-digit phone and "00", so 2 + 11 + 2 = 15 digits; role "1" with
        // setUp true lets login reach the main screen.
        car = server.bind(member, "86" + phone + "00", "1");
        car.setUp = true;
        return StartLoginTest.logIn(phone, "pw" + phone);
    }

    static String get(String url) throws Exception {
        // The shadowed WebView only records which URL it was asked to load, so the page body is
        // read by a plain GET and decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Follows the link of the page shown in the web view that holds the marker, as a tap on it does. */
    static Activity tap(Activity from, WebView web, String marker) throws Exception {
        // Takes the first href whose value contains the marker anywhere, e.g. "months0024";
        // quoting keeps any regex characters in the marker literal.
        Matcher links = Pattern.compile("href=\"([^\"]*" + Pattern.quote(marker) + "[^\"]*)\"").matcher(get(shadowOf(web).getLastLoadedUrl()));
        assertTrue(links.find());
        // The client has to claim the link by returning true, so the app handles it itself instead
        // of loading it; the screen that starts is then taken from StartApp.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, links.group(1)));
        return StartApp.next(from);
    }

    RechargeActivity toRecharge(String phone) throws Exception {
        InquiryActivity inquiry = (InquiryActivity) StartApp.start(new Intent(logIn(phone), InquiryActivity.class));
        inquiry.findViewById(R.id.go_recharge).performClick();
        RechargeActivity recharge = (RechargeActivity) StartApp.next(inquiry);
        // The recharge page address is loaded only after a reply, so this waits for the web view
        // to be given a URL before returning.
        StartApp.waitFor(() -> shadowOf(recharge.mWebView).getLastLoadedUrl() != null);
        return recharge;
    }

    @Test
    public void dataPlanShowsServerDatesDaysLeftAndRingThenOpensRecharge() throws Exception {
        Activity main = logIn("13900009001");
        // The plan started 100 days ago and ends in 100 days, so 100 days are left out of 200, and
        // the ring is expected at 50.
        car.planStart = LocalDate.now().minusDays(100).atStartOfDay();
        car.planEnd = LocalDate.now().plusDays(100).atStartOfDay();
        InquiryActivity inquiry = (InquiryActivity) StartApp.start(new Intent(main, InquiryActivity.class));
        // The texts are filled after a server reply, so this waits for remain_time before reading
        // all three.
        StartApp.waitFor(() -> inquiry.remain_time.getText().length() > 0);
        assertEquals(TIME.format(car.planStart), inquiry.activation_time.getText().toString());
        assertEquals(TIME.format(car.planEnd), inquiry.off_time.getText().toString());
        assertEquals("100", inquiry.remain_time.getText().toString());
        // progress is private on RoundProgressBar, so it is read by reflection.
        Field progress = RoundProgressBar.class.getDeclaredField("progress");
        progress.setAccessible(true);
        assertEquals(50, progress.getInt(inquiry.RoundProgressBar));
        inquiry.findViewById(R.id.go_recharge).performClick();
        assertTrue(StartApp.next(inquiry) instanceof RechargeActivity);
    }

    @Test
    public void rechargePageComesFromServerAndPackageLinkOpensPaymentAsCut() throws Exception {
        RechargeActivity recharge = toRecharge("13900009002");
        // The page must come from the server whose base URL is the gps.server system property.
        assertTrue(shadowOf(recharge.mWebView).getLastLoadedUrl().startsWith(System.getProperty("gps.server")));
        Intent payment = tap(recharge, recharge.mWebView, "months0024").getIntent();
        assertEquals(car.imei, payment.getStringExtra("imei"));
        assertEquals("months0024", payment.getStringExtra("trafficofone"));
        assertEquals("traffic", payment.getStringExtra("traffic"));
        // money is the price the server's page gives for months0024, passed on as a two-decimal
        // string.
        assertEquals("55.00", payment.getStringExtra("money"));
        assertEquals("WLK", payment.getStringExtra("WLK"));

        // A long link of no package opens in place; a short one is dropped.
        while (shadowOf(recharge).getNextStartedActivity() != null) {
        }
        // The empty loop above drains the starts from the package tap, so the final assertNull
        // sees only what the two links below start.
        WebView web = recharge.mWebView;
        // A full server page address is loaded by the client itself, and it is still reported as
        // handled.
        String page = System.getProperty("gps.server") + "/MVNFHM/appGpsPay/page?IMEI=" + car.imei + "&from=recharge";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page));
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // A short custom-scheme link is claimed but dropped: nothing loads and no screen starts.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "gpsjs://back"));
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void payMakesOrderAndStandInsAnswerUnpaidUntilTestSetsPaidThenSuccessClosesPaymentScreens() throws Exception {
        RechargeActivity recharge = toRecharge("13900009003");
        // The payment result is still unpaid, so the first tap ends in the failure toast, but the
        // server has already made an order.
        PaymentTypeActivity payment = (PaymentTypeActivity) tap(recharge, recharge.mWebView, "months0012");
        payment.findViewById(R.id.zhifubao_relative).performClick();
        StartApp.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Order alipay = member.orders.get(0);
        // The fields in order are imei, type WLK, subject, the package months0012 as body, the
        // amount 30.00 and the way alipay.
        assertEquals(car.imei + " WLK 流量续费 months0012 30.00 alipay",
                String.join(" ", alipay.imei, alipay.type, alipay.subject, alipay.body, alipay.amount, alipay.way));
        // The order string kept in d.lastOrder must hold the server's trade number, so the app
        // pays the order the server made.
        assertTrue(d.lastOrder.contains(alipay.tradeNo));

        payment.findViewById(R.id.weixin_relative).performClick();
        StartApp.waitFor(() -> "正常调起支付".equals(ShadowToast.getTextOfLatestToast()));
        // The prepayId is "wx" plus the second order's trade number, so the second tap made a new
        // order of its own.
        assertEquals("wx" + member.orders.get(1).tradeNo, WXAPIFactory.lastReq.prepayId);
        assertFalse(payment.isFinishing());

        // With resultStatus "9000" the next tap opens a success screen and closes the payment
        // screen.
        d.resultStatus = "9000";
        payment.findViewById(R.id.zhifubao_relative).performClick();
        Activity success = StartApp.next(payment);
        assertTrue(payment.isFinishing());
        // The success screen shows the amount, the method and the amount again as a debit.
        assertTrue(StartApp.screen(success).containsAll(java.util.Arrays.asList("30.00", "支付宝", "-30.00")));
        success.findViewById(R.id.title_right).performClick();
        // Runs the queued main-thread work so that the closing of both screens has happened before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(success.isFinishing());
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void rechargeRecordsComeInPagesOfEightRefreshOnPullAndOpenDetails() throws Exception {
        Activity main = logIn("13900009004");
        // Ten orders closed on days 1 to 10 of one month, each amount equal to its day, e.g. day 7
        // pays 7.00, so a row's amount tells which order it is.
        for (int day = 1; day <= 10; day++) {
            Order order = new Order(car.imei, "WLK", "流量续费", "months0012", day + ".00");
            order.closed = LocalDateTime.of(2024, 3, day, 10, 0);
            member.orders.add(order);
        }
        OrderListActivity records = (OrderListActivity) StartApp.start(new Intent(main, OrderListActivity.class));
        // The first page holds eight of the ten orders.
        StartApp.waitFor(() -> records.orderList.size() == 8);
        ListView list = records.mListView;
        // Position 1 shows the newest order, day 10; orders run newest first and position 0 holds
        // no order, which the click below also relies on.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("周日 03-10 10.00 流量续费", String.join(" ", text(row, R.id.week), text(row, R.id.order_time),
                text(row, R.id.money), text(row, R.id.order_name)));

        Order paid = new Order(car.imei, "WLK", "流量续费", "months0012", "11.00");
        paid.closed = LocalDateTime.of(2024, 3, 11, 10, 0);
        member.orders.add(paid);
        // A pull reloads only the first page: still eight rows, now topped by the new 11.00 order.
        MessagesTest.pull(list);
        StartApp.waitFor(() -> records.orderList.size() == 8 && "11.00".equals(records.orderList.get(0).getNickname()));
        MessagesTest.loadMore(list);
        // Load more fetches the rest: 8 + 3 = 11, every order the member has.
        StartApp.waitFor(() -> records.orderList.size() == 11);

        // The row view passed is stale; position 1 decides, and after the refresh that is the
        // 11.00 order.
        list.performItemClick(row, 1, 1);
        Activity detail = StartApp.next(records);
        // The detail shows the amount, the close time in TIME's pattern and the trade number.
        assertTrue(StartApp.screen(detail).containsAll(java.util.Arrays.asList("11.00", "2024-03-11 10:00:00", paid.tradeNo)));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void insurancePageLeadsToProductItsCoverClausesAndPayment() throws Exception {
        Activity main = logIn("13900009005");
        // The insurance row is tapped after switching with the setting tab; the idle lets the
        // switch finish first.
        main.findViewById(R.id.setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.menu_insurance).performClick();
        MyInsuranceActivity insurance = (MyInsuranceActivity) StartApp.next(main);
        StartApp.waitFor(() -> shadowOf(insurance.mWebView).getLastLoadedUrl() != null);
        ProductDetailActivity product = (ProductDetailActivity) tap(insurance, insurance.mWebView, "P1002");
        // The product page URL ends with the product code and the member's phone.
        assertTrue(shadowOf(product.mWebView).getLastLoadedUrl().endsWith("/P1002?phone=13900009005"));
        SafeguardDetailsActivity cover = (SafeguardDetailsActivity) tap(product, product.mWebView, "checkTheDetails");
        // The cover and clause pages both open from the product page's links, and their texts are
        // read over HTTP.
        assertTrue(get(shadowOf(cover.mWebView).getLastLoadedUrl()).contains("车辆盗抢险 保障详情"));
        InsuranceClausesActivity clauses = (InsuranceClausesActivity) tap(product, product.mWebView, "checkInsuranceClause");
        assertTrue(get(shadowOf(clauses.mWebView).getLastLoadedUrl()).contains("车辆盗抢险 保险条款"));

        // Insurance pays through the same payment screen; while unpaid, the first tap fails but
        // still leaves an order.
        PaymentTypeActivity payment = (PaymentTypeActivity) tap(product, product.mWebView, "payMoneyForInsurance");
        payment.findViewById(R.id.zhifubao_relative).performClick();
        StartApp.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Order order = member.orders.get(0);
        // An insurance order carries the phone where a plan order carries the IMEI, type INS,
        // package months0012 and an amount of 59.0 with a single decimal.
        assertEquals("13900009005 INS 保险充值 months0012 59.0",
                String.join(" ", order.imei, order.type, order.subject, order.body, order.amount));
        // extra begins with a URL-encoded part and ends with the product code, amount, package,
        // type and product name joined by "+".
        assertTrue(order.extra.startsWith("%E8%BD%A6") && order.extra.endsWith("+P1002+59.0+months0012+INS+车辆盗抢险"));
    }

    @Test
    public void payScreenAsksServerForItsOrderAndShowsTheRefusal() throws Exception {
        // Started straight from the application with no login, so the server refuses; the toast is
        // its refusal text with a fixed prefix.
        Activity pay = StartApp.start(new Intent(RuntimeEnvironment.getApplication(), PayActivity.class));
        pay.findViewById(R.id.appay_btn).performClick();
        StartApp.waitFor(() -> "返回错误登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        // The pay button is usable again after the refusal.
        assertTrue(pay.findViewById(R.id.appay_btn).isEnabled());
    }

    @Test
    public void refusalsShowTheServerMessage() throws Exception {
        Activity main = logIn("13900009006");
        // With no roles left, the server refuses the inquiry and the remaining-days text stays
        // blank.
        member.roles.clear();
        InquiryActivity inquiry = (InquiryActivity) StartApp.start(new Intent(main, InquiryActivity.class));
        StartApp.waitFor(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", inquiry.remain_time.getText().toString());

        // Changing the server's session id leaves the app's stored session stale, so the records
        // request is refused and the list stays empty.
        member.sessionId = "elsewhere";
        OrderListActivity records = (OrderListActivity) StartApp.start(new Intent(main, OrderListActivity.class));
        StartApp.waitFor(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(records.orderList.isEmpty());
    }
}
