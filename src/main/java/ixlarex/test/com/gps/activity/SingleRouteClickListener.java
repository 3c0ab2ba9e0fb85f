/*
 * Starts SingleRouteCalculateActivity with four String extras built from the activity's route and
 * dest coordinates, then dismisses the popup. "longitude"/"latitude" take
 * routeLongitude/routeLatitude, and "lo"/"la" take destLongitude/destLatitude.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens single-route calculation to the car or the place chosen (the point routeToPoint was given);
 * "lo"/"la" carry the phone's position.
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
        // Appending to an empty StringBuilder turns each value into its string form, so the next
        // screen reads String extras.
        intent.putExtra("longitude", (new StringBuilder()).append("").append(activity.routeLongitude).toString());
        intent.putExtra("latitude", (new StringBuilder()).append("").append(activity.routeLatitude).toString());
        intent.putExtra("lo", (new StringBuilder()).append("").append(activity.destLongitude).toString());
        intent.putExtra("la", (new StringBuilder()).append("").append(activity.destLatitude).toString());
        activity.startActivity(intent);
        // The popup is dismissed after startActivity, so it closes while the route screen opens.
        activity.popupWindow.dismiss();
    }
}
