package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens single-route calculation. The start is the station position in station mode and the device
 * position otherwise; "lo"/"la" carry the destination.
 */
class SingleRouteClickListener implements android.view.View.OnClickListener {
    final MyNaviActivity activity;

    SingleRouteClickListener(MyNaviActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, SingleRouteCalculateActivity.class);
        // A null localState falls to the device position instead of throwing.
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
        // The popup is dismissed after the new screen starts.
        activity.popupWindow.dismiss();
    }
}
