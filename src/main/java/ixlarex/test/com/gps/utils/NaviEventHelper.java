/*
 * Speaks the navigation engine's text prompts through TextToSpeech while it is enabled. A single
 * shared instance holds the application context. init() creates the speech engine and turns
 * speaking on, stop() turns it off and drops queued speech, and destroy() also shuts the engine
 * down and clears the shared instance. Of the listener's callbacks, only onGetNavigationText does
 * anything.
 */
package ixlarex.test.com.gps.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

/**
 * Navigation voice: reads out the prompts the navigation engine gives, from init() until stop().
 */
public class NaviEventHelper implements AMapNaviListener {
    private static NaviEventHelper instance;
    private final Context context;
    private TextToSpeech tts;
    private boolean speaking;

    private NaviEventHelper(Context context) {
        // The application context is kept so the singleton does not hold an activity after it
        // closes.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads cannot both create an instance; the context given after the
     * first call is ignored.
     */
    public static synchronized NaviEventHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NaviEventHelper(context);
        }
        return instance;
    }

    public void init() {
        // The engine is created once and reused across init/stop cycles until destroy() frees it.
        if (tts == null) {
            tts = new TextToSpeech(context, null);
        }
        speaking = true;
    }

    public void stop() {
        // The flag is cleared before stopping, so a prompt that arrives in between is not queued
        // again.
        speaking = false;
        if (tts != null) {
            tts.stop();
        }
    }

    public void destroy() {
        stop();
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        // Clearing the instance means the next getInstance builds a new helper, which needs init()
        // again before it speaks.
        instance = null;
    }

    @Override
    public void onGetNavigationText(int type, String text) {
        if (speaking && tts != null) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    /**
     * The rest of the listener's callbacks do nothing; they are present only to satisfy the
     * interface.
     */
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onCalculateRouteSuccess() {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayId) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] infos) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] routeIds) {
    }

    @Override
    public void notifyParallelRoad(int type) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo info) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat stat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info) {
    }

    @Override
    public void onPlayRing(int type) {
    }
}
