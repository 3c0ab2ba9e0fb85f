/*
 * Drives InsuranceClausesActivity's progress bar from the WebView's load progress: values below
 * 100 update the bar and 100 hides it.
 */
package galralor.test.com.gps.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class InsuranceWebChromeClient extends WebChromeClient {
  final InsuranceClausesActivity activity;

  InsuranceWebChromeClient(InsuranceClausesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    if (newProgress == 100) {
      activity.pbProgress.setVisibility(View.GONE);// 加载完网页进度条消失
    } else {
      activity.pbProgress.setProgress(newProgress);// 设置进度值
    }
    super.onProgressChanged(view, newProgress);
  }
}
