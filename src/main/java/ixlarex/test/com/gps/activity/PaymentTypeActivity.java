/*
 * Lets the user choose how to pay for an order described by intent extras. The Alipay choice posts
 * order parameters to getOrderUrl with AlipayOrderCallback. The WeChat choice runs
 * wechatPayRunnable on a new thread. The QR choice only shows a toast. Both parameter builders
 * branch on the "extra" extra: with it they build an insurance top-up order, and without it the
 * subject depends on "traffic". payResultReceiver listens for ACTION_ALL_FSINH from registration
 * in onCreate until onDestroy.
 */
package ixlarex.test.com.gps.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import ixlarex.test.com.gps.api.ApiUrls;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import galralor.test.com.gps.R;

public class PaymentTypeActivity extends BaseActivity {
	@Bind(R.id.title)
	TextView mTitle;

	/**
	 * Set right after a request is started, to the display name of the chosen channel.
	 */
	String selectedPayType = "";
	/**
	 * Filled from intent extras in onCreate; any of them is null when its extra is absent.
	 */
	String imei, traffic, trafficOfOne, money, wlk, extra;
	IWXAPI wxApi;
	@SuppressLint("HandlerLeak")
	Handler resultHandler = new PaymentResultHandler(this);
	Runnable wechatPayRunnable = new WechatPayRunnable(this);
	Handler payStatusHandler = new PaymentRefreshHandler(this);

	/**
	 * When extra is null, traffic must be non-null because equals is called on it: "traffic" gives
	 * the renewal subject and any other value gives the voice top-up subject. trafficType is sent
	 * as TYPE.
	 */
	private RequestParams buildAlipayParams(String trafficImei, String trafficOfOne, String traffic, String trafficMonery, String trafficType) {
		RequestParams params = new RequestParams();
		params.put("MEMBER_ID", MyApplication.memberId);
		params.put("SESSION_ID", MyApplication.sessionId);
		if (extra != null) {
			params.put("TYPE", trafficType);// 消费类型
			params.put("IMEI", trafficImei); // 移动设备IMEI
			params.put("subject", "保险充值");// 订单标题
			params.put("body", trafficOfOne);// 对一笔交易的具体描述
			params.put("total_amount", trafficMonery);
			System.out.println("生成订单并返回签名后数据接口参数：imei " + trafficImei + " 一年");
			// The timestamp is taken when the parameters are built, not when the screen opened.
			params.put("timestamp", currentTimestamp());
			params.put("extra", extra);
		} else {
			params.put("TYPE", trafficType);// 消费类型

			params.put("IMEI", trafficImei); // 移动设备IMEI
			if (traffic.equals("traffic")) {
				params.put("subject", "流量续费");// 订单标题
			} else {
				params.put("subject", "语音电话充值");// 订单标题
			}
			params.put("body", trafficOfOne);// 对一笔交易的具体描述
			params.put("total_amount", trafficMonery);
				System.out.println("生成订单并返回签名后数据接口参数：imei " + trafficImei + " 一年");
			params.put("timestamp", currentTimestamp());
		}
		return params;
	}

	private void requestAlipayOrder(String trafficImei, String trafficOfOne, String traffic, String trafficMonery, String trafficType) {
		AsyncHttpClient httpClient = new AsyncHttpClient();
		RequestParams params = buildAlipayParams(trafficImei, trafficOfOne, traffic, trafficMonery, trafficType);
		httpClient.post(ApiUrls.getOrderUrl, params, new AlipayOrderCallback(this));
	}

