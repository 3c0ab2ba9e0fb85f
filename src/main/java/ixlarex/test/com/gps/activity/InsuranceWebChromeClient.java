/*
 * Mirrors web view loading progress on the activity's progress bar: values below 100 advance the
 * bar, and 100 hides it with GONE, after which later values still update the hidden bar.
 */
package ixlarex.test.com.gps.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;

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
            activity.pbProgress.setVisibility(View.GONE);
        } else
        {
            activity.pbProgress.setProgress(i);
        }
        super.onProgressChanged(webview, i);
    }
}
