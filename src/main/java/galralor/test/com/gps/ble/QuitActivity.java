/*
 * Screen for scanning for and pairing with BLE devices. onCreate binds the views and builds the
 * account popup. It then sets the adapter over the devices list, registers a broadcast receiver,
 * turns off auto-reconnect, and drops the current connection. startScan clears the list, starts an
 * LE scan, and posts a stop 10 seconds later. A row tap flows through DeviceClickListener,
 * PairClickListener and ConnectTimeoutTask. The package-private fields are shared state that those
 * helper classes read and write directly.
 */
package galralor.test.com.gps.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.activity.BaseActivity;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.ble.refresh.MaterialRefreshLayout;
import galralor.test.com.gps.utils.ToastUtils;

public class QuitActivity extends BaseActivity {

    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.refresh_layout)
    MaterialRefreshLayout materialRefreshLayout;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.title_left)
    ImageView mTitleLeft;
    @Bind(R.id.title_right)
    TextView mTitleRight;
    Context context;
    DeviceListAdapter adapter;
    private LinearLayout popupAnchor;
    String lastAddress;
    String deviceAddress;
    Timer scanTimer;
    Timer timeoutTimer;
    PopupWindow popupWindow;
    private final String tag = "QuitActivity";
    /**
     * Guards startScan against starting a second scan while one is running; it is set to true only
     * after the scan has started.
     */
    boolean scanning = false;
    /**
     * Read by ConnectTimeoutTask to decide whether to tear down a pending connection.
     * PairClickListener resets it to false on each attempt.
     */
    boolean connectCancelled = false;
    boolean active = true;
    /**
     * The same list object is handed to the adapter, so it must be changed in place (clear, add).
     * Assigning a new list would leave the adapter showing the old one.
     */
    ArrayList<BleDeviceInfo> devices = new ArrayList();
    private final AdapterView.OnItemClickListener itemClickListener = new DeviceClickListener(this);
    private final BroadcastReceiver bleReceiver = new QuitReceiver(this);

    /**
     * The single callback instance is both passed to startLeScan and used by DeviceClickListener
     * to stop the scan.
     */
    BluetoothAdapter.LeScanCallback scanCallback = new DeviceScanCallback(this);
    Handler handler = new QuitHandler(this);
    /**
     * Registered in onCreate. It covers the DATA action and BleManager's sport-state action, both
     * handled by QuitReceiver.
     */
    private IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ixlarex.myapplication.com.carbaobiao.DATA");
        intentFilter.addAction(BleManager.getInstance(this).ACTION_SPORT_STATE);
        return intentFilter;
    }

    /**
     * A null adapter means the device has no Bluetooth. A disabled adapter prompts the system
     * enable dialog with request code 0. An enabled one only shows a toast.
     */
    private void checkBluetooth() {
        if (MyApplication.getBluetoothAdapter() == null) {
            Toast.makeText(this, "蓝牙不可用", Toast.LENGTH_SHORT).show();
        } else {
            if (!MyApplication.getBluetoothAdapter().isEnabled()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, 0);
            } else {
                Toast.makeText(this, "蓝牙已打开", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onDataReceived(byte[] value) {
        // Each received packet starts its own WriteThread, so several packets produce several
        // concurrent threads.
        WriteThread thread = new WriteThread(this, value);
        thread.start();
    }

    private View popupView;

    void initPopupWindow() {
        popupView = getLayoutInflater().inflate(R.layout.takephoto, null);
        // Both branches build the popup with the same width and height.
        if (Build.VERSION.SDK_INT < 24) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background is what lets setOutsideTouchable dismiss the popup on older
        // Android releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    void showPopupWindow() {
        // 00000 is an octal literal equal to 0, which gives a fully transparent background.
        ColorDrawable dw = new ColorDrawable(00000);
        popupWindow.setBackgroundDrawable(dw);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity while the popup is open.
        wl.alpha = 0.4f; //设置透明度
        getWindow().setAttributes(wl);
        TextView cannel = (TextView) popupView.findViewById(R.id.cannel);
        cannel.setOnClickListener(new PopupCancelClickListener(this));

        TextView content = (TextView) popupView.findViewById(R.id.takephoto);
        content.setText("使用说明");
        // The instructions entry is hidden, leaving only switch account and cancel visible.
        content.setVisibility(View.GONE);

        TextView logout = (TextView) popupView.findViewById(R.id.choosephoto);
        logout.setText(getResources().getString(R.string.switch_account));
        logout.setOnClickListener(new SwitchAccountClickListener(this));

        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // Below API 24 the popup is placed at the bottom-left of the screen. From 24 on it is
        // placed at the left edge, offset down by the anchor's height.
        if (Build.VERSION.SDK_INT < 24) {

            int[] location = new int[2];
            popupView.getLocationOnScreen(location);
            popupWindow.showAtLocation(popupAnchor, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(popupAnchor, Gravity.LEFT, 0, popupAnchor.getHeight());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.fragment_matching);
        // Must run before any @Bind field is used; until then mTitle, mListView and the others are
        // null.
        ButterKnife.bind(this);
        mTitle.setText("匹配界面");
        mTitleLeft.setVisibility(View.GONE);
        popupAnchor = (LinearLayout) findViewById(R.id.popwindows);
        initPopupWindow();
        // context is set before the adapter is built. The helper classes use activity.context for
        // dialogs and storage.
        this.context = this;
        // 配置listView适配器
        adapter = new DeviceListAdapter(this.context, devices);
        mListView.setAdapter(adapter);

        // 配置listView点击事件
        mListView.setOnItemClickListener(this.itemClickListener);

        materialRefreshLayout.setLoadMore(false);
        materialRefreshLayout.setMaterialRefreshListener(new RefreshListener(this));

        // 检查蓝牙
        checkBluetooth();
        // Paired with unregisterReceiver in onDestroy; the two calls must stay together.
        this.registerReceiver(bleReceiver, createIntentFilter());

        active = true;
        // Auto-reconnect stays off while this screen is open and is set back to true in onDestroy.
        BleState.autoReconnect = false;
        BleManager bleManager = BleManager.getInstance(this);
        bleManager.disconnect();

    }

    public void startScan() {
        if (scanning) {
            return;
        }
        // The list is emptied in place, and notifyDataSetChanged below makes the rows disappear
        // before new results arrive.
        if (adapter != null) {
            this.devices.clear();
        }
        mProgressBar.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        // A new Handler on the main thread runs ScanStopRunnable 10000 ms after the scan starts.
        handler.postDelayed(new ScanStopRunnable(this), 10000);
        MyApplication.getBluetoothAdapter().startLeScan(this.scanCallback);
        adapter.notifyDataSetChanged();
        this.scanning = true;
    }

    /**
     * Cancelling discards any pending ConnectTimeoutTask. Nulling the field records that no timer
     * is armed, since a cancelled Timer cannot schedule again.
     */
    public void cancelTimeout() {
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
            this.timeoutTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleState.autoReconnect = true;
        // 删除监听事件
        this.unregisterReceiver(bleReceiver);

        this.connectCancelled = false;
        this.active = false;
        // Same cleanup as cancelTimeout, so a pending timeout cannot fire after the screen is
        // gone.
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
            this.timeoutTimer = null;
        }

    }

    @OnClick(R.id.title_right)
    void right() {
        showPopupWindow();
    }

    @OnClick(R.id.searchImageView_quit)
    void searchImageView_quit() {
        System.out.println("点击了几次 ");
        // A missing adapter and a disabled adapter show the same toast. Only an enabled adapter
        // reaches startScan.
        if (MyApplication.getBluetoothAdapter() == null) {
            ToastUtils.show(context, R.string.bluetooth_is_not_available);
        } else {
            if (!MyApplication.getBluetoothAdapter().isEnabled()) { // 监测蓝牙是否打开
                ToastUtils.show(context, R.string.bluetooth_is_not_available);
            } else {
                startScan();
            }
        }
    }

}
