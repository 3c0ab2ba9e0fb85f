/*
 * Base activity that asks for missing runtime permissions, can check for and download an app
 * update, hides the soft keyboard when the user taps outside the focused EditText, and listens for
 * local broadcasts. onCreate may start a version-check thread and registers a
 * LocalBroadcastManager receiver, which onDestroy removes. onResume asks again for any permission
 * still not granted, until a denial has shown the settings dialog. The update download runs on a
 * separate thread and reports its progress to the UI through progressHandler with message codes 1,
 * 2 and -1. The static appContext points at whichever instance ran onCreate or onResume most
 * recently.
 */
package ixlarex.test.com.gps.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.SoundPlayer;
import ixlarex.test.com.gps.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

import galralor.test.com.gps.R;

public class BaseActivity extends FragmentActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    public static int screenStatus;
    private static final String className = BaseActivity.class.getName();
    /**
     * Action strings are prefixed with the fully qualified class name, so they cannot collide with
     * action names from other packages.
     */
    public static final String ACTION_SPORT_STATE = className + ".ACTION_SPORT_STATE";
    public static final String ACTION_PUSH_FRAGMENT = className + ".PUSHFARGMENT";
    public static final String ACTION_NEWS_LIST = className + ".NEWSLIST";
    public static final String ACTION_TYPE_WARNING = className + ".TYPE_WARNING";
    public static final String ACTION_ALL_WARNING = className + "ALL_WARNING";
    public static final String ACTION_ALL_FSINH = className + "ALL_FSINH";
    public static final String ACTION_FUNCTION = className + ".FUNCTION";
    /**
     * Holds the activity itself, not the Application. It is reassigned in onCreate and onResume,
     * so the dialogs, settings launches and install checks that use it act on the activity most
     * recently created or resumed.
     */
    public static Context appContext;
    private SoundPlayer apkUpdater = null;
    protected BaseActivityBluetoothReceiver stateReceiver;
    /**
     * Set from getVersionCode in onCreate, which gives -1 if the package is not installed.
     */
    int localVersionCode = 0;
    int serverVersionCode = 0;
    Dialog versionDialog;
    JSONObject jsonResult;
    int downloadProgress = 0;
    String updateContent = "新版本更新内容";
    String downloadUrl = "";
    String remoteVersion = "";
    ProgressBar progressBar;
    TextView tipText;
    Intent installIntent;

    Handler updateHandler = new UpdateMessageHandler(this);
    /**
     * 接收子线程发送过来的信息,并通知ProgressBar更新程序
     */
    private Handler progressHandler = new DownloadProgressHandler(this);
    /**
     * Requested as a group on each resume while needPermissionCheck is true. Only the entries that
     * filterUngrantedPermissions keeps are actually sent to the system.
     */
    protected String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA};

    /**
     * Cleared once a denial has shown the settings dialog, so later resumes of this instance stop
     * asking.
     */
    private boolean needPermissionCheck = true;

    /**
     * Packs a download status for progressHandler. A what of 1 carries a percentage in arg1, 2
     * means the download is complete, and -1 means it failed; only -1 also puts a user-facing
     * error text under the "error" key of the message's data bundle.
     */
    private void sendProgressMessage(int what, int arg1) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        if (what == -1) {
            msg.getData().putString("error", "下载失败，请检查网络后重试");
        }
        progressHandler.sendMessage(msg);
    }

    /**
     * Skips null and swallows close errors, so a finally block can close every stream whether or
     * not it was ever opened.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Does nothing when every permission is already settled. In that case the system does not call
     * onRequestPermissionsResult, and no dialog appears. Request code 0 is the value
     * onRequestPermissionsResult matches.
     */
    private void requestPermissions(String... permissions) {
        //判断此权限是否未授权，或者是用户手动设置为拒绝
        List<String> list = filterUngrantedPermissions(permissions);
        if (list != null && list.size() > 0) {
            //进行权限的请求
            ActivityCompat.requestPermissions(this,
                    list.toArray(new String[list.size()]),
                    0);
        }
    }

    /**
     * Tests whether a touch falls outside the focused view's window rectangle; a focused view that
     * is not an EditText always gives false. Example: an EditText at window position (20,100) with
     * size 200x50 covers x 20..220 and y 100..150, so a tap at (230,120) gives true. The
     * comparisons are strict, so a tap exactly on an edge also counts as outside.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 判断是否都被授权
     *
     * @param grantResults
     * @return
     */
    private boolean allGranted(int[] grantResults) {
        // An empty results array, which the system delivers when a request is interrupted, counts
        // as all granted, so no dialog is shown.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 筛选出未被授权或被手动设置拒绝的权限
     *
     * @param permissions
     * @return
     */
    private List<String> filterUngrantedPermissions(String[] permissions) {
        // Never returns null. The list is empty when nothing needs asking.
        List<String> ungrantedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            //权限没有被授权
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ungrantedPermissions.add(permission);
            } else {
                //权限已被授权，但被手动设置为拒绝了
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    ungrantedPermissions.add(permission);
                }
            }
        }
        return ungrantedPermissions;
    }

    /**
     * 显示提示
     */
    private void showPermissionDialog() {
        // The dialog cannot be dismissed by back or by tapping outside it. The user must either
        // finish the activity or go to its system settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需权限。");
        builder.setNegativeButton("取消",
                new OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.setPositiveButton("设置",
                new OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * 打开安装未知应用权限的设置，返回时由onActivityResult处理
     */
    void openInstallPermissionSettings() {
        // Request code 112 is what onActivityResult checks for when the user returns from this
        // settings screen.
        Uri packageUri = Uri.parse("package:" + appContext.getPackageName());
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri), 112);
    }

    /**
     * Returns -1 when the package is not installed, because NameNotFoundException is swallowed.
     */
    public int getVersionCode(Context ctx, String packageName) {
        int versionCode = -1;
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return versionCode;
    }

    /**
     * Blocking network call, so it must run off the main thread. The body is read line by line and
     * joined without separators, which does not matter for JSON. Any failure, whether connection,
     * the 8000 ms connect timeout, reading or parsing, is caught, and the method returns null.
     */
    public JSONObject fetchJson(String url) {
        // 生成一个HttpClient对象并设置相应的参数
        HttpClient httpClient = new DefaultHttpClient();
        // 创建一个StringBuilder对象
        StringBuilder builder = new StringBuilder();
        // 生成一个GET请求
        HttpGet httpGet = new HttpGet(url);
        JSONObject jsonObject = null;
        BufferedReader reader = null;
        try {
            HttpParams httpParameters = httpClient.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 8000);
            // 执行GET请求(注意HTTP响应)
            HttpResponse response = httpClient.execute(httpGet);
            reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            String line = reader.readLine();
            while (line != null) {
                builder.append(line);
                line = reader.readLine();
            }
            // 获得json数据
            String resultString = builder.toString();
            jsonObject = new JSONObject(resultString);

        } catch (Exception e) {
            System.out.println("异常-》下载转化JSON");
        } finally {
            closeQuietly(reader);
        }
        return jsonObject;
    }

    /**
     * Empty hooks for subclasses to override with their own handling of data and state events.
     */
    public void onDataReceived(byte[] data) {
    }

    public void onBluetoothStateChanged(int state) {
    }

    public void onDeviceStateChanged(int state) {
    }

    /**
     * Reports true only when an active network exists, says it is connected, and its state is
     * exactly CONNECTED.
     */
    public boolean isNetworkAvailable(final Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                NetworkInfo.State state = networkInfo.getState();
                if (state == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Blocking download, so it must run off the main thread. It writes the body to Ixlarex_GPS.apk
     * in the app-specific external files directory, overwriting any earlier copy, and reports
     * progress through sendProgressMessage.
     */
    public void downloadApk(String downUrl) {
        HttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet(downUrl);
        HttpResponse response;

        FileOutputStream stream = null;
        InputStream inputStream = null;
        try {
            response = client.execute(get);
            HttpEntity entity = response.getEntity();
            // The Content-Length is -1 when the server omits it. In that case no percentage
            // messages are sent, only the final completion or failure.
            int len = (int) entity.getContentLength();
            inputStream = entity.getContent();

            if (inputStream != null) {
                File apkFile = new File(getExternalFilesDir(null), "Ixlarex_GPS.apk");

                stream = new FileOutputStream(apkFile);
                // 将temp转换成文件，存入相应的位置
                byte[] buf = new byte[1024];
                // 每次读到buf中的字节数
                int numRead = 0;
                // 总共读到的字节数
                int numTotalRead = 0;

                while ((numRead = inputStream.read(buf)) != -1) {
                    stream.write(buf, 0, numRead);
                    numTotalRead += numRead;
                    // 将下载到的文件大小和总大小相除，乘以100，得到的就是下载到的大小占总大小的百分比
                    if (len > 0) {
                        // Computed in long to avoid int overflow. Example: with len 2,000,000 and
                        // 500,000 bytes read, 500000*100L/2000000 gives 25. Without the L, a 30 MB
                        // body would overflow int at 30,000,000*100.
                        sendProgressMessage(1, (int) (numTotalRead * 100L / len));
                    }
                }
            }
            // 下载完成时，关闭文件流
            stream.flush();
            if (stream != null) {
                stream.close();
            }
            // Completion is signalled only after the file is flushed and closed, so the receiver
            // can use the file right away.
            sendProgressMessage(2, 0);
        } catch (Exception e) {
            sendProgressMessage(-1, 0);
        } finally {
            // Runs on every exit path, including a failure partway through the copy, so neither
            // stream is left open.
            closeQuietly(stream);
            closeQuietly(inputStream);
        }
    }

    public void onDownloadStarted(int total) {
    }

    public void onDownloadFailed(int progress) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the initial press is checked, so a drag or a release never hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so the tapped view still receives it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Must run on the UI thread. It builds the dialog on appContext and stores progressBar and
     * tipText from the inflated layout so the progress handler can update them. The download
     * thread starts only after the dialog is showing.
     */
    public void showUpdateProgressDialog() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(appContext).inflate(R.layout.layout_basepickerview, null);
        progressBar = (ProgressBar) layout.findViewById(R.id.start_time);
        tipText = (TextView) layout.findViewById(R.id.arrow_right);

        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setView(layout);
        builder.setTitle("版本更新进度提示");
        builder.setNegativeButton("后台下载", new StartVersionServiceListener(this));
        versionDialog = builder.show();
        new DownloadThread(this).start();
    }

    /**
     * 从安装未知应用权限设置页返回
     *
     * @param requestCode 请求码
     * @param resultCode  请求结果码
     * @param data        请求数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 112 comes from openInstallPermissionSettings. installIntent must already be set,
        // because it is queried and launched here once the install permission has been granted.
        if (requestCode == 112) {
            if (!appContext.getPackageManager().canRequestPackageInstalls()) {
                ToastUtil.showText(appContext, "请打开安装未知应用权限");
            } else if (appContext.getPackageManager().queryIntentActivities(installIntent, 0).size() > 0) {
                appContext.startActivity(installIntent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;

        // The update check happens only when the application-wide flag is on and a network is
        // connected. The local version is read for a fixed package name.
        if (MyApplication.checkUpdate) {
            if (isNetworkAvailable(appContext)) {
                localVersionCode = getVersionCode(appContext, "ixlarex.test.com.gps");
                new BaseActivityVersionThread(this).start();
            }
        }

        // This registration goes through LocalBroadcastManager, so only intents sent through it in
        // this process are delivered. It is paired with the unregister call in onDestroy.
        stateReceiver = new BaseActivityBluetoothReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction("ixlarex.myapplication.com.carbaobiao.DATA");
        filter.addAction("ixlarex.myapplication.com.carbaobiao.STATE");
        LocalBroadcastManager.getInstance(appContext).registerReceiver(stateReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(stateReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // Matches the request code used by requestPermissions.
            case 0://定义的请求码
                if (!allGranted(grantResults)) {
                    showPermissionDialog();
                    needPermissionCheck = false;//防止再次请求权限时弹出多个Dialog
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        appContext = this;
        // Runs on every resume, including the return from the app settings page. Permissions
        // granted there are then filtered out, and any still missing are requested again.
        if (needPermissionCheck) {
            requestPermissions(permissions);
        }
    }
}
