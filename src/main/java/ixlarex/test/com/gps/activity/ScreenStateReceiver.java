/*
 * Broadcast receiver for the warning screen. On screen off, screen on or a system-dialog close it
 * only silences the sound player. For ACTION_ALL_WARNING, or an ACTION_TYPE_WARNING whose name
 * extra equals the activity's warningType, it also finishes the activity. The actions are tested
 * one after another rather than as alternatives, but an intent carries one action, so at most one
 * branch runs.
 */
package ixlarex.test.com.gps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


/**
 * 广播接收，包括：关屏、开屏、关闭系统对话框、点击通知、结束页面
 */

class ScreenStateReceiver extends BroadcastReceiver {
    final WarningActivity activity;

    ScreenStateReceiver(WarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //关屏
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            System.out.println("点击了");
            // soundPlayer may not have been created yet, which is why every branch checks it for
            // null.
            if (this.activity.soundPlayer != null) {
                this.activity.soundPlayer.stop();
            }
        }

        //开屏
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            System.out.println("点击了");
            if (this.activity.soundPlayer != null) {
                this.activity.soundPlayer.stop();
            }
        }

        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            System.out.println("点击了");
            if (this.activity.soundPlayer != null) {
                this.activity.soundPlayer.stop();
            }
        }

        if (BaseActivity.ACTION_TYPE_WARNING.equals(intent.getAction())) {
            String name = intent.getStringExtra("name");
            System.out.println("点击了 " + name + "  " + this.activity.warningType);
            // A type-specific broadcast closes only a warning screen of the matching type; screens
            // of other types stay open.
            if (name.equals(this.activity.warningType)) {
                if (this.activity.soundPlayer != null) {
                    this.activity.soundPlayer.stop();
                }

                this.activity.finish();
            }
        }

        if (BaseActivity.ACTION_ALL_WARNING.equals(intent.getAction())) {
            if (this.activity.soundPlayer != null) {
                this.activity.soundPlayer.stop();
            }

            this.activity.finish();
        }

    }
}
