/*
 * Passes two coordinate pairs as strings: routeLatitude/routeLongitude as "latitude"/"longitude"
 * and endlatitude/endlongitude as "la"/"lo". The receiving activity has to parse them back into
 * numbers, and the popup is dismissed once the activity is started.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens single-route calculation to the car or the chosen place that startNavigation was given.
 */
class SingleRouteClickListener implements View.OnClickListener {
    private final MyNaviActivity activity;

    SingleRouteClickListener(MyNaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                SingleRouteCalculateActivity.class);
        intent.putExtra("longitude", activity.routeLongitude + "");
        intent.putExtra("latitude", activity.routeLatitude + "");
        intent.putExtra("lo", activity.endlongitude + "");
        intent.putExtra("la", activity.endlatitude + "");
        activity.startActivity(intent);
        activity.popupWindow.dismiss();
    }
}
