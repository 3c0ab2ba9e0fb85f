/*
 * Handles the reply after a device-number change from MainFragment. The server's message is shown
 * whatever the result, and result "1" first re-requests the session status. Failures toast a fixed
 * text only while the fragment is attached, because getActivity() is null after detach.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import ixlarex.test.com.gps.utils.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class DeviceNumberHandler extends AsyncHttpResponseHandler {
    final MainFragment fragment;

    DeviceNumberHandler(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("\u4fee\u6539\u8bbe\u5907\u53f7" + str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("result").equals("1")) {
                this.fragment.requestSessionStatus();
                ToastUtil.show(this.fragment.getActivity(), jSONObject.getString("message"));
                return;
            }
            // A reply without a message field throws and is swallowed, so nothing is shown.
            ToastUtil.show(this.fragment.getActivity(), jSONObject.getString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable th, String str) {
        super.onFailure(th, str);
        if (this.fragment.getActivity() != null) {
            Toast.makeText(this.fragment.getActivity(), "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
        }
    }
}
