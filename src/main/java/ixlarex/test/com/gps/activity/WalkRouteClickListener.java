package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens walking-route calculation with the same extras as the single-route listener. This one
 * leaves the popup open.
 */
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
        // A null localState uses the device position.
        if(activity.localState != null && activity.localState.equals("station"))
        {
            intent.putExtra("longitude", (new StringBuilder()).append("").append(activity.stationLongitude).toString());
            intent.putExtra("latitude", (new StringBuilder()).append("").append(activity.stationLatitude).toString());
        } else
        {
            intent.putExtra("longitude", (new StringBuilder()).append("").append(activity.longitude).toString());
            intent.putExtra("latitude", (new StringBuilder()).append("").append(activity.latitude).toString());
        }
        intent.putExtra("lo", (new StringBuilder()).append("").append(activity.destLongitude).toString());
        intent.putExtra("la", (new StringBuilder()).append("").append(activity.destLatitude).toString());
        activity.startActivity(intent);
    }
}
