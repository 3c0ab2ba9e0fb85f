/*
 * Runs the payment SDK call for a signed order string away from the calling thread, then forwards
 * the result map to the payment activity's queryHandler as message 1.
 */
package galralor.test.com.gps.activity;

import android.os.Message;
import android.util.Log;

import java.util.Map;

class AlipayPayRunnable implements Runnable {

    private final AlipayOrderCallback payCallback;
    private final String orderInfo;

    AlipayPayRunnable(AlipayOrderCallback payCallback, String orderInfo) {
        this.payCallback = payCallback;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        //通过该对象，构建一个支付宝的对象！
        com.alipay.sdk.app.d alipay = new com.alipay.sdk.app.d(payCallback.activity);
        //该方法也是返回的就是一串字符串而已， Map 中String,String存储方式
        Map<String, String> result = alipay.b(orderInfo, true);
        System.out.println("多少钱  " + orderInfo);
        Log.i("msp", result.toString());

        //通知Android本地中，Android跳转到支付宝那个软件或者网页！
        Message msg = new Message();
        // queryHandler must match on what = 1 to recognize this result, and msg.obj holds the Map
        // that the SDK call returned.
        msg.what = 1;
        msg.obj = result;
        //回调到当前Handler对象里面！
        payCallback.activity.queryHandler.sendMessage(msg);
    }
}
