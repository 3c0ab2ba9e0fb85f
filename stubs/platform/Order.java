// Part of the stand-in GPS platform server (see PlatformServer): an order a member placed for a data plan or an
// insurance, as the pay endpoints (PayEndpoints) make it; paid once closed.
package platform;

import java.time.LocalDateTime;
import java.util.concurrent.atomic.AtomicLong;

public class Order {
    private static final AtomicLong numbers = new AtomicLong(System.currentTimeMillis());

    public final String tradeNo = String.valueOf(numbers.incrementAndGet());
    /** The tracker's IMEI, or the insured's phone for an insurance. */
    public final String imei;
    /** TYPE (e.g. "WLK"), subject, body (the plan) and total_amount, as the app sent them. */
    public final String type;
    public final String subject;
    public final String body;
    public final String amount;
    /** What an insurance payment carries; null for a data plan. */
    public String extra;
    /** "alipay" or "wechat". */
    public String way;
    /** When it was paid; null while unpaid. */
    public LocalDateTime closed;

    public Order(String imei, String type, String subject, String body, String amount) {
        this.imei = imei;
        this.type = type;
        this.subject = subject;
        this.body = body;
        this.amount = amount;
    }
}
