/*
 * Handles the server reply after contacts are added. It closes the activity's loading dialog and
 * shows the server message. On success it also closes the screen.
 */
package galralor.test.com.gps.activity;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

class AddContactsCallback extends AsyncHttpResponseHandler {
    final AddContactsActivity activity;

    AddContactsCallback(AddContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String arg0) {
        super.onSuccess(arg0);
        // The loading dialog is cancelled before parsing, so it also closes when the body is not
        // valid JSON and the catch block runs.
        Log.i("ContactsActivity", "测试接口111:" + arg0);
        try {
            activity.loadingDialog.cancel();
            JSONObject jsonObject = new JSONObject(arg0);
            String result = jsonObject.getString("result");
            // Result "1" shows the message and finishes the activity. Result "-1" shows nothing.
            // Any other result shows the message and keeps the screen open.
            if (result.equals("1")) {
                ToastUtils.show(activity, jsonObject.getString("message"));
                activity.finish();
            }else if(!result.equals("-1")){
                ToastUtils.show(activity, jsonObject.getString("message"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Bad or missing JSON gets the same generic network-error toast that onFailure uses.
            Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(Throwable arg0, String arg1) {
        super.onFailure(arg0, arg1);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }

}
