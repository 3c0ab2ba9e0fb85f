package galralor.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

/**
 * Same extras as the single-route listener, but opens walking routes and leaves the popup open.
 */
class WalkRouteClickListener implements View.OnClickListener {
    private final MyNaviActivity activity;

    WalkRouteClickListener(MyNaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                WalkRouteCalculateActivity.class);
        if (activity.localState != null && activity.localState.equals("station")) {
            intent.putExtra("longitude", activity.gpsstart_longitude + "");
            intent.putExtra("latitude", activity.gpsstart_latitude + "");
        } else {
            intent.putExtra("longitude", activity.longitude + "");
            intent.putExtra("latitude", activity.latitude + "");
        }
        intent.putExtra("lo", activity.endlongitude + "");
        intent.putExtra("la", activity.endlatitude + "");
        activity.startActivity(intent);
    }
}
