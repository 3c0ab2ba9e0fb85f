/*
 * Each click moves the current device to the next IMEI in carList, wrapping back to the first, and
 * requests status and vehicle info for it.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import galralor.test.com.gps.application.MyApplication;

/**
 * 切换当前车辆（IMEI）
 */
class SwitchAccountListener implements View.OnClickListener {
    final MainActivity activity;

    SwitchAccountListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The mileage track and the previous point are reset so that one device's distance is not
        // added to another's.
        MyApplication.trackPoints.clear();
        MyApplication.totalDistance = 0;
        activity.targetLatLng = null;
        activity.retryCount++;
        // With three cars, counter values 1 and 2 select index 1 and 2; at 3 the counter equals
        // the size, so index 0 is chosen and the counter goes back to 0. carList must not be
        // empty, or get(0) throws.
        if (!(activity.retryCount == activity.carList.size()) && activity.retryCount <= activity.carList.size()) {
            MyApplication.imei = activity.carList.get(activity.retryCount);
            activity.requestStatus();
            activity.requestVehicleInfo();
            System.out.println("切换账号得值2 " + activity.retryCount);
        } else {
            MyApplication.imei = activity.carList.get(0);
            activity.requestStatus();
            activity.requestVehicleInfo();
            activity.retryCount = 0;
            System.out.println("切换账号得值1 " + activity.retryCount);
        }
    }
}
