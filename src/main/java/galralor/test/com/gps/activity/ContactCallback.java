/*
 * Handles the response to the contact request for AboutUsActivity: the body is parsed as JSON and
 * its "result" field picks the action, either loading the returned URL into the activity's WebView
 * or toasting the server message.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP callback for contacts/about us.
 * Handles parsing of URL response and loads contact page in WebView.
 */
class ContactCallback extends AsyncHttpResponseHandler {
    final AboutUsActivity activity;
    
    ContactCallback(AboutUsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("url_getContact:" + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            String result = jsonObject.getString("result");
            
            // "0" toasts the server's message and "1" loads the "URL" value; "-1" and any other
            // value do nothing.
            if (result.equals("0")) {
                String message = jsonObject.getString("message");
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            } else if (result.equals("1")) {
                String contactUrl = jsonObject.getString("URL");
                activity.webView.loadUrl(contactUrl);
            } else if (result.equals("-1")) {
            }
        } catch (JSONException e) {
            // A body that is not valid JSON, or that lacks a key read here, is only logged, and no
            // toast appears.
            e.printStackTrace();
        }
    }
    
    /**
     * Transport failures show a generic toast asking the user to check the network and retry.
     */
    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        Toast.makeText(activity.getApplicationContext(),
                "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
