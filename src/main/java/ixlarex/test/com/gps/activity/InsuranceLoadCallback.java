/*
 * Loads the insurance page into the activity's web view from a JSON reply. On success the body is
 * parsed and, when "result" is "1", the returned "url" is loaded into activity.mWebView. On
 * failure a short toast asks the user to retry.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

class InsuranceLoadCallback extends AsyncHttpResponseHandler {
    final MyInsuranceActivity activity;

    InsuranceLoadCallback(MyInsuranceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s)
    {
        super.onSuccess(s);
        System.out.println((new StringBuilder()).append("测试url:").append(s).toString());
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            // A missing "result" or "url" key throws JSONException, which is caught below; any
            // result other than "1" leaves the page unchanged.
            if(jsonobject.getString("result").equals("1"))
            {
                String s1 = jsonobject.getString("url");
                activity.mWebView.loadUrl(s1);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        super.onFailure(throwable, s);
        Toast.makeText(activity, "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
