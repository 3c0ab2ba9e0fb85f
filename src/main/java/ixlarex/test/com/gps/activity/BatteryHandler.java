/*
 * Handles the battery reply for MainFragment. On result "1" it stores VOLTAGE in modelCode,
 * derives rangeFactor from CAPACITY and that value, requests car info, and starts the periodic
 * refresh timer if none is running. Any other result toasts the server's message. A network
 * failure toasts a fixed text, but only while the fragment is still attached.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Timer;

import org.json.JSONObject;

class BatteryHandler extends AsyncHttpResponseHandler {
    final MainFragment fragment;

    BatteryHandler(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        System.out.println("\u83b7\u53d6\u7535\u538b\u63a5\u53e3:" + str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("result").equals("1")) {
                String string = jSONObject.getString("CAPACITY");
                this.fragment.modelCode = jSONObject.getString("VOLTAGE");
                // Both fields must parse as integers. A non-numeric value throws and is swallowed
                // by the catch below, so rangeFactor keeps its old value and the car-info request
                // and timer are skipped; modelCode has already been overwritten by then.
                this.fragment.rangeFactor = MainFragment.getRange(Integer.parseInt(string), Integer.parseInt(this.fragment.modelCode));
                this.fragment.requestCarInfo();
                // The null check stops a second success from starting another timer. RefreshTask
                // runs at once and then every locationInterval milliseconds.
                if (this.fragment.refreshTimer == null) {
                    this.fragment.refreshTimer = new Timer();
                    this.fragment.refreshTimer.schedule(new RefreshTask(this.fragment), 0, this.fragment.locationInterval);
                    return;
                }
                return;
            }
            Toast.makeText(this.fragment.getActivity(), jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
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
