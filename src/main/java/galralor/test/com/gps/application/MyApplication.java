/*
 * Holds the app's process-wide state in static fields that screens read and write directly, and
 * restores the last session at start-up. onCreate records the instance for getContext and reloads
 * memberId, sessionId and imei from PreferenceStore, so only those three carry over when the
 * process restarts. Every other field starts at its declared default each time.
 * getBluetoothAdapter asks the system BluetoothManager first and falls back to the default
 * adapter.
 */
package galralor.test.com.gps.application;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import galralor.test.com.gps.utils.PreferenceStore;

/**
 * The application: holds the session (member, session id, current IMEI) and the flags the
 * screens share.
 */
public class MyApplication extends Application {
    /**
     * This is assigned only in onCreate, so getContext returns null until that has run.
     */
    private static MyApplication instance;

    // 登录信息
    public static String memberId = "";
    public static String sessionId = "";
    public static String imei = "";

    // 今日轨迹点与里程
    public static List<LatLng> trackPoints = new ArrayList<LatLng>();
    public static double totalDistance = 0;

    // 轨迹回放速度档位
    public static boolean slowStepOne = false;
    public static boolean slowStepTwo = false;
    public static boolean fastStepOne = false;
    public static boolean fastStepTwo = false;

    // 车辆状态
    public static boolean gpsOnline = false;
    public static boolean powerOn = true;
    public static boolean gprsConnected = false;
    public static boolean engineStarted = false;
    public static boolean autoFortifyEnabled = false;
    public static boolean autoFortifyHidden = false;

    // 车主与用车人权限
    public static boolean isOwner = false;
    public static boolean bootEnabled = false;
    public static boolean seatEnabled = false;
    public static boolean powerEnabled = false;
    public static boolean locationEnabled = false;
    public static boolean trailEnabled = false;
    public static boolean protectEnabled = false;
    public static boolean muteEnabled = false;

    public static boolean pushAlertEnabled = true;
    public static boolean warningClosed = false;
    public static boolean callPoliceClosed = false;
    public static boolean checkVersion = true;
    /**
     * NewsTabCheckListener sets this to true when the news list tab is chosen and to false for the
     * push tab.
     */
    public static boolean deleteMode = false;
    public static boolean homeRefreshEnabled = false;
    public static boolean mapRefreshEnabled = false;
    public static boolean statusRefreshEnabled = false;
    public static boolean deviceRefreshEnabled = false;
    public static String bleAddress = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 恢复上次登录的会话
        memberId = PreferenceStore.getInstance().getString("memberId", "");
        sessionId = PreferenceStore.getInstance().getString("sessionId", "");
        imei = PreferenceStore.getInstance().getString("imei", "");
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Callers must handle a null result, because both getAdapter and getDefaultAdapter return null
     * on hardware without Bluetooth.
     */
    public static BluetoothAdapter getBluetoothAdapter() {
        if (instance != null) {
            BluetoothManager manager = (BluetoothManager) instance.getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) {
                return manager.getAdapter();
            }
        }
        // This is reached before onCreate has run or when the system has no BluetoothManager.
        return BluetoothAdapter.getDefaultAdapter();
    }
}
