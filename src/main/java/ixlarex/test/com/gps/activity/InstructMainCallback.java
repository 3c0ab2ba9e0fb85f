/*
 * Handles a JSON reply for AboutActivity. Result "1" toasts the activity's label, any other result
 * toasts the server's message, and a network failure toasts a fixed text through the application
 * context.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONObject;

class InstructMainCallback extends AsyncHttpResponseHandler
{

    InstructMainCallback(AboutActivity aboutactivity)
    {
        activity = aboutactivity;
    }

    public void onSuccess(String s)
    {
        super.onSuccess(s);
        System.out.println((new StringBuilder("setInstructMain:")).append(s).toString());
        try
        {
            // A reply that is not valid JSON, or that lacks result or message, is only logged, so
            // the user sees nothing.
            org.json.JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getString("result").equals("1"))
            {
                ToastUtil.show(activity, activity.label);
            } else
            {
                ToastUtil.show(activity, jsonobject.getString("message"));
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
        Toast.makeText(activity.getApplicationContext(), "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
    }

    final AboutActivity activity;
}
