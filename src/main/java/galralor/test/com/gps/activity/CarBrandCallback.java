/*
 * HTTP callback for the brand list request. On success it passes the raw body to
 * parseBrandResponse; on failure it closes the loading dialog and shows a network error toast.
 */
package galralor.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

class CarBrandCallback extends AsyncHttpResponseHandler {
    final SortListActivity activity;
    CarBrandCallback(SortListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        System.out.println("url_getCarBrand:"+t);

        // This success path does not cancel the loading dialog itself.
        activity.parseBrandResponse(t);
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        super.onFailure(t, strMsg);
        activity.loadingDialog.cancel();
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
