/*
 * Handles the contact-info response for AboutUsActivity. It parses the body as JSON and branches
 * on its result field: it shows the server message, loads the returned URL in the web view, or
 * does nothing. Network failures show a toast.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class ContactCallback extends AsyncHttpResponseHandler {
    final AboutUsActivity activity;

    ContactCallback(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String localCity) {
        super.onSuccess(localCity);
        System.out.println("url_getContact:" + localCity);
        try {
            JSONObject object = new JSONObject(localCity);
            // getString throws JSONException when a key is missing, and the catch below prints it;
            // result "-1" and any unlisted value leave the screen unchanged.
            String result = object.getString("result");
            if (result.equals("0")) {
                Toast.makeText(activity.getApplicationContext(), object.getString("message"), Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
                String url = object.getString("URL");
                activity.webView.loadUrl(url);
            } else if (result.equals("-1")) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
