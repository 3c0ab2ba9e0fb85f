/*
 * Main-thread handler for HandBindingActivity. On message 1 it shows a dialog saying the user
 * lacks permission for the vehicle; one button does nothing and the other phones deviceImei. Other
 * message codes are ignored.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

class BindHandler extends Handler {

    final HandBindingActivity activity;

    BindHandler(HandBindingActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void handleMessage( Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("提示");
                builder.setMessage("您当前没有使用该车的权限,请联系车主,将您添为用车人,然后重试.");
                builder.setPositiveButton("取消", new DialogCancelListener(this));
                builder.setNegativeButton("呼叫", new DialPhoneListener(this));
                // Back presses and outside taps can't dismiss it, so the user must press one of
                // the two buttons.
                builder.setCancelable(false);
                builder.show();
                break;
        }
    }

}
