/*
 * Opens WalkRouteCalculateActivity with the same string extras as the single-route listener:
 * "latitude"/"longitude" from routeLatitude/routeLongitude and "la"/"lo" from
 * endlatitude/endlongitude. This listener leaves the popup open.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

class WalkRouteClickListener implements View.OnClickListener {
    private final MyNaviActivity activity;

    WalkRouteClickListener(MyNaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                WalkRouteCalculateActivity.class);
        intent.putExtra("longitude", activity.routeLongitude + "");
        intent.putExtra("latitude", activity.routeLatitude + "");
        intent.putExtra("lo", activity.endlongitude + "");
        intent.putExtra("la", activity.endlatitude + "");
        activity.startActivity(intent);
    }
}
