/*
 * Handles the logo reply for MainFragment. Only result "1" starts a LogoLoadTask with the LOGO
 * value; any other result is ignored. JSON errors are printed, and network failures toast a fixed
 * text while the fragment is attached.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class LogoHandler extends AsyncHttpResponseHandler {
    final MainFragment fragment;

    LogoHandler(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("url_getLogo:" + str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("result");
            if (!string.equals("0") && string.equals("1")) {
                // The task receives the LOGO string as its only parameter. A reply without LOGO
                // throws JSONException, so no task starts.
                new LogoLoadTask(this.fragment).execute(new String[]{jSONObject.getString("LOGO")});
            }
        } catch (JSONException e) {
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
