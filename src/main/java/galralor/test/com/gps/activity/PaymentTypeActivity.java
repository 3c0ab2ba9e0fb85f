/*
 * Lets the user pick how to pay for a recharge whose details (imei, trafficofone, traffic, money,
 * WLK, extra) arrive as intent extras in onCreate. A zhifubao_relative tap posts an order to
 * ApiUrls.orderUrl, and a weixin_relative tap starts wxPayRunnable on a new thread. Each of those
 * then records a payType label, while erweima_relative only shows a toast. Both request builders
 * put session fields first, then either a fixed subject plus the extra value, or a subject chosen
 * by traffic. A receiver for ACTION_FSINH stays registered from onCreate to onDestroy.
 */
package galralor.test.com.gps.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import galralor.test.com.gps.R;
import galralor.test.com.gps.api.ApiUrls;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.utils.ToastUtils;

public class PaymentTypeActivity extends BaseActivity {

	@Bind(R.id.title)
	TextView mTitle;

	String imei;
	String trafficOfOne;
	String traffic;
	String money;
	String wlkCode;
	String extra;

	/**
	 * Set to a label only after the request is sent or the thread is started.
	 */
	String payType = "";

	@SuppressLint("HandlerLeak")
	Handler queryHandler = new PaymentResultHandler(PaymentTypeActivity.this);

	/**
	 * When extra is non-null, the subject is fixed and extra is added. Otherwise the subject
	 * depends on whether traffic equals "traffic", so that branch needs a non-null traffic or it
	 * throws NullPointerException. In both branches TYPE carries the flowCode argument and
	 * timestamp carries the current local time.
	 */
	private RequestParams buildAlipayParams(final String imei,
			final String trafficOfOne, final String traffic,
			final String money, final String flowCode) {
		RequestParams params = new RequestParams();
		params.put("MEMBER_ID", MyApplication.memberId);
		params.put("SESSION_ID", MyApplication.sessionId);
		if (extra != null) {
			params.put("TYPE", flowCode);
			params.put("IMEI", imei);
			params.put("subject", "保险充值");
			params.put("body", trafficOfOne);
			params.put("total_amount", money);
			System.out.println("生成订单并返回签名后数据接口参数：imei " + imei
					+ " 一年");
			params.put("timestamp", getCurrentTime());
			params.put("extra", extra);
		} else {
			params.put("TYPE", flowCode);
			params.put("IMEI", imei);
			if (traffic.equals("traffic")) {
				params.put("subject", "流量续费");
			} else {
				params.put("subject", "语音电话充值");
			}
			params.put("body", trafficOfOne);
			params.put("total_amount", money);
			System.out.println("生成订单并返回签名后数据接口参数：imei " + imei
					+ " 一年");
			params.put("timestamp", getCurrentTime());
		}
		return params;
	}

	private void requestAlipay(final String imei, final String trafficOfOne,
			final String traffic, final String money, final String flowCode) {
		AsyncHttpClient mClient = new AsyncHttpClient();
		RequestParams params = this.buildAlipayParams(imei, trafficOfOne,
				traffic, money, flowCode);
		mClient.post(ApiUrls.orderUrl, params, new AlipayOrderCallback(PaymentTypeActivity.this));
	}

	/**
	 * Fills the same fields as buildAlipayParams plus spbill_create_ip. That value is the device's
	 * first non-loopback IPv4 address, or null when none is found.
	 */
	private RequestParams buildWeixinParams(final String imei,
			final String trafficOfOne, final String traffic,
			final String money, final String flowCode) {
		RequestParams params = new RequestParams();
		params.put("MEMBER_ID", MyApplication.memberId);
		params.put("SESSION_ID", MyApplication.sessionId);
		if (extra != null) {
			params.put("TYPE", flowCode);
			params.put("IMEI", imei);
			params.put("subject", "保险充值");
			params.put("body", trafficOfOne);
			params.put("total_amount", money);
			System.out.println("生成订单并返回签名后数据接口参数：imei " + imei
					+ " 一年");
			params.put("timestamp", getCurrentTime());
			params.put("extra", extra);
			params.put("spbill_create_ip", getLocalIpAddress());
		} else {
			params.put("TYPE", flowCode);
			params.put("IMEI", imei);
			if (traffic.equals("traffic")) {
				params.put("subject", "流量续费");
			} else {
				params.put("subject", "语音电话充值");
			}
			params.put("body", trafficOfOne);
			params.put("total_amount", money);
			System.out.println("生成订单并返回签名后数据接口参数：imei " + imei
					+ " 一年");
			params.put("timestamp", getCurrentTime());
			params.put("spbill_create_ip", getLocalIpAddress());
		}
		return params;
	}

