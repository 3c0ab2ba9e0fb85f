/*
 * Handles a code-check reply for RegisterActivity and picks the next screen from the JSON
 * "result": "1" opens NewPasswordActivity, "2" opens PasswordActivity and toasts the server
 * message, and anything else toasts the message. Every path, including a parse error and an HTTP
 * failure, cancels the progress dialog.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONObject;

class VerifyCodeNavigationCallback extends AsyncHttpResponseHandler {
    final RegisterActivity activity;

    VerifyCodeNavigationCallback(RegisterActivity registeractivity)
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
            // "result" is read before any dialog work, so a body without it goes straight to the
            // catch, which also cancels the dialog.
            s = jsonobject.getString("result");
            if(s.equals("1"))
            {
                activity.progressDialog.cancel();
                Intent intent = new Intent(activity, ixlarex.test.com.gps.activity.NewPasswordActivity.class);
                activity.startActivity(intent);
                System.out.println("\u9A8C\u8BC1\u7801\u6210\u529F");
            } else
            if(s.equals("2"))
            {
                // The dialog is cancelled on this branch, as for result "1".
                activity.progressDialog.cancel();
                Intent intent = new Intent(activity, ixlarex.test.com.gps.activity.PasswordActivity.class);
                activity.startActivity(intent);
                // The toast comes after startActivity, so a missing "message" throws once
                // PasswordActivity has already been started, and the catch then cancels the dialog
                // again.
                ToastUtil.show(activity, jsonobject.getString("message"));
            } else
            {
                activity.progressDialog.cancel();
                // Other results, for example "0", keep the user on this screen.
                ToastUtil.show(activity, jsonobject.getString("message"));
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // A parse error shows no toast; only the dialog closes.
            activity.progressDialog.cancel();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        // Transport failures show a fixed text and start no activity.
        activity.progressDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
    }
}
