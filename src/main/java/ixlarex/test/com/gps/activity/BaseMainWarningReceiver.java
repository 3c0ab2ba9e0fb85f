/*
 * Receiver tied to a BaseMainActivity that answers the MyReceiver.PUSH_ACTION broadcast with an
 * alert dialog over that activity. The dialog is built from the intent's "name" extra and has a
 * single acknowledge button.
 */
package ixlarex.test.com.gps.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ixlarex.test.com.gps.receiver.MyReceiver;

class BaseMainWarningReceiver extends BroadcastReceiver {
  final BaseMainActivity activity;

  BaseMainWarningReceiver(BaseMainActivity baseMainActivity) {
    this.activity = baseMainActivity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // 处理报警广播信息
    if (MyReceiver.PUSH_ACTION.equals(intent.getAction())) {
      String s = intent.getStringExtra("name");
      try {
        System.out.println("我的推送2");
        // Uses the receiver's own activity. Failures such as a finished activity are caught and
        // only logged.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("警告");
        // The message is the "name" extra followed by a fixed prompt to open the message screen; a
        // missing extra shows as the text "null".
        builder.setMessage(s+"，请前往消息界面查看");
        builder.setNegativeButton(
            "知道了",
            new WarningReceiverDialogListener(this)
        );
        builder.show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
