/*
 * Handles an HTTP response for MainActivity about a device change: on result "1" it requests a
 * fresh status so the screen shows the change, and with any result it shows the server's message.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

import galralor.test.com.gps.utils.ToastUtils;

class ModifyDeviceCallback extends AsyncHttpResponseHandler {
    final MainActivity activity;

    ModifyDeviceCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("修改设备号"+response);
        try {
            JSONObject jsonObject=new JSONObject(response);
            if (jsonObject.getString("result").equals("1")){
                // The status request is sent before the toast, so the refresh starts even if
                // showing the message fails.
                activity.requestStatus();
                ToastUtils.show(activity.getActivity(),jsonObject.getString("message"));
            }else {
                // Both branches show the message field; only the status refresh differs.
                ToastUtils.show(activity.getActivity(),jsonObject.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String message) {
        super.onFailure(error, message);
        if (activity.getActivity() != null) {
            Toast.makeText(activity.getActivity(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }

    }
}
