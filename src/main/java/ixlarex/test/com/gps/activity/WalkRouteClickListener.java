/*
 * Starts WalkRouteCalculateActivity with the same four String extras as the single-route button:
 * route coordinates as "longitude"/"latitude" and dest coordinates as "lo"/"la". Unlike that
 * button, it leaves the popup open.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

class WalkRouteClickListener implements android.view.View.OnClickListener {
    final MyNaviActivity activity;

    WalkRouteClickListener(MyNaviActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, WalkRouteCalculateActivity.class);
        intent.putExtra("longitude", (new StringBuilder()).append("").append(activity.routeLongitude).toString());
        intent.putExtra("latitude", (new StringBuilder()).append("").append(activity.routeLatitude).toString());
        intent.putExtra("lo", (new StringBuilder()).append("").append(activity.destLongitude).toString());
        intent.putExtra("la", (new StringBuilder()).append("").append(activity.destLatitude).toString());
        activity.startActivity(intent);
    }
}
