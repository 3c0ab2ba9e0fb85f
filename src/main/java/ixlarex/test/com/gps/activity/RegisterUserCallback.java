/*
 * Handles the reply to a request from RegisterActivity that returns a memberId. After cancelling
 * the progress dialog, result "1" saves memberId to PrefsHelper and MyApplication.memberId and
 * opens PasswordActivity. Result "2" saves it too, then branches on "login". Any other result
 * shows the server message.
 */
package ixlarex.test.com.gps.activity;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.application.MyApplication;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONObject;

class RegisterUserCallback extends AsyncHttpResponseHandler {
    final RegisterActivity activity;

    RegisterUserCallback(RegisterActivity registeractivity)
    {
        super();
        activity = registeractivity;
    }

    @Override
    public void onSuccess(String s)
    {
        super.onSuccess(s);
        System.out.println((new StringBuilder()).append("\u7528\u6237\u65B0\u589E").append(s).toString());
        try
        {
            // Cancelled before parsing so every later branch, including the catch, runs with the
            // dialog already closed.
            activity.progressDialog.cancel();
            JSONObject jsonobject = new JSONObject(s);
            String s1 = jsonobject.getString("result");
            if(s1.equals("1"))
            {
                s1 = jsonobject.getString("memberId");
                PrefsHelper.getInstance().putString("memberId", s1);
                MyApplication.memberId = s1;
                Intent intent = new Intent(activity, ixlarex.test.com.gps.activity.PasswordActivity.class);
                activity.startActivity(intent);
            } else
            if(s1.equals("2"))
            {
                // memberId is saved before "login" is read, so a missing "login" key throws after
                // the id has already been stored.
                s1 = jsonobject.getString("memberId");
                PrefsHelper.getInstance().putString("memberId", s1);
                MyApplication.memberId = s1;
                String s2 = jsonobject.getString("login");
                // Login "1" shows the message, clears the stored id and finishes; login "0" shows
                // the message and opens PasswordActivity; any other value keeps the id and shows
                // nothing.
                if(s2.equals("1"))
                {
                    ToastUtil.show(activity, jsonobject.getString("message"));
                    // Only the preference is blanked; MyApplication.memberId keeps the id assigned
                    // just above.
                    PrefsHelper.getInstance().putString("memberId", "");
                    activity.finish();
                } else
                if(s2.equals("0"))
                {
                    ToastUtil.show(activity, jsonobject.getString("message"));
                    Intent intent = new Intent(activity, ixlarex.test.com.gps.activity.PasswordActivity.class);
                    activity.startActivity(intent);
                }
            } else
            {
                ToastUtil.show(activity, jsonobject.getString("message"));
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // Any exception, such as a missing key or a body that is not JSON, ends here with a
            // fixed text.
            ToastUtil.show(activity, "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5");
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        // Transport failures start no activity and store no memberId.
        activity.progressDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
    }
}
