/*
 * Base activity that checks for an app update when it starts, downloads the update APK, asks for
 * location, storage, phone-state and camera permissions on each resume, and hides the soft
 * keyboard when a touch lands outside the focused EditText. onCreate may start a
 * VersionCheckThread and registers a local broadcast receiver. showUpdateDialog opens a progress
 * dialog and starts a LoadDataThread. downloadApk reports progress through sendMessage to
 * uiHandler. The static context is reset on every create and resume, and the dialog, settings and
 * install code use it in place of this.
 */
package galralor.test.com.gps.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.service.VersionService;
import galralor.test.com.gps.utils.DataManager;
import galralor.test.com.gps.utils.ToastUtils;

public class BaseActivity extends FragmentActivity implements
		ActivityCompat.OnRequestPermissionsResultCallback {
	/**
	 * Holds the progress dialog returned by builder.show() in showUpdateDialog.
	 */
	Dialog dialog;
	protected BaseActivityDataReceiver receiver;
	JSONObject resultJson;
	private static final String TAG = BaseActivity.class.getName();
	public static final String ACTION_SPORT_STATE = TAG + ".ACTION_SPORT_STATE";
	public static final String PUSH_FRAGMENT = TAG + ".PUSHFARGMENT";
	public static final String NEWS_LIST = TAG + ".NEWSLIST";
	public static final String TYPE_WARNING = TAG + ".TYPE_WARNING";
	public static final String ALL_WARNING = TAG + "ALL_WARNING";
	public static final String ACTION_FSINH = TAG + "ALL_FSINH";
	public static final String FUNCTION_ACTION = TAG + ".FUNCTION"; // action 消息标识
	public static int sequence = 0;
	ProgressBar progressBar;
	TextView progressText;
	Intent installIntent;
	private DataManager helper = null;
	int localVersionCode = 0;
	int newVersionCode = 0;
	int downloadProgress = 0;
	String updateContent = "新版本更新内容";
	String updateUrl = "";
	String updateTitle = "";
	/**
	 * Static, so it points at whichever BaseActivity was created or resumed last, not necessarily
	 * this instance.
	 */
	public static Context context;

	Handler handler = new UpdateHandler(this);

	/**
	 * sendMessage posts only to this handler; the other handler is not used by any code here.
	 */
	private Handler uiHandler = new UpdateMessageHandler(this);

	/**
	 * 获取程序版本号
	 * 
	 * @param ctx
	 *            当前活动句柄
	 * @param packName
	 *            包名
	 * @return
	 */
	public int getVersionCode(Context ctx, String packName) {
		// A package name that is not installed gives -1 rather than an exception.
		int versionCode;
		try {
			versionCode = ctx.getPackageManager().getPackageInfo(packName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			versionCode = -1;
		}
		return versionCode;
	}

	/**
	 * 转化json数据
	 *
	 * @param url
	 *            链接地址
	 * @return 返回JSON对象
	 */
	public JSONObject fetchJson(String url) {
		// Stays null and is returned as null on any failure, whether network, stream or JSON
		// parsing.
		JSONObject json = null;
		HttpClient httpClient = new DefaultHttpClient();
		StringBuilder builder = new StringBuilder();
		HttpGet httpGet = new HttpGet(url);
		BufferedReader reader = null;
		try {
			// The 8000 ms limit covers only opening the connection, not reading the body.
			HttpConnectionParams.setConnectionTimeout(httpClient.getParams(),
					8000);
			HttpResponse response = httpClient.execute(httpGet);
			reader = new BufferedReader(new InputStreamReader(
					response.getEntity().getContent()));
			// Lines are joined with no separator; a JSON body still parses because newlines are
			// only whitespace between tokens.
			String s = reader.readLine();
			while (s != null) {
				builder.append(s);
				s = reader.readLine();
			}
			String result = builder.toString();
			json = new JSONObject(result);
		} catch (Exception e) {
			System.out.println("异常-》下载转化JSON");
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception e) {
			}
			// A new client is built on each call, and its connections are shut down here on both
			// success and failure.
			httpClient.getConnectionManager().shutdown();
		}
		return json;
	}

	/**
	 * Empty by default; subclasses override it to handle incoming bytes.
	 */
	public void onDataReceived(byte[] byts) {
	}

	/**
	 * 判断网络连接
	 * 
	 * @param context
	 * @return true 可以连接
	 */
	public boolean isNetworkAvailable(Context context) {// 获取网络判断连接权限
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(CONNECTIVITY_SERVICE);
		// Gives true only when an active network exists, reports isConnected and is in state
		// CONNECTED; every other path gives false.
		if (connectivityManager == null) {
			return false;
		} else {
			NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
			if (networkinfo == null || !networkinfo.isConnected()) {
				return false;
			}
			if (networkinfo.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}

		}

		return false;
	}

	/**
	 * 下载APK文件
	 * 
	 * @param url
	 *            下载的地址
	 */
	public void downloadApk(String url) {
		// Streams the response into Ixlarex_GPS.apk in the app's external files directory,
		// replacing any earlier file. It reports percent progress with code 1, completion with 2
		// and any exception with -1, then always stops VersionService.
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			HttpEntity httpEntity = httpResponse.getEntity();
			long length = httpEntity.getContentLength();
			inputStream = httpEntity.getContent();
			if (inputStream != null) {
				File file = new File(getExternalFilesDir(null),
						"Ixlarex_GPS.apk");
				outputStream = new FileOutputStream(file);
				byte[] buf = new byte[1024];
				int ch = -1;
				int process = 0;
				while ((ch = inputStream.read(buf)) != -1) {
					outputStream.write(buf, 0, ch);
					process += ch;
					// Progress is skipped when the server sends no length (-1). Example: 500000 of
					// 2000000 bytes gives 500000*100L/2000000 = 25. The long multiply keeps
					// process*100 from overflowing int on files larger than about 21 MB.
					if (length > 0) {
						sendMessage(1, (int) (process * 100L / length));
					}
				}
			}
			outputStream.flush();
			if (outputStream != null) {
				outputStream.close();
			}
			// Sent only after the whole body has been written and the stream closed.
			sendMessage(2, 0);
		} catch (Exception e) {
			sendMessage(-1, 0);
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception e) {
			}
			try {
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (Exception e) {
			}
		}
		// Runs after both a successful and a failed download.
		stopService(new Intent(this, VersionService.class));
	}

	/**
	 * 更新UI的消息
	 *
	 * @param what
	 *            1 进行中 2下载成功 -1下载失败
	 * @param rate
	 *            当前进度
	 */
	private void sendMessage(int what, int rate) {
		Message msg = new Message();
		msg.what = what;
		msg.arg1 = rate;
		if (what == -1) {
			// Only failures carry an error text, under the key "error"; arg1 is 0 for codes 2 and
			// -1.
			msg.getData().putString("error", "下载失败，请检查网络后重试");
		}
		(uiHandler).sendMessage(msg);
	}

	/**
	 * 隐藏虚拟键盘
	 */
	private void hideKeyboard(IBinder binder) {
		if (binder != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(binder,
							InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 点击屏幕隐藏键盘
	 * 
	 * @param event
	 * @return
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Checked only on ACTION_DOWN, so the keyboard hides at the start of a touch outside the
		// field. The event is still passed on to super.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View view = getCurrentFocus();
			if (isTouchOutsideEditText(view, event)) {
				hideKeyboard(view.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 点击的是否EditText区域
	 * 
	 * @param view
	 * @param event
	 * @return
	 */
	private boolean isTouchOutsideEditText(View view, MotionEvent event) {
		// The bounds are strict. Example: an EditText at (100,200) of 300x50 treats a touch at
		// (150,220) as inside and returns false, while (150,260) or exactly x=100 count as
		// outside.
		if (view != null && view instanceof EditText) {
			int[] coordinates = new int[]{0, 0};
			view.getLocationInWindow(coordinates);
			int left = coordinates[0];
			int top = coordinates[1];
			int bottom = top + view.getHeight();
			int right = left + view.getWidth();
			return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
		}
		return false;
	}

	public void onStatusChanged(int status) {

	}

	public void onErrorChanged(int err) {

	}

	/**
	 * 设置沉浸式状态栏，改变其颜色
	 */
	protected void initStatusBar() {
		// API 21+ draws content under a blue status bar. API 19 and 20 turn on the translucent
		// status flag. Below 19 only a toast is shown.
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			View decorView = getWindow().getDecorView();
			int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			decorView.setSystemUiVisibility(option);
			getWindow().setStatusBarColor(getResources().getColor(R.color.blue));

		}
		if (android.os.Build.VERSION.SDK_INT >= 19 && android.os.Build.VERSION.SDK_INT < 21) {//4.4
			WindowManager.LayoutParams attributes = getWindow().getAttributes();
			attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		}
		if (android.os.Build.VERSION.SDK_INT < 19) {//4.4以下
			Toast.makeText(this, "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show();
		}
		if (android.os.Build.VERSION.SDK_INT >= 23) {//6.0及以上
		}
	}

	public void showUpdateDialog() {
		// Inflates from the static context, so the dialog attaches to the most recently resumed
		// activity; progressBar and progressText are kept in fields.
		LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.layout_loadapk, null);
		progressBar = (ProgressBar) view.findViewById(R.id.down_pb);
		progressText = (TextView) view.findViewById(R.id.tv);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(view);
		builder.setTitle("版本更新进度提示");
		builder.setNegativeButton("后台下载",
				new StartVersionServiceListener(this));
		dialog = builder.show();

		// 开启线程，下载APK文件
		new LoadDataThread(this).start();
	}

	/**
	 * 弹窗显示请求相机，获取位置，定位权限
	 *
	 */
	protected String[] permissions;
	// ACCESS_COARSE_LOCATION 获取到达坐标点，ACCESS_FINE_LOCATION 获取精准数据
	{
		// Instance initializer, run before the constructor body, so onResume always finds the
		// array set; subclasses can replace it because it is protected.
		permissions = new String[]{
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, // sdka权限 读取 写入
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.READ_PHONE_STATE, // 读取手机状态
				Manifest.permission.CAMERA,
		};// 对应 0，1，2，3，4，5

	}


	/**
	 * 请求权限
	 *
	 * @param permissions
	 */
	private void requestPermissions(String... permissions) {

		// 1.过滤已允许的权限
		List<String> requestList = filterDeniedPermissions(permissions);

		// Request code 0 must match the check in onRequestPermissionsResult; nothing is requested
		// when the filtered list is empty.
		if (null != requestList && requestList.size() > 0) {

			// 2.权限请求
			ActivityCompat.requestPermissions(this, requestList.toArray(new String[requestList.size()]), 0);
		}

	}

	/**
	 * An empty results array counts as all granted, so no dialog is shown for it.
	 */
	private boolean allGranted(int[] grantResults) {
		boolean result = true;
		for (int grantResult : grantResults) {
			if (grantResult != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return result;
	}

	/**
	 * Once a denial sets this false, onResume stops requesting again for the life of this
	 * instance.
	 */
	private boolean needRequestPermission = true;

	/**
	 * 权限未全部授予时弹窗提示
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {

		// Results from any other request code are ignored here.
		if (requestCode == 0) {
			if (allGranted(grantResults)) {
				return;
			} else {
				showPermissionDialog();
				// 取消后，避免重复调起system的结果
				needRequestPermission = false;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the static context, since another activity may have replaced it while this one
		// was paused.
		context = this;
		if (needRequestPermission) {
			requestPermissions(permissions);
		}
	}


	/**
	 * 通知用户没有授权
	 */
	private void showPermissionDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("提示");
		alert.setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。");
		alert.setNegativeButton("取消", new FinishActivityListener(this));
		alert.setPositiveButton("设置", new BaseActivityDialogClickListener(this));
		// Not cancelable, so the user must pick cancel, which finishes the activity, or settings.
		alert.setCancelable(false);
		alert.show();
	}

	/**
	 * 前往应用详情 中进行权限设置
	 */
	void openAppSettings() {
		Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		localIntent.setData(Uri.parse("package:" + getPackageName()));
		startActivity(localIntent);
	}

	/**
	 * 过滤已经被允许的权限
	 *
	 */
	private List<String> filterDeniedPermissions(String[] permissions) {
		// Keeps each permission not yet granted, plus any granted one for which the system says a
		// rationale should be shown.
		List<String> requestList = new ArrayList<>();
		for (String permission : permissions) {
			int permissionCheck = ContextCompat.checkSelfPermission(this,
					permission);
			if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
				requestList.add(permission);
			} else {
				if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
					requestList.add(permission);
				}
			}
		}
		return requestList;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// 版本更新检查
		if (MyApplication.checkVersion) {
			// The version check runs only when the application flag is set and a network is
			// connected; the local version code is stored before the thread starts.
			if (isNetworkAvailable(context)) {
				localVersionCode = getVersionCode(context, "galralor.test.com.gps");
				VersionCheckThread checkThread = new VersionCheckThread(this);
				checkThread.start();
			}
		}

		receiver = new BaseActivityDataReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		intentFilter.addAction("ixlarex.myapplication.com.carbaobiao.DATA");
		intentFilter.addAction("ixlarex.myapplication.com.carbaobiao.STATE");
		// Through LocalBroadcastManager only intents sent inside this process reach the receiver,
		// including the Bluetooth state action.
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
	}

	private static final int REQUEST_UNKNOWN_APP_SOURCES = 112;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returning from the unknown-sources screen either warns that installs are still blocked
		// or starts installIntent, if some activity can handle it.
		if (requestCode == REQUEST_UNKNOWN_APP_SOURCES) {
			if (!context.getPackageManager().canRequestPackageInstalls()) {
				ToastUtils.show(BaseActivity.context, "请打开安装未知应用权限");
			} else if (context.getPackageManager().queryIntentActivities(installIntent, 0).size() > 0) {
				context.startActivity(installIntent);
			}
		}
	}

	/**
	 * 弹窗去权限
	 */
	@TargetApi(Build.VERSION_CODES.O)
	void openUnknownSourcesSettings() {
		// The settings page is scoped to this package, and its result comes back through
		// onActivityResult with code 112.
		Uri packageURI = Uri.parse("package:" + context.getPackageName());
		Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
		startActivityForResult(intent, REQUEST_UNKNOWN_APP_SOURCES);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
