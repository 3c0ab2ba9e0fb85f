/*
 * Handles the car brand list request: the raw response body is logged and passed to the activity's
 * onBrandsLoaded, while a failure closes the loading dialog and shows a network error toast.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

class SortListCarBrandCallback extends AsyncHttpResponseHandler {
  final SortListActivity activity;

  SortListCarBrandCallback(SortListActivity sortlistactivity) {
    super();
    activity = sortlistactivity;
  }

  @Override
  public void onSuccess(String s) {
    super.onSuccess(s);
    System.out.println((new StringBuilder()).append("url_getCarBrand:").append(s).toString());
    // The loading dialog is not cancelled on this path; onBrandsLoaded or the scheduled cancel
    // task closes it.
    activity.onBrandsLoaded(s);
  }

  @Override
  public void onFailure(Throwable throwable, String s) {
    super.onFailure(throwable, s);
    activity.loadingDialog.cancel();
    Toast.makeText(activity.getApplicationContext(), "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
  }
}