	final void requestWeixin(final String imei, final String trafficOfOne,
			final String traffic, final String money, final String flowCode) {
		AsyncHttpClient mClient = new AsyncHttpClient();
		RequestParams params = this.buildWeixinParams(imei, trafficOfOne,
				traffic, money, flowCode);
		mClient.post(ApiUrls.wOrderUrl, params, new WechatPayCallback(PaymentTypeActivity.this));
	}

	/**
	 * Walks the interfaces in the order NetworkInterface reports them and returns the first
	 * address that is neither an Inet6Address nor 127.0.0.1. Returns null if no such address
	 * exists or if listing fails with SocketException.
	 */
	public static String getLocalIpAddress() {
		String ipaddress = null;
		try {
			Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces();
			// 遍历所有的网络接口
			while (ipaddress == null && en.hasMoreElements()) {
				// 得到每一个网络接口绑定的所有ip
				Enumeration<InetAddress> nef = en.nextElement()
						.getInetAddresses();
				// 遍历每一个接口绑定的所有ip
				while (nef.hasMoreElements()) {
					InetAddress ip = nef.nextElement();
					// Takes the first non-loopback IPv4 address; the outer loop stops once one is
					// found.
					if (!(ip instanceof Inet6Address)
							&& !"127.0.0.1".equals(ip.getHostAddress())) {
						ipaddress = ip.getHostAddress();
						break;
					}
				}
			}
		} catch (SocketException e) {
			Log.i("yao", "SocketException");
			e.printStackTrace();
		}
		return ipaddress;
	}

	IWXAPI wxApi;

	Runnable wxPayRunnable = new WxPayRunnable(PaymentTypeActivity.this);

	Handler resultHandler = new PaymentTypeRefreshHandler(PaymentTypeActivity.this);

	/**
	 * Registered in onCreate and unregistered in onDestroy. Unregistering a receiver that was
	 * never registered throws, so the two calls must stay paired.
	 */
	private final BroadcastReceiver payResultReceiver = new PaymentFinishReceiver(PaymentTypeActivity.this);

	private IntentFilter buildResultFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_FSINH);
		return filter;
	}

	/**
	 * Builds a new SimpleDateFormat on each call, in the device's default time zone; for example,
	 * 2:05:09 in the afternoon formats its time part as "14:05:09".
	 */
	private static String getCurrentTime() {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String str = formatter.format(curDate);
		System.out.println("时间:" + str);
		return str;
	}

	@OnClick(R.id.erweima_relative)
	void erweima_relative() {
		ToastUtils.show(this, "暂未开通");
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		setContentView(R.layout.activity_payment_type);
		ButterKnife.bind(this);
		initStatusBar();
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		registerReceiver(payResultReceiver, buildResultFilter());
		mTitle.setText("选择支付类型");
		// Any of these extras may be null; a null extra selects the else branch in both request
		// builders.
		imei = getIntent().getStringExtra("imei");
		trafficOfOne = getIntent().getStringExtra("trafficofone");
		traffic = getIntent().getStringExtra("traffic");
		money = getIntent().getStringExtra("money");
		wlkCode = getIntent().getStringExtra("WLK");
		extra = getIntent().getStringExtra("extra");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(payResultReceiver);
	}

	@OnClick(R.id.title_left)
	void titleLeft() {
		finish();
	}

	@OnClick(R.id.weixin_relative)
	void weixin_relative() {
		// wxPayRunnable runs on a newly started thread, not the main thread.
		new Thread(wxPayRunnable).start();
		payType = "微信";
	}

	@OnClick(R.id.zhifubao_relative)
	void zhifubao_relative() {
		// Passes wlkCode as flowCode, which becomes the TYPE parameter.
		requestAlipay(imei, trafficOfOne, traffic, money, wlkCode);
		payType = "支付宝";
	}

}
