package galralor.test.com.gps.activity;

import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.utils.HttpClientUtil;

/**
 * Started on its own thread by the pay button: fetches the WeChat order from the server and hands
 * the answer's bytes to payHandler, which sends the pay request.
 */
class CheckPayRunnable implements Runnable {

    final PayActivity activity;

    CheckPayRunnable(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        byte[] bytes = HttpClientUtil.httpGet(ApiUrls.wOrderUrl + "?IMEI=000000000000000&TYPE=WLK&body=流量充值&subject=流量充值&total_amount=0.01&timestamp=2017-06-14 15:40:20&spbill_create_ip=1&MEMBER_ID=YOUR_MEMBER_ID&SESSION_ID=YOUR_SESSION_ID");
        activity.payHandler.obtainMessage(0, bytes).sendToTarget();
    }
}
