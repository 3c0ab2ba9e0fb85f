/*
 * When a POI is picked from the list dialog, stores its LatLonPoint as activity.destPoint, shows
 * its title in the address field, and then asks the activity to locate that stored point.
 */
package ixlarex.test.com.gps.activity;

import com.amap.api.services.core.PoiItem;

import ixlarex.test.com.gps.utils.PoiListDialog;
import ixlarex.test.com.gps.utils.PoiResultListener;

class PoiSelectListener implements PoiResultListener {
    final MyNaviActivity activity;

    PoiSelectListener(MyNaviActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPoiSelected(PoiListDialog poilistdialog, PoiItem poiitem)
    {
        activity.destPoint = poiitem.getLatLonPoint();
        String s = poiitem.getTitle();
        activity.addressInput.setText(s);
        activity.requestLocationAt(activity.destPoint);
    }
}
