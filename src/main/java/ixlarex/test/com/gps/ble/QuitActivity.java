/*
 * Runs the Bluetooth LE scanning screen: it lists found devices, supports pull-to-refresh, and
 * offers a pop-up menu. onCreate binds views, connects the shared devices list to a
 * DeviceListAdapter, registers a broadcast receiver, turns off BleState.autoConnect and
 * disconnects BleManager. onDestroy restores the flag and unregisters the receiver. A tap on
 * positiveButton calls startScan only when the adapter exists and is enabled. startScan schedules
 * a ScanTimeoutTask and starts the LE scan with scanCallback.
 */
package ixlarex.test.com.gps.ble;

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
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ixlarex.test.com.gps.activity.BaseActivity;
import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.refresh.MaterialRefreshLayout;
import ixlarex.test.com.gps.utils.ToastUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Timer;

import galralor.test.com.gps.R;

public class QuitActivity extends BaseActivity {
    private final String logTag = "QuitActivity";
    Context context;
    /**
     * Shared by reference with deviceAdapter; changes show only after notifyDataSetChanged is
     * called on the adapter.
     */
    ArrayList<BluetoothDeviceInfo> devices = new ArrayList<BluetoothDeviceInfo>();
    DeviceListAdapter deviceAdapter;

    private LinearLayout popupAnchor;
    PopupWindow popupWindow;
    private View popupView;
    String deviceAddress;
    String deviceName;
    Timer scanTimer;
    /**
     * This class only cancels and nulls it, in cancelTimeout and onDestroy.
     */
    Timer timeoutTimer;
    @Bind(R.id.listView)
	ListView mListView;
    @Bind(R.id.negativeButton)
	ProgressBar mProgressBar;
    @Bind(R.id.text_input_password_toggle)
	MaterialRefreshLayout materialRefreshLayout;
    @Bind(R.id.title)
	TextView mTitle;
    @Bind(R.id.title_left)
    ImageView mTitleLeft;
    @Bind(R.id.country_lvcountry)
    TextView mTitleRight;
    
    /*
     * Scanning & connection states
     */
    boolean scanning = false;
    /**
     * onCreate sets active to true; onDestroy sets both started and active to false.
     */
    boolean started = false;
    boolean active = true;
    
    /**
     * These helpers are built at field initialization with this activity, before onCreate binds
     * any view, so the view fields are still null while their constructors run.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new DeviceClickListener(this);

    private final BroadcastReceiver bluetoothReceiver = new SportStateReceiver(this);
    
    /*
     * Receives LE scan results
     */
    BluetoothAdapter.LeScanCallback scanCallback = new ScanCallback(this);

    Handler handler = new ScanHandler(this);

