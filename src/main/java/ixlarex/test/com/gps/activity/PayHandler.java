/*
 * On any message, fetches payment order parameters over HTTP and, if the JSON reply is usable,
 * fills a PayReq and sends it through activity.wxApi. The pay button (R.id.line3) is disabled
 * during the work and re-enabled afterwards. The request runs synchronously on the thread this
 * Handler's Looper belongs to.
 */
package ixlarex.test.com.gps.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import ixlarex.test.com.gps.utils.HttpUtils;

import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;

import galralor.test.com.gps.R;

class PayHandler extends Handler {
  final PayActivity activity;

  PayHandler(PayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    Button gotopay = (Button) activity.findViewById(R.id.line3);
    // The button stays disabled until the whole fetch and send below have finished.
    gotopay.setEnabled(false);
    Toast.makeText(activity, "获取订单中...", Toast.LENGTH_SHORT).show();
    try {
      String orderInfo_url = "http://192.168.1.104:9091/MVNFHM/appWOrder/getOrder?IMEI=860000000000000&TYPE=WLK&body=流量充值&subject=流量充值&total_amount=0.01&timestamp=2017-06-14 15:40:20&spbill_create_ip=1&MEMBER_ID=MEMBER_ID_PLACEHOLDER&SESSION_ID=SESSION_ID_PLACEHOLDER";
      byte[] buf = HttpUtils.httpGet(orderInfo_url);
      // A null or empty body skips parsing and shows a server-error toast.
      if (buf != null && buf.length > 0) {
        String content = new String(buf);
        Log.e("get server pay params:", content);
        JSONObject json = new JSONObject(content);
        // A reply that contains a retcode key is treated as an error, and its retmsg is shown.
        if (null != json && !json.has("retcode")) {
          PayReq req = new PayReq();

          //解析微信支付申请字符串
          req.appId = json.getString("appid");
          // Each of these keys is required; a missing one throws a JSONException, which the catch
          // below turns into a toast.
          req.partnerId = json.getString("partnerid");
          req.prepayId = json.getString("prepayid");
          req.nonceStr = json.getString("noncestr");
          req.timeStamp = json.getString("timestamp");
          req.packageValue = json.getString("package");
          req.sign = json.getString("sign");
          req.extData = "app data"; // optional
          Toast.makeText(activity, "正常调起支付", Toast.LENGTH_SHORT).show();
          activity.wxApi.sendReq(req);
        } else {
          Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
          Toast.makeText(activity, "返回错误" + json.getString("retmsg"), Toast.LENGTH_SHORT).show();
        }
      } else {
        Log.d("PAY_GET", "服务器请求错误");
        Toast.makeText(activity, "服务器请求错误", Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      // Every failure, including a missing retmsg in the error branch, ends here, so control
      // always reaches the re-enable below.
      Log.e("PAY_GET", "异常：" + e.getMessage());
      Toast.makeText(activity, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    gotopay.setEnabled(true);
    super.handleMessage(msg);
  }
}
