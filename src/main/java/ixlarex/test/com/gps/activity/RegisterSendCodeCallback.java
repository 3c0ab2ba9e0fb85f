/*
 * Parses the reply as JSON and toasts one fixed text when "result" is "1" and a different fixed
 * text for any other value; an HTTP failure toasts a third.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONObject;

/**
 * Handles the reply to a code-send request (sign-up and the change-phone screen) and only shows a toast; it changes
 * no screen state.
 */
class RegisterSendCodeCallback extends AsyncHttpResponseHandler {
    /**
     * Typed as BaseActivity so any subclass can pass itself; it serves only as the context for
     * toasts.
     */
    final BaseActivity activity;

    RegisterSendCodeCallback(BaseActivity registeractivity)
    {
        super();
        activity = registeractivity;
    }

    @Override
    public void onSuccess(String s)
    {
        super.onSuccess(s);
        System.out.println((new StringBuilder()).append("\u9A8C\u8BC1\u7801").append(s).toString());
        try
        {
            if((new JSONObject(s)).getString("result").equals("1"))
            {
                ToastUtil.show(activity, "\u9A8C\u8BC1\u7801\u53D1\u9001\u6210\u529F");
                return;
            } else
            {
                ToastUtil.show(activity, "\u9A8C\u8BC1\u7801\u53D1\u9001\u5931\u8D25");
                return;
            }
        }
        catch(Exception exception)
        {
            // A body that is not JSON or has no "result" is only logged, so the user sees no toast
            // in that case.
            exception.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        // The application context is used for this toast, while the success path passes the
        // activity itself to ToastUtil.
        Toast.makeText(activity.getApplicationContext(), "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
    }
}
