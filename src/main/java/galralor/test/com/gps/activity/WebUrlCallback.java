/*
 * Handles the reply that supplies the page for MyInsuranceActivity's web view: on result "1" it
 * loads the returned url there, otherwise nothing changes; a network failure shows a retry toast.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class WebUrlCallback extends AsyncHttpResponseHandler {
    final MyInsuranceActivity activity;

    WebUrlCallback(final MyInsuranceActivity myInsuranceActivity) {
        activity = myInsuranceActivity;
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        System.out.println("测试url:" + response);
        try {
            JSONObject json = new JSONObject(response);
            String result = json.getString("result");
            if (result.equals("1")) {
                String url = json.getString("url");
                activity.mWebView.loadUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String message) {
        super.onFailure(error, message);
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