	/**
	 * Builds the same fields as the Alipay version, plus spbill_create_ip in both branches.
	 */
	private RequestParams buildWechatParams(String trafficImei, String trafficOfOne, String traffic, String trafficMonery, String trafficType) {
		RequestParams params = new RequestParams();
		params.put("MEMBER_ID", MyApplication.memberId);
		params.put("SESSION_ID", MyApplication.sessionId);
		if (extra != null) {
			params.put("TYPE", trafficType);// 消费类型

			params.put("IMEI", trafficImei); // 移动设备IMEI
			params.put("subject", "保险充值");// 订单标题
			params.put("body", trafficOfOne);// 对一笔交易的具体描述
			params.put("total_amount", trafficMonery);
			System.out.println("生成订单并返回签名后数据接口参数：imei " + trafficImei + " 一年");
			params.put("timestamp", currentTimestamp());

			params.put("extra", extra);
			// getLocalIpAddress can return null when no address qualifies or the interface lookup
			// throws.
			params.put("spbill_create_ip", getLocalIpAddress());
		} else {
			params.put("TYPE", trafficType);// 消费类型

			params.put("IMEI", trafficImei); // 移动设备IMEI
			if (traffic.equals("traffic")) {
				params.put("subject", "流量续费");// 订单标题
			} else {
				params.put("subject", "语音电话充值");// 订单标题
			}
			params.put("body", trafficOfOne);// 对一笔交易的具体描述
			params.put("total_amount", trafficMonery);
				System.out.println("生成订单并返回签名后数据接口参数：imei " + trafficImei + " 一年");
			params.put("timestamp", currentTimestamp());
			params.put("spbill_create_ip", getLocalIpAddress());
		}

		return params;
	}

	final void requestWechatOrder(String trafficImei, String trafficOfOne, String traffic, String trafficMonery, String trafficType) {
		AsyncHttpClient httpClient = new AsyncHttpClient();
		RequestParams params = buildWechatParams(trafficImei, trafficOfOne, traffic, trafficMonery, trafficType);
		httpClient.post(ApiUrls.getWOrderUrl, params, new WechatOrderCallback(this));
	}

	/**
	 * Returns the first non-loopback IPv4 address found, or null.
	 */
	public static String getLocalIpAddress() {
		String ipaddress = null;
		try {
			Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
			// The outer loop stops as soon as an address is found, so the first interface with a
			// qualifying address wins.
			while (ipaddress == null && en.hasMoreElements()) {
				NetworkInterface nif = en.nextElement();
				Enumeration<InetAddress> inet = nif.getInetAddresses();
				while (inet.hasMoreElements()) {
					InetAddress ip = inet.nextElement();
					if (!(ip instanceof Inet6Address)) {
						if (!"127.0.0.1".equals(ip.getHostAddress())) {
							ipaddress = ip.getHostAddress();
							break;
						}
					}
				}
			}
		} catch (SocketException e) {
			// On failure the method falls through and returns whatever was found before the
			// exception, usually null.
			Log.i("PaymentType", "SocketException");
			e.printStackTrace();
		}
		return ipaddress;
	}

	private IntentFilter createResultFilter() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_ALL_FSINH);
		return intentFilter;
	}

	/**
	 * Created as a field initializer, so it exists before onCreate registers it and is the same
	 * instance that onDestroy unregisters.
	 */
	private final BroadcastReceiver payResultReceiver = new PaymentFinishReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_package_inquiry);
		ButterKnife.bind(this);

		this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

		// 注册广播
		registerReceiver(payResultReceiver, createResultFilter());


		mTitle.setText("选择支付类型");

		imei = getIntent().getStringExtra("imei");
		trafficOfOne = getIntent().getStringExtra("trafficofone");
		traffic = getIntent().getStringExtra("traffic");
		money = getIntent().getStringExtra("money");
		// The key is upper-case "WLK"; its value is sent as the order TYPE.
		wlk = getIntent().getStringExtra("WLK");
		extra =  getIntent().getStringExtra("extra");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(payResultReceiver); // 卸载广播接收者
	}

	@OnClick(R.id.go_recharge)
	void erweima_relative() {
		ToastUtil.show(this, "暂未开通");
	}

	@OnClick(R.id.month_surplus)
	void zhifubao_relative() {
		// The request is asynchronous, so selectedPayType is set before any response arrives.
		requestAlipayOrder(imei, trafficOfOne, traffic, money, wlk);
		selectedPayType = "支付宝";
	}

	@OnClick(R.id.activation_time)
	void weixin_relative() {
		// Each tap starts a new thread; nothing here prevents several from running at once.
		Thread thread = new Thread(wechatPayRunnable);
		thread.start();
		selectedPayType = "微信";
	}

	@OnClick(R.id.title_left)
	void titleLeft() {
		finish();
	}

	/**
	 * A new formatter is built on each call, using the default locale and time zone; 2:05:09 PM is
	 * written as 14:05:09.
	 */
	private static String currentTimestamp() {
		// "HH" gives hours 00–23, so midnight prints as 00.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		String str = formatter.format(curDate);
		System.out.println("时间:" + str);
		return str;
	}

}
