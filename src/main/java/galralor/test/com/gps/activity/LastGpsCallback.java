/*
 * Handles the server's reply to a request for the last known GPS position and opens ActivityTrack
 * with the result. The reply text is parsed as JSON. A "result" of "1" hides the wait dialog,
 * stores localState on the activity and starts ActivityTrack with the position, time and state as
 * extras. Any other result shows the server's "message" in a toast, and a network failure hides
 * the dialog and shows a fixed toast.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

class LastGpsCallback extends AsyncHttpResponseHandler {
    private final MyNaviActivity activity;

    LastGpsCallback(MyNaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String arg0) {
        super.onSuccess(arg0);
        System.out.println("获取最后GPS位置坐标接口:" + arg0);
        try {
            // A malformed reply, a missing key or a non-numeric coordinate throws into the catch
            // below, which only prints the trace. If that happens before hideWaitDialog, the
            // dialog stays on screen.
            JSONObject newobj = new JSONObject(arg0);
            if (newobj.getString("result").equals("1")) {
                activity.hideWaitDialog();
                String locationLatitude = newobj.getString("latitude");
                String locationLongitude = newobj.getString("longitude");
                String locationTime = newobj.getString("locationTime");
                String latitude = newobj.getString("latitude");
                String longitude = newobj.getString("longitude");
                System.out.println("测试2" + latitude + longitude);
                // localState is written onto the activity before the intent is built, so the
                // broadcast receiver and message handler read this value from then on.
                activity.localState = newobj.getString("localState");
                Intent intent = new Intent(activity,
                        ActivityTrack.class);
                // Empty coordinates fall back to 0.0 so ActivityTrack always receives double
                // extras. In both branches "la"/"lo" are 0.0 and the raw coordinate strings go out
                // unchanged as "localStatelatitude"/"localStatelongitude".
                if (latitude != null && longitude != null && !latitude.equals("") && !longitude.equals("")) {
                    intent.putExtra("latitude", Double.parseDouble(latitude));
                    intent.putExtra("longitude", Double.parseDouble(longitude));
                    intent.putExtra("la", 0.0);
                    intent.putExtra("lo", 0.0);
                    intent.putExtra("time", locationTime);
                    intent.putExtra("localState", activity.localState);
                    intent.putExtra("mynavi", true);
                    intent.putExtra("localStatelatitude", locationLatitude);
                    intent.putExtra("localStatelongitude", locationLongitude);
                } else {
                    intent.putExtra("latitude", 0.0);
                    intent.putExtra("longitude", 0.0);
                    intent.putExtra("la", 0.0);
                    intent.putExtra("lo", 0.0);
                    intent.putExtra("time", locationTime);
                    intent.putExtra("localState", activity.localState);
                    intent.putExtra("mynavi", true);
                    intent.putExtra("localStatelatitude", locationLatitude);
                    intent.putExtra("localStatelongitude", locationLongitude);
                }
                activity.startActivity(intent);
            } else {
                ToastUtils.show(activity, newobj.getString("message"));
                activity.hideWaitDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        // The dialog is hidden before the toast so a failed request does not leave the screen
        // behind the wait dialog.
        activity.hideWaitDialog();
        Toast.makeText(activity,
                "操作失败，请检查网络后重试",
                Toast.LENGTH_SHORT).show();
    }
}
