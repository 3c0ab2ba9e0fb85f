/*
 * Turns a broadcast into a confirmation dialog for clearing the push list. Both button listeners
 * receive this receiver and reach the fragment through it.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On PUSH_FRAGMENT, asks for confirmation before clearing. Nothing is sent until the user
 * confirms.
 */
class PushFragmentClearReceiver extends BroadcastReceiver {

    final PushFargment fragment;
    PushFragmentClearReceiver(PushFargment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (BaseActivity.PUSH_FRAGMENT.equals(action)) {
            System.out.println("推送消息");
            // The dialog is built on the fragment's activity, so the fragment has to be attached
            // when the broadcast arrives.
            AlertDialog.Builder exitDialog = new AlertDialog.Builder(fragment.getActivity());
            exitDialog.setTitle("温馨提示");
            exitDialog.setMessage("是否要清空所有数据");
            exitDialog.setNegativeButton("取消", new ClearDialogCancelListener(this));
            exitDialog.setPositiveButton("确定", new ClearDialogConfirmListener(this));
            exitDialog.show();
        }
    }
}
