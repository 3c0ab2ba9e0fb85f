/*
 * Confirm button of the offline tip dialog built by MainBroadcastReceiver. It closes the dialog
 * and sets dialogShown back to true, so the next disconnect can show the tip again.
 */
package ixlarex.test.com.gps.activity;

import android.app.Dialog;
import android.view.View;

class NetworkTipConfirmListener
    implements android.view.View.OnClickListener
{

    NetworkTipConfirmListener(MainBroadcastReceiver mainbroadcastreceiver, Dialog dialog1)
    {
        receiver = mainbroadcastreceiver;
        dialog = dialog1;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
        receiver.fragment.dialogShown = true;
    }

    final Dialog dialog;
    final MainBroadcastReceiver receiver;
}
