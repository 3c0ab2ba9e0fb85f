/*
 * Satisfies the AMap navigation listener interface for NaviCustomActivity with every callback left
 * empty, so navigation engine events are received and dropped. No callback here reads or changes
 * the activity, starts navigation or reacts to route results, so any behaviour tied to these
 * events has to be added inside these methods.
 */
package galralor.test.com.gps.activity;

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

class NaviListenerAdapter implements AMapNaviListener {
    final NaviCustomActivity activity;
    
    NaviListenerAdapter(NaviCustomActivity activity) {
        this.activity = activity;
    }
    
    /**
     * An initialisation failure is ignored, so no message or retry follows a failed navigation
     * setup.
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
    public void onGetNavigationText(int type, String text) {
    }
    
    @Override
    public void onEndEmulatorNavi() {
    }
    
    /**
     * Arriving at the destination triggers nothing.
     */
    @Override
    public void onArriveDestination() {
    }
    
    /**
     * A successful route calculation does not start navigation here; nothing acts on it.
     */
    @Override
    public void onCalculateRouteSuccess() {
    }
    
    /**
     * errorInfo carries the route calculation failure code, and it is discarded.
     */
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
    public void onArrivedWayPoint(int wayID) {
    }
    
    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }
    
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }
    
    @Override
    public void hideCross() {
    }
    
    /**
     * The two byte arrays passed with the lane info are never read.
     */
    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] bytes, byte[] bytes1) {
    }
    
    @Override
    public void hideLaneInfo() {
    }
    
    @Override
    public void onCalculateMultipleRoutesSuccess(int[] routeIds) {
    }
    
    @Override
    public void notifyParallelRoad(int i) {
    }
    
    /**
     * This overload and the two later OnUpdateTrafficFacility overloads take a single facility,
     * the TrafficFacilityInfo type and an array of facilities; all three are empty.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }
    
    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }
    
    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }
    
    @Override
    public void onPlayRing(int i) {
    }
    
    /**
     * Both navigation-info callbacks, this one and onNaviInfoUpdate, receive progress data and
     * ignore it.
     */
    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {
    }
    
    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
    }
    
    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreainfos) {
    }
    
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }
    
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
    }
    
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }
}
