/*
 * Handler that, for message what 1, shows a non-cancelable alert on MipcaActivityCapture saying
 * the user lacks permission for the car. One button does nothing and the other calls the number in
 * resultText; other message codes are ignored.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

/**
 * 弹框
 */
class PermissionDialogHandler extends Handler {
    final MipcaActivityCapture capture;

    PermissionDialogHandler(MipcaActivityCapture mipcaActivityCapture) {
        capture = mipcaActivityCapture;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(capture);
                builder.setTitle("提示");
                builder.setMessage("您当前没有使用该车的权限,请联系车主,将您添为用车人,然后重试.");
                // The positive button is labelled cancel and does nothing, while the negative
                // button is labelled call and dials.
                builder.setPositiveButton("取消", new CancelDialogListener3(this));
                builder.setNegativeButton("呼叫", new CallDialogListener(this));

                // The dialog is not cancelable, so back and outside taps don't close it; only the
                // two buttons do.
                builder.setCancelable(false);
                builder.show();
                break;
            default:
                break;
        }
    }
}
