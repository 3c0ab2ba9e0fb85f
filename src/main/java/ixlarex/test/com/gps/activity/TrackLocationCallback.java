/*
 * Handles a JSON reply that carries a last known position. With result "1" it stores localState on
 * the activity and opens ActivityTrack with the position, location time and state as extras. Any
 * other result shows the server's "message". The search dialog is hidden on every outcome,
 * including parse errors, which also stop the track screen from opening.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONObject;

class TrackLocationCallback extends AsyncHttpResponseHandler {
    final MyNaviActivity activity;

    TrackLocationCallback(MyNaviActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s)
    {
        super.onSuccess(s);
        System.out.println((new StringBuilder()).append("\u83B7\u53D6\u6700\u540EGPS\u4F4D\u7F6E\u5750\u6807\u63A5\u53E3:").append(s).toString());
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            if(jsonobject.getString("result").equals("1"))
            {
                // The search dialog is hidden here on success and in the else branch for other
                // results; network failures hide it in the failure callback.
                activity.hideSearchDialog();
                // latitude and longitude are read twice: s1/s2 go out unchanged as the
                // localStatelatitude/localStatelongitude strings, and s4/s5 are parsed into
                // doubles.
                String s1 = jsonobject.getString("latitude");
                String s2 = jsonobject.getString("longitude");
                String s3 = jsonobject.getString("locationTime");
                String s4 = jsonobject.getString("latitude");
                String s5 = jsonobject.getString("longitude");
                System.out.println((new StringBuilder()).append("\u6D4B\u8BD52").append(s4).append(s5).toString());
                // Kept on the activity, where NaviMessageHandler reads activity.localState for its
                // icon and position cases.
                activity.localState = jsonobject.getString("localState");
                Intent intent = new Intent(activity, ActivityTrack.class);
                // getString throws instead of returning null for a missing key, so the
                // empty-string test is the one that matters. Empty coordinates become 0.0, so
                // "latitude" and "longitude" are always sent as doubles.
                if(s4 == null || s5 == null || s4.equals("") || s5.equals(""))
                {
                    intent.putExtra("latitude", 0.0D);
                    intent.putExtra("longitude", 0.0D);
                    intent.putExtra("la", 0.0D);
                    intent.putExtra("lo", 0.0D);
                    intent.putExtra("time", s3);
                    intent.putExtra("localState", activity.localState);
                    intent.putExtra("mynavi", true);
                    intent.putExtra("localStatelatitude", s1);
                    intent.putExtra("localStatelongitude", s2);
                } else
                {
                    intent.putExtra("latitude", Double.parseDouble(s4));
                    intent.putExtra("longitude", Double.parseDouble(s5));
                    // "la" and "lo" are 0.0 in both branches; the other extras match those in the
                    // empty-coordinate branch.
                    intent.putExtra("la", 0.0D);
                    intent.putExtra("lo", 0.0D);
                    intent.putExtra("time", s3);
                    intent.putExtra("localState", activity.localState);
                    intent.putExtra("mynavi", true);
                    intent.putExtra("localStatelatitude", s1);
                    intent.putExtra("localStatelongitude", s2);
                }
                activity.startActivity(intent);
            } else
            {
                activity.hideSearchDialog();
                ToastUtil.show(activity, jsonobject.getString("message"));
            }
        }
        catch(Exception exception)
        {
            // A missing key (JSONException) or a non-numeric coordinate (NumberFormatException)
            // ends here, and the track screen is not started.
            exception.printStackTrace();
            activity.hideSearchDialog();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        // Network or HTTP failure: the dialog is hidden and a short failure toast is shown.
        activity.hideSearchDialog();
        Toast.makeText(activity, "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
    }
}
