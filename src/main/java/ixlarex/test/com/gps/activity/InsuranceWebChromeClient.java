package ixlarex.test.com.gps.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class InsuranceWebChromeClient extends WebChromeClient {
    final MyInsuranceActivity activity;

    InsuranceWebChromeClient(MyInsuranceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webview, int i)
    {
        if(i == 100)
        {
            activity.pbProgress.setVisibility(8);
        } else
        {
            activity.pbProgress.setProgress(i);
        }
        super.onProgressChanged(webview, i);
    }
}
