/*
 * Handles a place picked in a PoiListDialog search: the place's coordinates are stored in
 * searchPoint, its title is shown in the endPoint field, and the activity is asked to locate it
 * via requestLocation.
 */
package galralor.test.com.gps.activity;

import com.amap.api.services.core.PoiItem;

import galralor.test.com.gps.utils.PoiListDialog;
import galralor.test.com.gps.utils.PoiSearchListener;

class PoiSelectListener implements PoiSearchListener {
    private final MyNaviActivity activity;

    PoiSelectListener(MyNaviActivity activity) {
        this.activity = activity;
    }

    /**
     * 地点选择确定事件
     *
     * @param listDialog 搜索对话框
     * @param poiItem    选择对象
     */
    @Override
    public void onPoiSearched(PoiListDialog listDialog, PoiItem poiItem) {

        activity.searchPoint = poiItem.getLatLonPoint();
        String name = poiItem.getTitle();
        activity.endPoint.setText(name);
        activity.requestLocation(activity.searchPoint);
    }
}
