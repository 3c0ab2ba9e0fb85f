package ixlarex.test.com.gps.utils;

import com.amap.api.services.core.PoiItem;

/**
 * Told the place picked in a PoiListDialog.
 */
public interface PoiResultListener {
    void onPoiSelected(PoiListDialog dialog, PoiItem poiItem);
}
