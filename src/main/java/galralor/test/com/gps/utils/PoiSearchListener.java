/*
 * Told which place was picked in the result dialog, and which dialog it came from.
 */
package galralor.test.com.gps.utils;

import com.amap.api.services.core.PoiItem;

/**
 * 在搜索结果对话框中选中地点
 */
public interface PoiSearchListener {
    void onPoiSearched(PoiListDialog listDialog, PoiItem poiItem);
}
