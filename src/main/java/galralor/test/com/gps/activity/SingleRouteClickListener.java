package galralor.test.com.gps.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens single-route calculation. The start point is the station position under base-station mode,
 * else the GPS latitude/longitude.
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
        if (activity.localState != null && activity.localState.equals("station")) {
            intent.putExtra("longitude", activity.gpsstart_longitude + "");
            intent.putExtra("latitude", activity.gpsstart_latitude + "");
        } else {
            intent.putExtra("longitude", activity.longitude + "");
            intent.putExtra("latitude", activity.latitude + "");
        }
        // "lo"/"la" carry the destination. All values are passed as strings via concatenation, so
        // a null field arrives as "null".
        intent.putExtra("lo", activity.endlongitude + "");
        intent.putExtra("la", activity.endlatitude + "");
        activity.startActivity(intent);
        activity.popupWindow.dismiss();
    }
}
