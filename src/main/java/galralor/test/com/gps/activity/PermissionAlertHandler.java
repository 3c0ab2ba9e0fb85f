/*
 * Handler for the scanning activity that, on message code 1, shows an alert saying the user lacks
 * permission to use this car; other codes are ignored.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class PermissionAlertHandler extends Handler {
    final MipcaActivityCapture activity;

    PermissionAlertHandler(final MipcaActivityCapture mipcaActivityCapture) {
        activity = mipcaActivityCapture;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("提示");
                builder.setMessage("您当前没有使用该车的权限,请联系车主,将您添为用车人,然后重试.");
                // The "取消" (cancel) label sits on the positive button and "呼叫" (call) on the
                // negative one; only the call button acts.
                builder.setPositiveButton("取消", new DialogCancelListener2(this));
                builder.setNegativeButton("呼叫", new CallClickListener(this));
                // Not cancelable: Back and outside taps are ignored, so one of the two buttons
                // must be pressed.
                builder.setCancelable(false);
                builder.show();
                break;
            default:
                break;
        }
    }
}
