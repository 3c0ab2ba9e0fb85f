/*
 * Shows GPS navigation in an AMapNaviView and ties the view and the shared AMapNavi engine to the
 * activity's lifecycle. onCreate starts GPS guidance once. The listener is added in onResume and
 * removed in onPause, so engine events reach it only while the screen is in front. onDestroy stops
 * guidance.
 */
package ixlarex.test.com.gps.activity;

import android.os.Bundle;
import android.view.Window;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;

import galralor.test.com.gps.R;

/**
 * Navigation along the route planned before (the route preview's start button): the navigation
 * view, GPS navigation started, the engine's events heard while the screen is shown.
 */
public class NaviCustomActivity extends BaseActivity {
    private AMapNaviView naviView;
    /**
     * Built once and kept final so the same object is added in onResume and removed in onPause;
     * removing a different instance would leave the first one registered.
     */
    private final AMapNaviListener naviListener = new NaviListenerAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mynavi);
        naviView = (AMapNaviView) findViewById(R.id.locationtime);
        naviView.onCreate(savedInstanceState);
        AMapNavi.getInstance(this).startNavi(NaviType.GPS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
        AMapNavi.getInstance(this).addAMapNaviListener(naviListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
        AMapNavi.getInstance(this).removeAMapNaviListener(naviListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        naviView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        naviView.onDestroy();
        AMapNavi.getInstance(this).stopNavi();
    }
}
