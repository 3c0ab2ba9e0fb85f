/*
 * Hosts the four-page main screen and tracks the Bluetooth link. onCreate checks the adapter, puts
 * four fragments into a pager that the tab clicks switch without animation, registers a receiver
 * for adapter-state and BleManager connection broadcasts, and then either connects to the address
 * saved in preferences or disconnects, depending on BleState.autoConnect. Incoming BLE packets go
 * to a new BleDataThread while BleState.receiving is set, and sendBytes writes outgoing packets
 * through BleManager. Two back presses within two seconds end the process.
 */
package ixlarex.test.com.gps.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.ble.BleManager;
import ixlarex.test.com.gps.ble.BleState;
import ixlarex.test.com.gps.utils.MyViewPager;
import ixlarex.test.com.gps.utils.PrefsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import galralor.test.com.gps.R;

public class GpsMainActivity extends BaseActivity {
    boolean firstLaunch = true;
    private Timer scanTimer;
    @Bind({R.id.main, R.id.matching, R.id.mine, R.id.setting})
    List<TextView> tabViews;
    @Bind(R.id.content)
    MyViewPager viewPager;
    private ArrayList<Fragment> fragments;
    Timer timer;
    Handler handler = new MainHandler(this);
    private final BroadcastReceiver bluetoothReceiver = new BluetoothStateReceiver(this);

    private MainFragment homeFragment;
    private FunctionFragment matchingFragment;
    private NewsActivity newsActivity;
    private InformationFragment mineFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show it.
     */
    private long lastBackPressTime = 0;

    void sendBytes(byte[] data) {
        // Sets BleState.busy before the write, then blocks the calling thread for 200 ms; an
        // interrupt is printed and the write still happens.
        BleState.busy = true;
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        BleManager.getInstance(appContext).write(data, false);
    }

    private IntentFilter buildFilter() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        myIntentFilter.addAction(BleManager.ACTION_CONNECTION_STATE);
        return myIntentFilter;

    }

    private void checkBluetooth() {
        if (MyApplication.getBluetoothAdapter() == null) {
            Toast.makeText(this, "蓝牙不可用", Toast.LENGTH_SHORT).show();
        } else {
            if (!MyApplication.getBluetoothAdapter().isEnabled()) {
                Intent turnOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Asks the system to turn Bluetooth on, with request code 0; the two toast
                // branches only report the state.
                startActivityForResult(turnOn, 0);
            } else {
                Toast.makeText(this, "蓝牙已打开", Toast.LENGTH_SHORT).show();
            }
        }
    }

    final synchronized void startScanTimer() {
        // Each call cancels the pending task and starts a fresh 5,000 ms countdown, so calls 3 s
        // apart keep pushing DisconnectTimerTask back; synchronized makes concurrent callers
        // replace the timer one after another.
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
        scanTimer = new Timer();
        scanTimer.schedule(new DisconnectTimerTask(this), 5000);
    }

    @Override
    public void onDataReceived(byte[] data) {
        super.onDataReceived(data);
        // A new thread per packet moves the handling off the delivering thread; packets arriving
        // while BleState.receiving is false reach only the base class.
        if (BleState.receiving) {
            new BleDataThread(this, data).start();
        }

    }

    @OnClick(R.id.setting)
    void category() {
        viewPager.setCurrentItem(3, false);
    }

    @OnClick(R.id.matching)
    void center() {
        Intent intent = new Intent();
        intent.setAction(ACTION_FUNCTION);
        sendBroadcast(intent);

        viewPager.setCurrentItem(1, false);
    }

    @OnClick(R.id.main)
    void mainPage() {
        // 首页
        viewPager.setCurrentItem(0, false);
    }

    @OnClick(R.id.mine)
    void managment() {
        viewPager.setCurrentItem(2, false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps_main);
        ButterKnife.bind(this);
        checkBluetooth();
        fragments = new ArrayList<Fragment>(5);
        homeFragment = new MainFragment();
        matchingFragment = new FunctionFragment();
        newsActivity = new NewsActivity();
        mineFragment = new InformationFragment();
        fragments = new ArrayList<Fragment>();
        fragments.add(homeFragment);
        fragments.add(matchingFragment);
        fragments.add(newsActivity);
        fragments.add(mineFragment);
        // Tab 0 starts selected because the pager opens on page 0.
        tabViews.get(0).setSelected(true);
        viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager(), fragments));

        // A limit of 4 with four pages keeps every created fragment alive rather than recreating
        // it on tab switches.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

        registerReceiver(bluetoothReceiver, buildFilter());

        String address = PrefsHelper.getInstance().getString("address", "");
        if (BleState.connected) {
            // When a link already exists at creation, MainHandler receives message 5 immediately.
            handler.obtainMessage(5).sendToTarget();
        }
        if (BleState.autoConnect) {
            if (address != null) {
                BleManager.getInstance(this).connect(address, MyApplication.getBluetoothAdapter());
            }
        } else {
            BleManager.getInstance(this).disconnect();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; the timers are cancelled so their tasks don't
        // run after destruction.
        unregisterReceiver(bluetoothReceiver);
        if (scanTimer != null) {
            scanTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isFlag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10,000 ms with the last hint at 9,000 ms gives 1,000, within
            // 2,000, so the activity finishes and the process exits with status 1; a press at
            // 12,500 ms instead gives 3,500, shows the hint again and resets the time.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(appContext, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(1);
            }
        } else {
            // Non-back keys, and back events other than ACTION_DOWN, get the default handling.
            isFlag = super.onKeyDown(keyCode, event);
        }

        return isFlag;
    }




}
