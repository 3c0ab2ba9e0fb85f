/*
 * Handles the server's reply to a delete request from the warning list. On result "1" it toasts
 * the message, removes the row recorded in activity.selectedPosition and refreshes the adapter; on
 * "0" it only toasts the message.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP callback for delete warning response.
 * Handles parsing of delete operation result.
 */
class DeleteWarningCallback extends AsyncHttpResponseHandler {
    final NewListDetailActivity activity;
    
    DeleteWarningCallback(NewListDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("删除单天:" + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            
            if (result.equals("0")) {
                String message = jsonObject.getString("message");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
                String message = jsonObject.getString("message");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                
                // Remove the deleted item from list
                if (activity.selectedPosition != -1) {
                    System.out.println("deletePosition=" + activity.selectedPosition);
                    // items.remove receives an int, so it removes by index; for example,
                    // selectedPosition 2 drops the third row.
                    activity.items.remove(activity.selectedPosition);
                    activity.adapter.notifyDataSetChanged();
                }
                // Reset after every success so that a later reply cannot remove a second row with
                // a stale index.
                activity.selectedPosition = -1;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
