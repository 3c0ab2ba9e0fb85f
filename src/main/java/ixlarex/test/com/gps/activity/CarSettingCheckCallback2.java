/*
 * Handles a JSON reply that decides how the fragment continues. A result other than "1" opens
 * CarSettingActivity and finishes the current activity. Result "1" posts message 70 to the
 * fragment's handler and requests the device state. Parse errors and network failures show a short
 * toast.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class CarSettingCheckCallback2 extends AsyncHttpResponseHandler
{

    CarSettingCheckCallback2(MainFragment mainfragment)
    {
        fragment = mainfragment;
    }

    public void onSuccess(String s)
    {
        super.onSuccess(s);
        System.out.println((new StringBuilder("\u662f\u5426\u5b58\u5728\u8f66\u8f86\u8bbe\u7f6e:")).append(s).toString());
        try
        {
            // Any result text other than "1" takes this branch. A reply with no result key throws
            // instead and ends in the catch block, so the settings screen does not open.
            if (!(new JSONObject(s)).getString("result").equals("1"))
            {
                Intent intent1 = new Intent(fragment.getActivity(), ixlarex.test.com.gps.activity.CarSettingActivity.class);
                fragment.startActivity(intent1);
                fragment.getActivity().finish();
            } else
            {
                fragment.handler.obtainMessage(70).sendToTarget();
                fragment.requestDeviceState();
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        // Called for transport or HTTP errors; it shows the same toast text as the parse-error
        // path.
        Toast.makeText(fragment.getActivity(), "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
    }

    final MainFragment fragment;
}
