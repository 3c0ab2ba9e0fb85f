/*
 * HTTP response handler for the car model request. On success it parses the body into the
 * activity's model list and then shows the model popup. On failure it shows a toast asking the
 * user to check the network and retry.
 */
package ixlarex.test.com.gps.activity;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

class CarModelFetchCallback extends AsyncHttpResponseHandler {
    final CarSettingActivity activity;

    CarModelFetchCallback(CarSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        System.out.println("url_getCarModel:" + s);
        activity.parseModelList(s);
        activity.showModelPopup();
    }

    @Override
    public void onFailure(Throwable t, String s) {
        super.onFailure(t, s);
        Toast.makeText(activity.getApplicationContext(), "操作失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }
}
