/*
 * Handles a reply carrying a voltage value. On result "1" the text is parsed into the fragment's
 * batteryScale; otherwise the server's message is toasted. A network failure toasts a fixed text
 * when the fragment is attached.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class VoltageQueryCallback extends AsyncHttpResponseHandler
{

    VoltageQueryCallback(MainFragment mainfragment)
    {
        fragment = mainfragment;
    }

    public void onSuccess(String s)
    {
        super.onSuccess(s);
        System.out.println((new StringBuilder("\u7535\u538b\u7cfb\u6570\u67e5\u8be2\u63a5\u53e3:")).append(s).toString());
        try
        {
            org.json.JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getString("result").equals("1"))
            {
                String s1 = jsonobject.getString("voltage");
                // Example: "1.05" sets batteryScale to 1.05. The text "null" or other non-numeric
                // text throws, is only logged, and leaves the previous batteryScale in place.
                fragment.batteryScale = Double.parseDouble(s1);
            } else
            {
                Toast.makeText(fragment.getActivity(), jsonobject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        if (fragment.getActivity() != null)
        {
            Toast.makeText(fragment.getActivity(), "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
        }
    }

    final MainFragment fragment;
}
