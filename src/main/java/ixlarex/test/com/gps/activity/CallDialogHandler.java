/*
 * On message 1, shows a prompt telling the user they lack permission to use the car, with a button
 * that does nothing and a call button; other messages are ignored.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class CallDialogHandler extends Handler {
    final HandBindingActivity activity;

    CallDialogHandler(HandBindingActivity handBindingActivity) {
        super();
        this.activity = handBindingActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("提示");
                builder.setMessage("您当前没有使用该车的权限,请联系车主,将您添为用车人,然后重试.");
                builder.setPositiveButton("取消", new CancelDialogListener2(this));
                builder.setNegativeButton("呼叫", new CallPhoneListener(this));
                // Because the dialog is not cancellable, the back key does not close it, and the
                // user must press one of the two buttons.
                builder.setCancelable(false);
                builder.show();
                return;
            default:
                return;
        }
    }
}