    private IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // The return value of getInstance is discarded, so the call is kept only for what
        // getInstance does with this activity.
        intentFilter.addAction("ixlarex.myapplication.com.carbaobiao.DATA");
        BleManager.getInstance(this);
        intentFilter.addAction(BleManager.ACTION_CONNECTION_STATE);
        return intentFilter;
    }

    /**
     * A null adapter from MyApplication and an already enabled one each get a toast only. A
     * disabled adapter launches the system enable request with request code 0.
     */
    private void enableBluetooth() {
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
    public void onDataReceived(byte[] data) {
    	// Each received byte array starts its own ConnectThread, so several can run at once if
    	// data arrives quickly.
    	new ConnectThread(this,data).start();
    }

    void initPopup() {
        popupView = getLayoutInflater().inflate(R.layout.support_simple_spinner_dropdown_item, null);
        if (Build.VERSION.SDK_INT < 24) {
            popupWindow = new PopupWindow(popupView, -1, -2);
        } else {
            popupWindow = new PopupWindow(popupView, -1, -2);
        }
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        // Being focusable and outside-touchable, with a background set, lets a touch outside the
        // pop-up dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    void showPopup() {
        // The transparent drawable replaces the one set in initPopup. The window behind is then
        // dimmed to 40% opacity.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        TextView recharge = (TextView) this.popupView.findViewById(R.id.Recharge);
        recharge.setOnClickListener(new RechargeClickListener(this));
        TextView useDemo = (TextView) this.popupView.findViewById(R.id.agree);
        useDemo.setText("使用说明");
        // The usage-instructions entry is given text but kept hidden.
        useDemo.setVisibility(View.GONE);
        TextView switchAccount = (TextView) this.popupView.findViewById(R.id.title_textview);
        switchAccount.setText(getResources().getString(R.string.switch_account));
        switchAccount.setOnClickListener(new SwitchAccountClickListener(this));
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        if (Build.VERSION.SDK_INT < 24) {
            int[] location = new int[2];
            popupView.getLocationOnScreen(location);
            popupWindow.showAtLocation(this.popupAnchor, 83, 0, 0);
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(this.popupAnchor, 3, 0, popupAnchor.getHeight());
        }
    }

    public void startScan() {
	// scanning blocks a second start. The shown code only sets it to true, so another call has
	// effect only after it is set back to false.
	if (!scanning) {
	    if (deviceAdapter != null) {
		devices.clear();
	    }
	    mProgressBar.setVisibility(View.VISIBLE);
	    Handler handler = new Handler();
	    ScanTimeoutTask localScanTimeoutTask = new ScanTimeoutTask(this);
	    // The timeout task runs 10000 ms (10 s) later on a Handler bound to the calling thread's
	    // looper, which is the main thread when called from the click handler.
	    handler.postDelayed(localScanTimeoutTask, 10000);
	    MyApplication.getBluetoothAdapter().startLeScan(scanCallback);
	    // deviceAdapter must already exist, so startScan needs onCreate to have run.
	    deviceAdapter.notifyDataSetChanged();
	    scanning = true;
	}
    }

    public void cancelTimeout() {
	if (timeoutTimer != null) {
	    timeoutTimer.cancel();
	    timeoutTimer = null;
	}
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isPrimarySprint = android.os.Build.VERSION.SDK_INT >= 19;
        if (isPrimarySprint) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // setContentView must come before ButterKnife.bind, because binding looks views up in the
        // inflated layout and fails on any missing id.
        this.setContentView(R.layout.edit_text);
        ButterKnife.bind(this);
        mTitle.setText("匹配界面");
        mTitleLeft.setVisibility(View.GONE);
        this.popupAnchor = (LinearLayout) QuitActivity.this.findViewById(R.id.popwindows);
        initPopup();
        context = this;
        deviceAdapter = new DeviceListAdapter(context, devices);
        mListView.setAdapter(deviceAdapter);
        mListView.setOnItemClickListener(itemClickListener);
        materialRefreshLayout.setLoadMore(false);
        materialRefreshLayout
                .setMaterialRefreshListener(new RefreshListener(this));
        this.enableBluetooth();
        QuitActivity.this.registerReceiver(bluetoothReceiver, createIntentFilter());
        active = true;
        // While this screen is open, auto-connect stays off and any existing link is dropped;
        // onDestroy sets autoConnect back to true.
        BleState.autoConnect = false;
        BleManager.getInstance(this).disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleState.autoConnect = true;
        // Matches the registerReceiver call in onCreate.
        this.unregisterReceiver(bluetoothReceiver);
        started = false;
        active = false;
        // Same steps as cancelTimeout.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    @OnClick(R.id.country_lvcountry) void right()
    {
        showPopup();
    }
    
    @OnClick(R.id.positiveButton) void searchImageView_quit(){
        System.out.println("点击了几次 ");
        // A missing adapter and a disabled adapter show the same toast; only an enabled one
        // reaches startScan.
        if (MyApplication.getBluetoothAdapter() == null) {
            ToastUtil.show(context,R.string.bluetooth_is_not_available);
        } else if (!MyApplication.getBluetoothAdapter().isEnabled()) {
            ToastUtil.show(context,R.string.bluetooth_is_not_available);
        } else {
            startScan();
         }
    }
    
}
