package ixlarex.test.com.gps.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Request callback whose only job is to close the search dialog on success or failure.
 */
class NaviRequestCallback extends AsyncHttpResponseHandler {
    final MyNaviActivity activity;

    NaviRequestCallback(MyNaviActivity act) {
        this.activity = act;
    }

    @Override
    public void onSuccess(String localCity) {
        super.onSuccess(localCity);

        activity.hideSearchDialog();
        System.out.println("setInstructMain:" + localCity);

    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        activity.hideSearchDialog();
    }
}
