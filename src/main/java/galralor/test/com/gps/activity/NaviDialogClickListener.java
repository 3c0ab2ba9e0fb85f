package galralor.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * Dialog click listener for navigation module that does nothing on click.
 */
class NaviDialogClickListener implements DialogInterface.OnClickListener {
	/**
	 * Click handler with an empty body; the dialog closes on its own.
	 */
	final MyNaviActivity activity;
	
	NaviDialogClickListener(MyNaviActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
	}
}
