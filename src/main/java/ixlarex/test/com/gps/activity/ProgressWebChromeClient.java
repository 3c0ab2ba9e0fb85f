/*
 * Web chrome client that drives InsuranceClausesActivity's pbProgress bar from the page-load
 * progress. Values below 100 are shown on the bar, and 100 hides it.
 */
package ixlarex.test.com.gps.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

 class ProgressWebChromeClient extends WebChromeClient {
     final InsuranceClausesActivity activity;

    ProgressWebChromeClient(InsuranceClausesActivity paramInsuranceClausesActivity)
    {
      this.activity = paramInsuranceClausesActivity;
    }

    @Override
    public void onProgressChanged(WebView paramWebView, int paramInt)
    {
      if (paramInt == 100)
      this.activity.pbProgress.setVisibility(View.GONE);
      else
    	  this.activity.pbProgress.setProgress(paramInt);
      // The base class is still called after the bar is updated.
      super.onProgressChanged(paramWebView, paramInt);
    }
  }
