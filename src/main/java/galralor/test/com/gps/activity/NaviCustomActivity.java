/*
 * Hosts the AMap navigation view for GPS navigation. onCreate starts AppManager and GPS navigation
 * and creates the view. onResume reads option flags from the launching intent's extras, applies
 * them to the view and attaches a lazily created navigation listener, which onPause detaches
 * again. onDestroy tears the view down, stops navigation and stops AppManager, the reverse of the
 * startup order. Every lifecycle callback forwards to the navigation view, which needs create,
 * resume, pause, save and destroy in step with the activity.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;

import galralor.test.com.gps.R;
import galralor.test.com.gps.utils.AppManager;

public class NaviCustomActivity extends BaseActivity implements AMapNaviViewListener {
    private AMapNaviView naviView;
    /**
     * Option flags with their defaults; restoreSettings overwrites one only when its key is in the
     * extras, and applyViewOptions copies all six into the view.
     */
    private boolean dayNightMode = false;
    private boolean deviationRecalculation = true;
    private boolean jamRecalculation = true;
    private boolean trafficBroadcast = true;
    private boolean cameraBroadcast = true;
    private boolean screenOn = true;
    /**
     * Read from the "theme" extra; unlike the boolean flags it becomes 0 whenever the key is
     * missing, because getInt without a default is used.
     */
    private int theme;
    private AMapNaviListener naviListener;

    private void initNaviView(Bundle bundle) {
        naviView = (AMapNaviView) findViewById(R.id.customnavimap);
        // The view must get onCreate with the saved state before any other lifecycle call reaches
        // it.
        naviView.onCreate(bundle);
        naviView.setAMapNaviViewListener(this);
        // Applies the defaults here; onResume applies the options again once the intent extras
        // have been read.
        applyViewOptions();
    }

    /**
     * A null bundle, which is what an intent without extras gives, leaves every field unchanged.
     * Example: extras holding only theme = 1, as NaviRouteActivity sends, keep all six flags at
     * their defaults and set theme to 1.
     */
    private void restoreSettings(Bundle bundle) {
        if (null != bundle) {
            dayNightMode = bundle.getBoolean("daynightmode", dayNightMode);
            deviationRecalculation = bundle.getBoolean("deviationrecalculation", deviationRecalculation);
            jamRecalculation = bundle.getBoolean("jamrecalculation", jamRecalculation);
            trafficBroadcast = bundle.getBoolean("trafficbroadcast", trafficBroadcast);
            cameraBroadcast = bundle.getBoolean("camerabroadcast", cameraBroadcast);
            screenOn = bundle.getBoolean("screenon", screenOn);
            theme = bundle.getInt("theme");
        }
    }

    private void applyViewOptions() {
        // Guards against being called before initNaviView has assigned the view.
        if (null != naviView) {
            AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
            viewOptions.setSettingMenuEnabled(true);
            viewOptions.setNaviNight(dayNightMode);
            viewOptions.setReCalculateRouteForYaw(deviationRecalculation);
            viewOptions.setReCalculateRouteForTrafficJam(jamRecalculation);
            viewOptions.setTrafficInfoUpdateEnabled(trafficBroadcast);
            viewOptions.setCameraInfoUpdateEnabled(cameraBroadcast);
            viewOptions.setScreenAlwaysBright(screenOn);
            naviView.setViewOptions(viewOptions);
        }
    }

    /**
     * Creates the listener once and then reuses it, so onPause removes the same object that
     * onResume registered.
     */
    private AMapNaviListener getNaviListener() {
        if (naviListener == null) {
            naviListener = new NaviListenerAdapter(this);
        }
        return naviListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView or the platform rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices keep an opaque status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_navicustom);
        AppManager.getInstance(this).start();
        AMapNavi.getInstance(this).startNavi(AMapNavi.GPSNaviMode);
        initNaviView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        naviView.onDestroy();
        AMapNavi.getInstance(this).stopNavi();
        AppManager.getInstance(this).stop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLockMap(boolean isLock) {
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviCancel() {
        // Cancelling inside the navigation view closes the screen, which leads to onDestroy
        // stopping navigation and AppManager.
        this.finish();
    }

    @Override
    public void onNaviMapMode(int isLock) {

    }

    @Override
    public void onNaviSetting() {
    }

    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so the following onResume reads its extras instead of those from
        // the first launch.
        setIntent(intent);
    }

    @Override
    public void onNextRoadClick() {
    }

    @Override
    public void onPause() {
        // The view is paused before the superclass, and the listener is removed so navigation
        // events stop reaching this screen while it is in the background.
        naviView.onPause();
        super.onPause();
        AMapNavi.getInstance(this).removeAMapNaviListener(getNaviListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings are reread on every resume, so options delivered by a new intent take effect
        // without recreating the activity.
        restoreSettings(getIntent().getExtras());
        applyViewOptions();
        AMapNavi.getInstance(this).setAMapNaviListener(getNaviListener());
        naviView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Lets the view write its own state into the bundle that a recreated activity passes back
        // through onCreate to initNaviView.
        naviView.onSaveInstanceState(bundle);
    }

    @Override
    public void onScanViewButtonClick() {

    }
}
