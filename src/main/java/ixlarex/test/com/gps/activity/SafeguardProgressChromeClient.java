/*
 * WebChromeClient that copies a page's load progress, 0 to 100, into SafeguardDetailsActivity's
 * pbProgress bar.
 */
package ixlarex.test.com.gps.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;

class SafeguardProgressChromeClient extends WebChromeClient {
    final SafeguardDetailsActivity activity;

    SafeguardProgressChromeClient(SafeguardDetailsActivity safeguarddetailsactivity)
    {
        super();
        activity = safeguarddetailsactivity;
    }

    @Override
    public void onProgressChanged(WebView webview, int i)
    {
        // At 100 the bar is made GONE rather than filled; a value such as 40 is set directly.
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
