package galralor.test.com.gps.activity;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing on click.
 */
class PoliceDialogClickListener implements DialogInterface.OnClickListener {
	/**
	 * Empty click handler, so choosing this button only dismisses the dialog.
	 */
	final MyNaviActivity activity;
	
	PoliceDialogClickListener(MyNaviActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
