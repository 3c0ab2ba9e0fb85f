/*
 * Handles the server's reply to a request made from AddContactsActivity, closing its loadingDialog
 * on success and on failure. A JSON body with result "1" shows the server message and finishes the
 * activity; other results except "-1" only show the message.
 */
package ixlarex.test.com.gps.activity;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlarex.test.com.gps.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class AddContactsCallback extends AsyncHttpResponseHandler {
    final AddContactsActivity activity;

    AddContactsCallback(AddContactsActivity addcontactsactivity)
    {
        super();
        activity = addcontactsactivity;
    }

    @Override
    public void onSuccess(String s)
    {
        super.onSuccess(s);
        Log.i("ContactsActivity", (new StringBuilder()).append("\u6D4B\u8BD5\u63A5\u53E3111:").append(s).toString());
        try
        {
            // The dialog is closed before parsing, so a body that is not JSON still dismisses it.
            activity.loadingDialog.cancel();
            JSONObject jsonobject = new JSONObject(s);
            String s1 = jsonobject.getString("result");
            if(s1.equals("1"))
            {
                ToastUtil.show(activity, jsonobject.getString("message"));
                activity.finish();
            } else
            if(!s1.equals("-1"))
            {
                // Any result other than "1" and "-1", for example "0", leaves the screen open;
                // "-1" shows nothing.
                ToastUtil.show(activity, jsonobject.getString("message"));
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            // Reached when the body is not JSON or lacks "result" or "message"; a fixed text
            // replaces the server message.
            Toast.makeText(activity.getApplicationContext(), "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "\u64CD\u4F5C\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u540E\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
    }
}
