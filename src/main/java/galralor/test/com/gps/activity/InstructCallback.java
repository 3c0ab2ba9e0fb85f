/*
 * Handles the reply to an instruction request: success and failure both hide the activity's wait
 * dialog, and only the success body is logged.
 */
package galralor.test.com.gps.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * HTTP callback for instruction dispatch.
 */
class InstructCallback extends AsyncHttpResponseHandler {
	final MyNaviActivity activity;
	InstructCallback(MyNaviActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String s) {
		super.onSuccess(s);
		activity.hideWaitDialog();
		System.out.println("setInstructMain:" + s);
	}
	
	@Override
	public void onFailure(Throwable t, String s) {
		super.onFailure(t, s);
		activity.hideWaitDialog();
	}
}
