/*
 * Keeps app-wide state in static fields that any screen reads and writes directly, and reloads the
 * login session from PrefsHelper when the process starts. onCreate stores the instance used by
 * getContext and getBluetoothAdapter. It then restores memberId, sessionId and imei. Every other
 * field starts from its initializer in each new process.
 */
package ixlarex.test.com.gps.application;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import ixlarex.test.com.gps.utils.PrefsHelper;

/**
 * The application: holds the session (member, session id, current IMEI), the car user's
 * permissions and the flags the screens share.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate. Before that, getContext returns null and getBluetoothAdapter falls back to
     * the default adapter.
     */
    private static MyApplication instance;

    // 登录信息
    public static String memberId = "";
    public static String sessionId = "";
    public static String imei = "";
    public static boolean isOwner = false;

    // 车主与用车人权限
    public static boolean bootEnabled = false;
    public static boolean seatEnabled = false;
    public static boolean powerEnabled = false;
    public static boolean locationEnabled = false;
    public static boolean trailEnabled = false;
    public static boolean protectEnabled = false;
    public static boolean muteEnabled = false;

    // 车辆状态
    public static boolean deviceOnline = false;
    public static boolean circuitOn = true;
    public static boolean engineStarted = false;
    public static boolean automaticFortification = false;
    public static boolean gprsConnected = false;
    public static boolean s = false;

    // 今日轨迹点与里程，地图上的今日路线
    public static List<LatLng> trackPoints = new ArrayList<LatLng>();
    public static double totalDistance = 0;
    public static List<LatLng> routeLatLngs = new ArrayList<LatLng>();

    // 轨迹回放速度档位
    public static boolean normalMode = true;
    public static boolean slowMode = false;
    public static boolean fastMode = false;
    public static boolean fasterMode = false;

    // 已配对的蓝牙设备地址
    public static String pairedDeviceAddress = null;

    public static boolean checkUpdate = true;
    public static boolean pushEnabled = true;
    public static boolean firstTabSelected = true;
    public static boolean newsListShown = false;
    public static boolean locationPending = false;
    public static boolean warningDetailClosed = false;
    public static boolean warningPageClosed = false;
    public static boolean refreshOnReturn = false;
    public static boolean reloadOnReturn = false;
    public static boolean pollOnReturn = false;
    public static boolean updateOnReturn = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 恢复上次登录的会话
        memberId = PrefsHelper.getInstance().getString("memberId", "");
        sessionId = PrefsHelper.getInstance().getString("sessionId", "");
        imei = PrefsHelper.getInstance().getString("imei", "");
    }

    public static Context getContext() {
        return instance;
    }

    public static String getBleDevice() {
        return pairedDeviceAddress;
    }

    /**
     * Prefers the adapter from the BluetoothManager system service. It uses getDefaultAdapter only
     * when there is no instance yet or the service lookup returns null. The result can still be
     * null on a device without Bluetooth.
     */
    public static BluetoothAdapter getBluetoothAdapter() {
        if (instance != null) {
            BluetoothManager manager = (BluetoothManager) instance.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) {
                return manager.getAdapter();
            }
        }
        return BluetoothAdapter.getDefaultAdapter();
    }
}
