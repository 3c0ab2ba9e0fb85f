package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONObject;

/**
 * Checks a verification code. On success it goes straight on to registerAccount, so the dialog
 * stays up for that next call.
 */
class CheckVerificationCodeCallback extends AsyncHttpResponseHandler {
    final RegisterActivity activity;

    CheckVerificationCodeCallback(RegisterActivity registeractivity)
    {
        super();
        activity = registeractivity;
    }

    @Override
    public void onSuccess(String s)
    {
        super.onSuccess(s);
        System.out.println((new StringBuilder()).append("\u9A8C\u8BC1\u7801url_CheckUP").append(s).toString());
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            // The success path hands the progress dialog on to registerAccount; a refused code
            // closes it, so the user can correct the code.
            if(jsonobject.getString("result").equals("1"))
            {
                activity.registerAccount();
                System.out.println("\u9A8C\u8BC1\u7801\u6210\u529F");
            } else
            {
                activity.progressDialog.cancel();
                // On failure the server-provided "message" is shown as-is. A missing key throws
                // and is handled below.
                ToastUtil.show(activity, jsonobject.getString("message"));
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            activity.progressDialog.cancel();
            Toast.makeText(activity.getApplicationContext(), "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        // The dialog is closed so the user can retry.
        activity.progressDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
    }
}
