/*
 * Receiver on the push fragment that reacts to ACTION_PUSH_FRAGMENT broadcasts by showing a
 * confirmation dialog. Its cancel and confirm buttons are ClearDialogCancelListener and
 * ClearDialogConfirmListener. Each is given this receiver so it can reach the fragment.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PushClearReceiver extends BroadcastReceiver {
    final PushFargment fragment;

    PushClearReceiver(PushFargment pushfargment) {
        super();
        fragment = pushfargment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseActivity.ACTION_PUSH_FRAGMENT.equals(intent.getAction())) {
            System.out.println("\u63A8\u9001\u6D88\u606F");
            // The dialog uses the fragment's activity as its context, so the broadcast has to
            // arrive while the fragment is attached.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle("\u6E29\u99A8\u63D0\u793A");
            builder.setMessage("\u662F\u5426\u8981\u6E05\u7A7A\u6240\u6709\u6570\u636E");
            builder.setNegativeButton("\u53D6\u6D88", new ClearDialogCancelListener(this));
            builder.setPositiveButton("\u786E\u5B9A", new ClearDialogConfirmListener(this));
            builder.show();
        }
    }
}
