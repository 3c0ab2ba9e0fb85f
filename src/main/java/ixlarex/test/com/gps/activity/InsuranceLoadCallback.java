package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import org.json.JSONObject;

/**
 * Response handler for the insurance page request. Only a result of "1" loads the returned url
 * into the WebView.
 */
class InsuranceLoadCallback extends com.a.a.a.f {
    final MyInsuranceActivity activity;

    InsuranceLoadCallback(MyInsuranceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(String s)
    {
        super.a(s);
        System.out.println((new StringBuilder()).append("测试url:").append(s).toString());
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            // getString throws when "result" or "url" is missing; the catch below only logs it, so
            // the page stays unchanged.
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
    public void a(Throwable throwable, String s)
    {
        super.a(throwable, s);
        // Toast duration 0 is LENGTH_SHORT.
        Toast.makeText(activity, "操作失败，请检查网络后重试", 0).show();
    }
}
