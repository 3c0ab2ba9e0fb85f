/*
 * Receiver on a BaseMainActivity that reacts only to MyReceiver.ACTION_PUSH_WARNING, showing an
 * alert dialog with the pushed "name" text and one dismiss button; other actions are ignored.
 */
package galralor.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import galralor.test.com.gps.receiver.MyReceiver;

class BaseMainActivityAlertReceiver extends BroadcastReceiver {
    final BaseMainActivity activity;

    BaseMainActivityAlertReceiver(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (MyReceiver.ACTION_PUSH_WARNING.equals(intent.getAction())) {
            String text = intent.getStringExtra("name");
            try {
                System.out.println("我的推送2");
                // The activity is the dialog's context, so the alert appears over that screen; any
                // exception while building or showing it is printed and swallowed, so onReceive
                // still returns normally.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("警告");
                builder.setMessage(text + "，请前往消息界面查看");
                builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
