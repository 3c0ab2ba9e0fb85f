/*
 * Hosts three tab pages in a MyViewPager and keeps a Bluetooth link going. onCreate checks the
 * adapter, builds the fragments, binds pager and tabs, and registers a receiver for adapter state
 * and BleManager sport-state broadcasts. It then reconnects to the stored address or disconnects,
 * depending on BleState.autoReconnect. Incoming BLE data goes to a BleWriteThread when
 * BleState.forwardData is set. restartTimeout keeps a five-second timer that each call resets.
 * MainHandler, the receiver, pager adapter, listeners and timer tasks each get this activity. Back
 * must be pressed twice within two seconds to exit.
 */
package galralor.test.com.gps.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import galralor.test.com.gps.R;
import galralor.test.com.gps.application.MyApplication;
import galralor.test.com.gps.ble.BleManager;
import galralor.test.com.gps.ble.BleState;
import galralor.test.com.gps.utils.MyViewPager;
import galralor.test.com.gps.utils.PreferenceStore;

public class GpsMainActivity extends BaseActivity{
    Timer timer;
    boolean firstLaunch = true;

    protected boolean isConnecting = false;
    protected boolean autoConnect = true;
    @Bind({R.id.main, R.id.mine, R.id.setting,})
    List<TextView> tabViews;
    @Bind(R.id.content)
    MyViewPager viewPager;
    Handler handler = new MainHandler(this);
    private ArrayList<Fragment> fragments;
    private MainActivity mainActivity;
    private MenuLeftFragment menuLeftFragment;
    private NewsActivity newsActivity;
    @Bind(R.id.bottom_menu)
    LinearLayout bottom_menu;

    private Timer bluetoothTimer;

    // 蓝牙广播接收器
    private final BroadcastReceiver bluetoothStateReceiver = new BluetoothStateReceiver(this);

    //上次按返回键的时间
    private long mExitTime = 0;


    /**
     * 通过蓝牙发送指令
     */
    void writeBleData(byte[] cmd) {
        // Sets the busy flag, then blocks the calling thread for 200 ms before writing. An
        // interrupt only prints its trace, and the write still happens.
        BleState.busy = true;
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        BleManager.getInstance(context).write(cmd, false);
    }

    private IntentFilter createBluetoothFilter() {
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        bluetoothFilter.addAction(BleManager.ACTION_SPORT_STATE);
        return bluetoothFilter;
    }

    /**
     * Three outcomes: no adapter shows a toast, a disabled adapter starts the system enable
     * request with request code 0, and an enabled one is just confirmed by toast.
     */
    private void checkBluetooth() {
        if (MyApplication.getBluetoothAdapter() == null) {
            Toast.makeText(this, "蓝牙不可用", Toast.LENGTH_SHORT).show();
        } else if (!MyApplication.getBluetoothAdapter().isEnabled()) {
            Intent enableBtIntent = new Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 0);
        } else {
            Toast.makeText(this, "蓝牙已打开", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 重新计时，5秒后执行超时任务
     */
    final synchronized void restartTimeout() {
        // Synchronized so that concurrent callers cannot each create a timer and leave one
        // uncancelled. Cancelling the old Timer discards its pending task and ends its thread.
        if (bluetoothTimer != null) {
            bluetoothTimer.cancel();
            bluetoothTimer = null;
        }
        bluetoothTimer = new Timer();
        // Each call pushes the deadline out to 5 seconds from now; RestartTimeoutTask fires only
        // if no restart comes in that time.
        bluetoothTimer.schedule(new RestartTimeoutTask(this), 5000);// 5秒超时
    }

    @Override
    public void onDataReceived(byte[] data) {
        super.onDataReceived(data);
        // The base class handles every packet. Only when forwardData is set is the packet also
        // handed to a new BleWriteThread along with this activity.
        if (BleState.forwardData) {
            new BleWriteThread(this, data).start();
        }
    }


    @OnClick(R.id.setting)
    void category() {


        // The three tab handlers differ only in which index is blue. The main page sets the others
        // white on the shilong_main bar colour; the other two pages set them gray on white.
        tabViews.get(0).setTextColor(getResources().getColor(R.color.gray));
        tabViews.get(1).setTextColor(getResources().getColor(R.color.gray));
        tabViews.get(2).setTextColor(getResources().getColor(R.color.blue));

        bottom_menu.setBackgroundColor(getResources().getColor(R.color.white));

        viewPager.setCurrentItem(2, false);

    }

    @OnClick(R.id.main)
    void mainPage() {
        viewPager.setCurrentItem(0, false);
        tabViews.get(0).setTextColor(getResources().getColor(R.color.blue));
        tabViews.get(1).setTextColor(getResources().getColor(R.color.white));
        tabViews.get(2).setTextColor(getResources().getColor(R.color.white));

        bottom_menu.setBackgroundColor(getResources().getColor(R.color.shilong_main));
    }

    @OnClick(R.id.mine)
    void managment() {

        tabViews.get(0).setTextColor(getResources().getColor(R.color.gray));
        tabViews.get(1).setTextColor(getResources().getColor(R.color.blue));
        tabViews.get(2).setTextColor(getResources().getColor(R.color.gray));

        bottom_menu.setBackgroundColor(getResources().getColor(R.color.white));
        viewPager.setCurrentItem(1, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gps_main);

        ButterKnife.bind(GpsMainActivity.this);

        checkBluetooth();
        fragments = new ArrayList<Fragment>(4);

        mainActivity = new MainActivity();
        newsActivity = new NewsActivity();
        menuLeftFragment = new MenuLeftFragment();
        // Insertion order is page order, so indices 0, 1 and 2 line up with the main, mine and
        // setting tabs.
        fragments = new ArrayList<Fragment>();
        fragments.add(mainActivity);
        fragments.add(newsActivity);
        fragments.add(menuLeftFragment);


        tabViews.get(0).setSelected(true);
        viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager(), fragments));
        // A limit of 3 with only three pages keeps every fragment alive once created instead of
        // letting the pager drop off-screen ones.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
        // 注册蓝牙广播接收器
        registerReceiver(bluetoothStateReceiver, createBluetoothFilter());

        // Reads the stored device address, defaulting to an empty string when none was saved.
        String address = PreferenceStore.getInstance().getString("address", "");
        if (BleState.connected) {
            // Message 5 is queued to MainHandler, so it runs after onCreate finishes.
            handler.obtainMessage(5).sendToTarget();
        }
        if (BleState.autoReconnect) {
            if (address != null) {
                BleManager.getInstance(GpsMainActivity.this).connect(address, MyApplication.getBluetoothAdapter());

            }
        } else {
            BleManager.getInstance(GpsMainActivity.this).disconnect();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(bluetoothStateReceiver);
        if (bluetoothTimer != null) {
            bluetoothTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Worked example: a first press at time t shows the toast and stores t. A second press
            // at t+1500 is within 2000 ms, so the activity finishes and the process exits with
            // status 1. A press at t+2500 only toasts again and resets the stamp.
            if (System.currentTimeMillis() - mExitTime > 2000) {//System.currentTimeMillis()无论何时调用，肯定大于2000
                Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();

            } else {
                finish();
                System.exit(1);
            }
        } else {
            // Other keys and back key-up use the default handling, while a handled back press
            // returns true and is consumed.
            return super.onKeyDown(keyCode, event);
        }


        return flag;
    }
}
