// Part of the stand-in GPS platform server (see PlatformServer): a tracker's data plan, the recharge and insurance
// pages, the orders that Alipay and WeChat Pay are then asked to pay, and the paid orders (recharge records).
// The app cuts the pages' links at fixed places (RechargeWebViewClient, ProductLinkWebViewClient,
// ProductDetailWebViewClient), so they are laid out that way: a 15-digit IMEI, an 11-digit phone, 10-character plans,
// 4-character premiums. The links go to the app, which takes them all; none is loaded.
package platform;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class PayEndpoints {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String APP_LINK = "gpsjs://";
    /** The data plans a tracker is recharged with: plan and price. */
    static final String[][] PLANS = {{"months0012", "30.00"}, {"months0024", "55.00"}, {"months0036", "80.00"}};
    /** The voice-call minutes a member's phone is topped up with (kind YTZ): package and price. */
    static final String[][] CALLS = {{"minute0100", "10.00"}};
    /** The insurances: number, name, premium, term. */
    static final String[][] PRODUCTS = {{"P1001", "驾乘意外险", "99.0", "months0012"}, {"P1002", "车辆盗抢险", "59.0", "months0012"}};
    /** The merchant's accounts with the two payment services, and the keys it signs orders with. */
    static final String ALIPAY_APP_ID = "standin-alipay-app", WECHAT_APP_ID = "standin-wechat-app", WECHAT_MCH_ID = "standin-mch";
    static final String WECHAT_KEY = UUID.randomUUID().toString();
    static PrivateKey alipayKey;

    final PlatformServer server;

    PayEndpoints(PlatformServer server) {
        this.server = server;
    }

    public static void register(PlatformServer server) {
        PayEndpoints pay = new PayEndpoints(server);
        server.on("/MVNFHM/appGpsFlow/query", pay::plan);
        server.on("/MVNFHM/appGpsPay/getPay", pay::rechargeUrl);
        server.on("/MVNFHM/appGpsPay/page", pay::rechargePage);
        server.on("/MVNFHM/appOrder/getOrder", params -> pay.order(params, false));
        server.on("/MVNFHM/appWOrder/getOrder", params -> pay.order(params, true));
        server.on("/MVNFHM/appRecord/getRecord", pay::records);
        server.on("/MVNFHM/appGpsPay/getInsPay", pay::insuranceUrl);
        server.on("/MVNFHM/appIns/page", pay::insurancePage);
        for (String[] product : PRODUCTS) {
            String months = " " + Integer.parseInt(product[3].substring(6)) + " 个月";
            server.on("/MVNFHM/appIns/product/" + product[0], params -> pay.product(product, params.get("phone")));
            server.on("/MVNFHM/appIns/safeguard/" + product[0], params -> page(product[1] + " 保障详情",
                    "<p>保费 " + product[2] + " 元，保障期" + months + "</p>"));
            server.on("/MVNFHM/appIns/clause/" + product[0], params -> page(product[1] + " 保险条款",
                    "<p>第一条 保险期间为" + months + "。</p><p>第二条 保险费 " + product[2] + " 元，投保时一次交清。</p>"));
        }
    }

    static String base() {
        return System.getProperty("gps.server");
    }

    static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
    }

    Member member(String memberId) {
        for (Member member : server.members.values()) {
            if (member.memberId.equals(memberId)) {
                return member;
            }
        }
        return null;
    }

    /** IMEI and MEMBER_ID: the plan of one of the member's trackers, with the whole days left. */
    String plan(Map<String, String> params) throws Exception {
        Member member = member(params.get("MEMBER_ID"));
        Vehicle car = server.vehicles.get(String.valueOf(params.get("IMEI")));
        if (member == null || car == null || !member.roles.containsKey(car.imei)) {
            return PlatformServer.refuse("设备不存在");
        }
        long days = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), car.planEnd.toLocalDate()));
        return new JSONObject().put("result", "1").put("ACTIVATION_TIME", TIME.format(car.planStart))
                .put("OFF_TIME", TIME.format(car.planEnd)).put("REMAIN_TIME", String.valueOf(days)).toString();
    }

    /** MEMBER_ID, SESSION_ID and IMEI: where the recharge page of the member's tracker is. */
    String rechargeUrl(Map<String, String> params) throws Exception {
        Member member = server.session(params.get("MEMBER_ID"), params.get("SESSION_ID"));
        if (member == null) {
            return PlatformServer.refuse("登录已失效");
        }
        if (!member.roles.containsKey(params.get("IMEI"))) {
            return PlatformServer.refuse("设备不存在");
        }
        return new JSONObject().put("result", "1").put("url", base() + "/MVNFHM/appGpsPay/page?IMEI=" + params.get("IMEI")
                + "&phone=" + member.loginName).toString();
    }

    /** IMEI and phone: the plan's expiry and a link per plan (WLK) and per voice-call package of the phone (YTZ). */
    String rechargePage(Map<String, String> params) {
        Vehicle car = server.vehicles.get(String.valueOf(params.get("IMEI")));
        if (car == null) {
            return page("流量充值", "<p>设备不存在</p>");
        }
        StringBuilder body = new StringBuilder("<p>IMEI " + car.imei + "，" + TIME.format(car.planEnd) + " 到期</p>");
        for (String[] plan : PLANS) {
            body.append("<p><a href=\"").append(APP_LINK).append("payMoneyForTraffic/").append(car.imei).append('/')
                    .append(plan[0]).append("/WLK/traffic/").append(plan[1]).append("\">")
                    .append(Integer.parseInt(plan[0].substring(6))).append(" 个月 ").append(plan[1]).append(" 元</a></p>");
        }
        for (String[] call : params.get("phone") == null ? new String[0][] : CALLS) {
            body.append("<p><a href=\"").append(APP_LINK).append("payMoneyForTraffic/").append(params.get("phone")).append('/')
                    .append(call[0]).append("/YTZ/minutes/").append(call[1]).append("\">语音电话 ")
                    .append(Integer.parseInt(call[0].substring(6))).append(" 分钟 ").append(call[1]).append(" 元</a></p>");
        }
        return page("流量充值", body.toString());
    }

    /**
     * MEMBER_ID, SESSION_ID, TYPE, IMEI, subject, body, total_amount and, for an insurance, extra: a new unpaid order,
     * signed for Alipay (signResult) or placed with WeChat Pay (the fields of its pay request). WeChat refusals come
     * as retcode and retmsg.
     */
    String order(Map<String, String> params, boolean wechat) throws Exception {
        Member member = server.session(params.get("MEMBER_ID"), params.get("SESSION_ID"));
        String refusal = member == null ? "登录已失效"
                : params.get("extra") == null && !member.roles.containsKey(params.get("IMEI"))
                        && !("YTZ".equals(params.get("TYPE")) && member.loginName.equals(params.get("IMEI"))) ? "设备不存在"
                : !params.getOrDefault("total_amount", "").matches("\\d+(\\.\\d+)?") ? "金额有误" : null;
        if (refusal != null) {
            return wechat ? new JSONObject().put("result", "0").put("retcode", "-1").put("retmsg", refusal).toString()
                    : PlatformServer.refuse(refusal);
        }
        Order order = new Order(params.get("IMEI"), params.get("TYPE"), params.get("subject"), params.get("body"),
                params.get("total_amount"));
        order.extra = params.get("extra");
        order.way = wechat ? "wechat" : "alipay";
        member.orders.add(order);
        Map<String, String> fields = new TreeMap<>();
        if (wechat) {
            fields.put("appid", WECHAT_APP_ID);
            fields.put("partnerid", WECHAT_MCH_ID);
            fields.put("prepayid", "wx" + order.tradeNo);
            fields.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            fields.put("package", "Sign=WXPay");
            byte[] md5 = MessageDigest.getInstance("MD5").digest(
                    (join(fields, false) + "&key=" + WECHAT_KEY).getBytes(StandardCharsets.UTF_8));
            fields.put("sign", String.format("%032X", new java.math.BigInteger(1, md5)));
            return new JSONObject(fields).put("result", "1").toString();
        }
        fields.put("app_id", ALIPAY_APP_ID);
        fields.put("biz_content", new JSONObject().put("out_trade_no", order.tradeNo).put("total_amount", order.amount)
                .put("subject", order.subject).put("body", order.body).toString());
        fields.put("charset", "utf-8");
        fields.put("method", "alipay.trade.app.pay");
        fields.put("sign_type", "RSA2");
        fields.put("timestamp", TIME.format(LocalDateTime.now()));
        fields.put("version", "1.0");
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(alipayKey());
        signature.update(join(fields, false).getBytes(StandardCharsets.UTF_8));
        String sign = Base64.getEncoder().encodeToString(signature.sign());
        return new JSONObject().put("result", "1")
                .put("signResult", join(fields, true) + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8)).toString();
    }

    static synchronized PrivateKey alipayKey() throws Exception {
        if (alipayKey == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            alipayKey = generator.generateKeyPair().getPrivate();
        }
        return alipayKey;
    }

    static String join(Map<String, String> fields, boolean encode) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            joined.append(joined.length() > 0 ? "&" : "").append(field.getKey()).append('=')
                    .append(encode ? URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8) : field.getValue());
        }
        return joined.toString();
    }

    /** MEMBER_ID, SESSION_ID, line and number: that many of the member's paid orders from line on, latest first. */
    String records(Map<String, String> params) throws Exception {
        Member member = server.session(params.get("MEMBER_ID"), params.get("SESSION_ID"));
        if (member == null) {
            return PlatformServer.refuse("登录已失效");
        }
        List<Order> paid = new ArrayList<>();
        for (Order order : member.orders) {
            if (order.closed != null) {
                paid.add(order);
            }
        }
        paid.sort(Comparator.comparing((Order order) -> order.closed).reversed());
        int line = Integer.parseInt(params.get("line"));
        JSONArray varList = new JSONArray();
        for (int i = line; i < Math.min(paid.size(), line + Integer.parseInt(params.get("number"))); i++) {
            Order order = paid.get(i);
            varList.put(new JSONObject().put("SUBJECT", order.subject).put("GMT_CLOSE", TIME.format(order.closed))
                    .put("RECEIPT_AMOUNT", order.amount).put("TRADE_NO", order.tradeNo));
        }
        return new JSONObject().put("result", "1").put("varList", varList).toString();
    }

    /** MEMBER_ID and SESSION_ID: where the member's insurance page is. */
    String insuranceUrl(Map<String, String> params) throws Exception {
        Member member = server.session(params.get("MEMBER_ID"), params.get("SESSION_ID"));
        if (member == null) {
            return PlatformServer.refuse("登录已失效");
        }
        return new JSONObject().put("result", "1").put("url", base() + "/MVNFHM/appIns/page?phone=" + member.loginName).toString();
    }

    /** phone: a link per insurance to its details, for that member. */
    String insurancePage(Map<String, String> params) {
        String phone = params.get("phone");
        if (phone == null || !server.members.containsKey(phone)) {
            return page("我的保险", "<p>用户不存在</p>");
        }
        StringBuilder body = new StringBuilder();
        for (String[] product : PRODUCTS) {
            body.append("<p><a href=\"").append(APP_LINK).append("tapProductDetail_Phone_").append(base())
                    .append("/MVNFHM/appIns/product/").append(product[0]).append('&').append(phone).append("\">")
                    .append(product[1]).append(' ').append(product[2]).append(" 元</a></p>");
        }
        return page("我的保险", body.toString());
    }

    /** One insurance for the phone: links to its cover, its clauses, and to pay for it from tomorrow. */
    String product(String[] product, String phone) {
        String start = LocalDate.now().plusDays(1).atStartOfDay().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'%20'HH:mm"));
        String pay = APP_LINK + "payMoneyForInsurance?" + URLEncoder.encode(product[1], StandardCharsets.UTF_8) + "+"
                + start + "+" + phone + "+" + product[0] + "+" + product[2] + "+" + product[3] + "+INS";
        return page(product[1], "<p>保费 " + product[2] + " 元</p>"
                + "<p><a href=\"" + APP_LINK + "checkTheDetails/" + base() + "/MVNFHM/appIns/safeguard/" + product[0] + "\">保障详情</a></p>"
                + "<p><a href=\"" + APP_LINK + "checkInsuranceClause/" + base() + "/MVNFHM/appIns/clause/" + product[0] + "\">保险条款</a></p>"
                + "<p><a href=\"" + pay + "\">立即投保</a></p>");
    }
}
