/*
 * Handles the reply to the read-status request sent when a warning row is tapped. On result "1" it
 * opens CallPoliceH5Activity for the tapped warning, passing its page URL, coordinates and id;
 * "-1" does nothing, and any other result toasts the server message.
 */
package galralor.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.model.ReportData;
import galralor.test.com.gps.utils.ToastUtils;

/**
 * HTTP callback for read status.
 * Handles parsing of read status response and navigates to H5 detail page.
 */
class ReadStatusCallback extends AsyncHttpResponseHandler {
    final NewListDetailActivity activity;
    /**
     * Comes straight from the list click, and the row read is items at position - 1, so position
     * must be at least 1; for example, position 3 reads index 2.
     */
    final int position;  // Warning item position
    
    ReadStatusCallback(NewListDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    
    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("阅读状态:" + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            
            if (result.equals("1")) {
                // Get the clicked warning item
                ReportData msg = activity.items.get(position - 1);
                
                // Navigate to H5 detail page
                Intent intent = new Intent(activity, CallPoliceH5Activity.class);
                // The ReportData getters hold other keys, as WarningListCallback fills them:
                // getAltitude is URL, getDirection is LAN, getLng is LON and getImei is
                // WARNING_ID.
                intent.putExtra("URL", msg.getAltitude());
                intent.putExtra("la", msg.getDirection());
                intent.putExtra("lo", msg.getLng());
                intent.putExtra("WARNING_ID", msg.getImei());
                activity.startActivity(intent);
            } else if (result.equals("-1")) {
            } else {
                String message = jsonObject.getString("message");
                ToastUtils.show(activity, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        Toast.makeText(activity.getApplicationContext(),
                "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
